/*
 * Lets the user choose a notification period, then restarts Notification_Service. onCreate first
 * applies the saved language, or "en" when none is set, to the resources, then inflates the layout
 * and warns when there is no network. The spinner lists a string array and starts at the stored
 * period. Periods are stored 1-based, while spinner positions are 0-based. Saving stores the
 * period, stops and starts the service, and shows a dialog whose OK button closes the screen.
 */
package com.telvoto.bis.activity;

import android.Base.Settings.Settings;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.google.analytics.tracking.android.EasyTracker;
import com.telvoto.bis.R;
import com.telvoto.bis.helper.AppConstant;

import java.util.Locale;

public class SettingsActivity extends Activity {
    Spinner NotificationPeriod_Sp;
    Button SettingsSaveButton;
    /**
     * Loaded from the NotificaionPeriod string array, where entry i stands for period i + 1.
     */
    String[] NotificationPeriod_Array = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lang = Settings.CurrentLanguage;
        if(lang == null)
            lang = "en";

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The locale is applied before setContentView, so the layout inflated next resolves its
        // strings in the chosen language.
        getResources().updateConfiguration(config, getResources()
                .getDisplayMetrics());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_settings);
        // To Check if user is connected or no
        if (AppConstant.isNetworkConnected() != true) {
            AppConstant.showAlertDialog(SettingsActivity.this,
                    getResources().getString(R.string.error),
                    getResources().getString(R.string.NoInterNetConnnectionDetialMessage));

        }
        NotificationPeriod_Sp = (Spinner) findViewById(R.id.NotificaitonPeriodSpinner);
        SettingsSaveButton = (Button) findViewById(R.id.SettignsSaveButton);

        NotificationPeriod_Array = getResources().getStringArray(R.array.NotificaionPeriod);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(SettingsActivity.this, android.R.layout.simple_spinner_item, NotificationPeriod_Array);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        NotificationPeriod_Sp.setAdapter(adapter);
        // A stored period of 3 selects position 2, so the array needs at least as many entries as
        // the largest stored period.
        NotificationPeriod_Sp.setSelection(Settings.getNotificationPeriod() - 1);

        // One intent is reused for both stopping and starting the service.
        final Intent notificationServiceIntent = new Intent(this, Notification_Service.class);
        SettingsSaveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The inverse of the mapping above: position 0 is saved as period 1.
                Settings.setNotificationPeriod(NotificationPeriod_Sp.getSelectedItemPosition() + 1);
                // Stopping before starting makes a running service start again; stopService does
                // nothing if the service isn't running.
                stopService(notificationServiceIntent);
                startService(notificationServiceIntent);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SettingsActivity.this);
                alertDialogBuilder.setTitle(getResources().getString(R.string.SettingTitle));
                alertDialogBuilder
                        .setMessage(getResources().getString(R.string.SettingMessage))
                        .setCancelable(false)
                        .setNegativeButton(getResources().getString(R.string.ok),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {

                                        SettingsActivity.this.finish();
                                    }
                                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
}
