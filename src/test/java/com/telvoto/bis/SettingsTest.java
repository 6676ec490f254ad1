/*
 * Saving a notification period on the settings screen must store it, restart the notification
 * service and confirm with a dialog. A reopened settings screen must then show the saved choice.
 */
package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Base.Settings.Settings;
import android.app.AlertDialog;
import android.widget.Spinner;

import com.telvoto.bis.activity.MainActivity;
import com.telvoto.bis.activity.Notification_Service;
import com.telvoto.bis.activity.SettingsActivity;

import org.junit.Test;

public class SettingsTest extends AppTestBase {

    @Test
    public void saveStoresThePeriodAndRestartsTheService() {
        MainActivity main = startMain();
        SettingsActivity settings = click(main, R.id.button_settings);
        Spinner spinner = (Spinner) settings.findViewById(R.id.NotificaitonPeriodSpinner);
        // Both checked pairs fit a stored period of position plus one: position 5 for 6 hours, and
        // position 2 for 3 hours.
        assertEquals(5, spinner.getSelectedItemPosition()); // the default period, 6 hours

        spinner.setSelection(2);
        settings.findViewById(R.id.SettignsSaveButton).performClick();
        assertEquals(3, Settings.getNotificationPeriod());
        // Saving both stops and starts Notification_Service, so one intent is queued as stopped
        // and one as started.
        assertEquals(Notification_Service.class.getName(),
                shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        assertEquals(Notification_Service.class.getName(),
                shadowOf(settings).getNextStartedService().getComponent().getClassName());

        AlertDialog dialog = latestDialog();
        assertEquals(string(R.string.SettingMessage), message(dialog));
        // Only dismissing the dialog finishes the settings screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(settings.isFinishing());

        // Reopening from the main screen reads the stored period back, so the spinner starts at
        // the saved position, not the default.
        SettingsActivity again = click(main, R.id.button_settings);
        assertEquals(2, ((Spinner) again.findViewById(R.id.NotificaitonPeriodSpinner)).getSelectedItemPosition());
    }
}
