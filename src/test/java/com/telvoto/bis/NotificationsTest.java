package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Base.Settings.Settings;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.telvoto.bis.activity.Notification_Service;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

public class NotificationsTest extends AppTestBase {

    private static List<String> titles(ShadowNotificationManager manager) {
        List<String> titles = new ArrayList<>();
        for (Notification n : manager.getAllNotifications())
            titles.add(n.extras.getString(Notification.EXTRA_TITLE));
        return titles;
    }

    /** Runs the service until it has stored a new check date. */
    private static void runService() throws InterruptedException {
        // Settings reads its stored values through baseContext, so it must point at the
        // application before the date is read or the service runs.
        Settings.baseContext = RuntimeEnvironment.getApplication();
        String before = Settings.GetLastNotificationDate();
        ServiceController<Notification_Service> service =
                Robolectric.buildService(Notification_Service.class).create().startCommand(0, 1);
        // The service stores its date off the main thread; polling up to 200 times at 50 ms gives
        // it about 10 seconds, and the assertion after destroy fails if the date never changed.
        for (int i = 0; i < 200 && Settings.GetLastNotificationDate().equals(before); i++)
            Thread.sleep(50);
        service.destroy();
        assertNotEquals(before, Settings.GetLastNotificationDate());
    }

    @Test
    public void postsWhatIsNewSinceTheLastCheck() throws InterruptedException {
        ShadowNotificationManager manager = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        List<String> expected = new ArrayList<>();
        for (JsonElement n : backend.data.getAsJsonArray("notifications"))
            expected.add(n.getAsJsonObject().get("Title").getAsString());

        // With no date stored yet, every stub notification is posted, in stub order.
        runService(); // first time: all of them
        assertEquals(expected, titles(manager));

        Settings.SetLastNotificationDate("1-6-2026 0:0:0 AM");
        runService(); // only the one dated after June 1st
        // Earlier notifications stay in the manager, so the expected list grows by the second stub
        // title instead of being replaced.
        expected.add(expected.get(1));
        assertEquals(expected, titles(manager));
    }

    @Test
    public void bootStartsTheService() {
        // idle() lets the broadcast reach its receiver before the started service is read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(Notification_Service.class.getName(), started.getComponent().getClassName());
    }
}
