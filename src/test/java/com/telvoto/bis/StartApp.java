package com.telvoto.bis;

import android.Base.Settings.Settings;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.telvoto.bis.activity.MainActivity;

import org.junit.Test;

/**
 * The start: `mvn -B -q test -Dtest=StartApp`. Starts the backend stand-in and the app from the
 * launcher intent, lets its start-up work finish and prints the main screen.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        MainActivity main = startMain();
        System.out.println("Main screen (backend stand-in at " + backend.url() + ")");
        int[] buttons = {R.id.button_language, R.id.button_settings, R.id.button_login,
                R.id.Button_about_us, R.id.Button_services, R.id.Button_innovative_solutions,
                R.id.Button_support_request, R.id.Button_locate_us, R.id.Button_contact_us};
        for (int id : buttons)
            System.out.println("  [" + ((Button) main.findViewById(id)).getText() + "]");
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        System.out.println("  ad pages: " + pager.getAdapter().getCount());
        System.out.println("  language: " + Settings.CurrentLanguage);
        System.out.println("  device id received by the backend: "
                + backend.deviceIds.get(backend.deviceIds.size() - 1));
    }
}
