package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.telvoto.bis.activity.MainActivity;
import com.telvoto.bis.activity.Notification_Service;
import com.telvoto.bis.activity.TestFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartMainScreenTest extends AppTestBase {

    @Test
    public void launcherStartShowsButtonsAdsAndReportsDevice() throws InterruptedException {
        MainActivity main = startMain();

        int[] buttons = {R.id.Button_about_us, R.id.Button_services, R.id.Button_innovative_solutions,
                R.id.Button_support_request, R.id.Button_locate_us, R.id.Button_contact_us,
                R.id.button_language, R.id.button_settings, R.id.button_login};
        // isShown also requires every parent to be visible, so this confirms the buttons are
        // really on screen.
        for (int id : buttons)
            assertTrue(main.findViewById(id).isShown());
        assertEquals(string(R.string.login), ((Button) main.findViewById(R.id.button_login)).getText().toString());

        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(backend.data.getAsJsonArray("ads").size(), pager.getAdapter().getCount());

        // Waits up to 100 times 50 ms, about 5 seconds, for the second report; the list must then
        // hold exactly two identical ids.
        for (int i = 0; i < 100 && backend.deviceIds.size() < 2; i++) Thread.sleep(50); // Send_DeviceID runs on its own thread
        assertEquals(java.util.List.of(DEVICE_ID, DEVICE_ID), backend.deviceIds); // Send_DeviceID and DevicLoader
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(Notification_Service.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void adPageKeepsItsPictureWhenRecreated() {
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // setup() takes the host through create, start and resume, so a fragment can be added to
        // its content view.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TestFragment.newInstance(picture), "ad").commit();
        // Running pending transactions makes the commit take effect at once, so the fragment
        // exists before the activity is recreated.
        host.get().getSupportFragmentManager().executePendingTransactions();

        host.recreate(); // as after a rotation
        TestFragment ad = (TestFragment) host.get().getSupportFragmentManager().findFragmentByTag("ad");
        // assertSame checks identity, so the restored page must show the very Bitmap instance
        // passed to newInstance.
        assertSame(picture, ((BitmapDrawable) ad.getView().findViewById(R.id.img_ads).getBackground()).getBitmap());
    }
}
