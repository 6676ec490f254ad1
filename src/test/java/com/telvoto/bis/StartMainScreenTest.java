package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.telvoto.bis.activity.MainActivity;
import com.telvoto.bis.activity.Notification_Service;

import org.junit.Test;

public class StartMainScreenTest extends AppTestBase {

    @Test
    public void launcherStartShowsButtonsAdsAndReportsDevice() {
        MainActivity main = startMain();

        int[] buttons = {R.id.Button_about_us, R.id.Button_services, R.id.Button_innovative_solutions,
                R.id.Button_support_request, R.id.Button_locate_us, R.id.Button_contact_us,
                R.id.button_language, R.id.button_settings, R.id.button_login};
        for (int id : buttons)
            assertTrue(main.findViewById(id).isShown());
        assertEquals(string(R.string.login), ((Button) main.findViewById(R.id.button_login)).getText().toString());

        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(backend.data.getAsJsonArray("ads").size(), pager.getAdapter().getCount());

        assertEquals(java.util.List.of(DEVICE_ID, DEVICE_ID), backend.deviceIds); // Send_DeviceID and DevicLoader
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(Notification_Service.class.getName(), service.getComponent().getClassName());
    }
}
