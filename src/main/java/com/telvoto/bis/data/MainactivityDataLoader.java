/*
 * Downloads the list of ads from the service on a background thread, fetches each ad's image, and
 * passes the finished list to MainActivity.Fill_Pager on the UI thread. Any exception ends the
 * loading silently, so the pager receives whatever ads were added before the failure, which may be
 * none.
 */
package com.telvoto.bis.data;

import android.Base.Settings.Settings;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.telvoto.bis.activity.MainActivity;
import com.telvoto.bis.helper.AppConstant;
import com.telvoto.bis.helper.NewSettings;
import com.telvoto.bis.model.Ads;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainactivityDataLoader extends AsyncTask<Void, Void, Void> {
	private MainActivity activity = null;
	/**
	 * Filled in doInBackground and read in onPostExecute, after the background work has ended.
	 */
	List<Ads> adsList = new ArrayList<Ads>();

	public MainactivityDataLoader(MainActivity activity) {
		this.activity = activity;
	}

	protected Void doInBackground(Void... arg0) {

		try {
			URL url = new URL(
					Settings.getDTOServiceUrl() + "/Features__Ads__GetData");

			URLConnection urlConnection = url.openConnection();
			BufferedReader bfr = new BufferedReader(new InputStreamReader(
					urlConnection.getInputStream()));
			String line = null;
			while ((line = bfr.readLine()) != null) {
				// Each response line must hold one complete JSON array.
				JSONArray jsa = new JSONArray(line);

				for (int i = 0; i < jsa.length(); i++) {

					JSONObject jo = (JSONObject) jsa.get(i);
					String Serial = jo.getString("Serial");
					String Version = jo.getString("Version");
					String ImageURL = jo.getString("ImageURL");
					// Each image is downloaded synchronously, so loading time grows with the
					// number of ads.
					Bitmap photoBitmap = NewSettings
							.getBitmapFromURL(AppConstant.SERVICES_IMAGE_URL_BASE
									+ ImageURL);
					adsList.add(new Ads(Serial, Version, photoBitmap));
				}

			}
			bfr.close();
		} catch (Exception ex) {
		}

		return null;
	}

	protected void onPostExecute(Void result) {
		activity.Fill_Pager(adsList);
	}
}
