package com.telvoto.bis.activity;

import android.Base.Settings.Settings;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.telvoto.bis.R;
import com.telvoto.bis.helper.NewSettings;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every Settings.getNotificationPeriod() hours, starting at once, asks the service for what is new
 * since the last check and posts one status-bar notification for each item.
 */
public class Notification_Service extends Service {
	private Timer timer;
	private static int notificationId = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Started on boot too, before any activity has set it.
		Settings.baseContext = getBaseContext();
		long period = Settings.getNotificationPeriod() * 60L * 60L * 1000L;
		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				checkNotifications();
			}
		}, 0, period);
	}

	void checkNotifications() {
		try {
			URL url = new URL(Settings.getDTOServiceUrl() + "/Features__Notifications__GetData/"
					+ Settings.GetLastNotificationDate());
			BufferedReader bfr = new BufferedReader(new InputStreamReader(
					url.openConnection().getInputStream(), "UTF-8"));
			String line = null;
			while ((line = bfr.readLine()) != null) {
				JSONArray jsa = new JSONArray(line);
				for (int i = 0; i < jsa.length(); i++) {
					JSONObject jo = (JSONObject) jsa.get(i);
					showNotification(jo.getString("Title"), jo.getString("Message"));
				}
			}
			bfr.close();
			Settings.SetLastNotificationDate(NewSettings.GetDateNow());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void showNotification(String title, String message) {
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(title)
				.setContentText(message)
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.build();
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(++notificationId, notification);
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
