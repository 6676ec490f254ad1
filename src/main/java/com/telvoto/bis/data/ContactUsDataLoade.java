/*
 * Loads contact details from the DTO service in the background and passes them to
 * ContactusActiviy. onPreExecute shows the progress bar. doInBackground turns each response line,
 * a JSON array, into ContactUS objects. onPostExecute hides the bar, stores the list in the static
 * NewSettings.ContactUs and then calls FillContactUsData, which can read it there.
 */
package com.telvoto.bis.data;

import android.Base.Settings.Settings;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.telvoto.bis.activity.ContactusActiviy;
import com.telvoto.bis.helper.NewSettings;
import com.telvoto.bis.model.ContactUS;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactUsDataLoade extends
		AsyncTask<Void, Void, List<ContactUS>> {
	ProgressBar progressBar;
	private ContactusActiviy activity;

	public ContactUsDataLoade(ContactusActiviy activity,
			ProgressBar progressBar) {
		this.progressBar = progressBar;
		this.activity = activity;

	}

	@Override
	protected List<ContactUS> doInBackground(Void... arg0) {
		List<ContactUS> contactUsList = new ArrayList<ContactUS>();
		try {

			URL url = new URL(
					Settings.getDTOServiceUrl() + "/Features__ContactUS__GetData");
			URLConnection urlConnection = url.openConnection();
			BufferedReader bfr = new BufferedReader(new InputStreamReader(
					urlConnection.getInputStream()));
			String line = null;

			// Every object must have all seven keys. A missing key throws, the exception is
			// swallowed, and the objects added so far are returned.
			while ((line = bfr.readLine()) != null) {
				JSONArray jsa = new JSONArray(line);
				for (int i = 0; i < jsa.length(); i++) {
					JSONObject jo = (JSONObject) jsa.get(i);
					String Email = jo.getString("Email");
					String Facebook = jo.getString("Facebook");
					String Mobile = jo.getString("Mobile");
					String Twitter = jo.getString("Twitter");
					String Website = jo.getString("Website");
					// The Instagram value is read under the key "Instegram", exactly as the code
					// spells it.
					String instagram = jo.getString("Instegram");
					String Youtube = jo.getString("Youtube");
					contactUsList.add(new ContactUS(Email, Facebook, Mobile,
							Twitter, Website, instagram, Youtube));
				}
			}
			bfr.close();
		} catch (Exception ex) {
		}
		return contactUsList;
	}

	protected void onPreExecute() {

		progressBar.setVisibility(View.VISIBLE);
		progressBar.bringToFront();
	}

	protected void onPostExecute(List<ContactUS> result) {
		if (progressBar.getVisibility() == View.VISIBLE)
			progressBar.setVisibility(View.GONE);
		// The list is stored before FillContactUsData is called, so it is already set when that
		// method runs.
		NewSettings.ContactUs = result;
		activity.FillContactUsData();
	}

}
