/*
 * Loads the subcategories for a serial in the current language from the DTO service in the
 * background. Each response line is parsed as a JSON array of "Serial"/"Name" objects into
 * SerialName pairs. The list is then published through the static
 * SupportRequestActivity.SubCategories before handleresponse_Sub_Categories and
 * onFinishDataLoading run on the UI thread.
 */
package com.telvoto.bis.activity;

import android.Base.Settings.Settings;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class supportrequestSubCategoriesDataLoader extends
		AsyncTask<Void, Void, List<SerialName>> {
	private SupportRequestActivity activity;
	private String Serial = "";

	public supportrequestSubCategoriesDataLoader(SupportRequestActivity activity, String Serial) {
		this.activity = activity;
		this.Serial = Serial;
	}

	@Override
	protected List<SerialName> doInBackground(Void... arg0) {
		List<SerialName> serialNames = new ArrayList<SerialName>();

		try {
			// This sets the shared Settings.CurrentLanguage itself, so later readers also see "en"
			// once it has been null.
			if (Settings.CurrentLanguage == null)
				Settings.CurrentLanguage = "en";
			URL url = new URL(Settings.getDTOServiceUrl()
					+ "/Features__DE_SubCategories__GetData/"
					+ this.Serial + "/" + Settings.CurrentLanguage);
			URLConnection urlConnection = url.openConnection();
			BufferedReader bfr = new BufferedReader(new InputStreamReader(
					urlConnection.getInputStream()));
			String line = null;
			while ((line = bfr.readLine()) != null) {
				JSONArray jsa = new JSONArray(line);
				for (int i = 0; i < jsa.length(); i++) {
					JSONObject obj = (JSONObject) jsa.get(i);
					// This local shadows the Serial field inside the loop, which is why the URL
					// above uses this.Serial.
					String Serial = obj.getString("Serial");
					String Name = obj.getString("Name");
					serialNames.add(new SerialName(Serial, Name));
				}
			}
			bfr.close();
		} catch (Exception ex) {
		}
		// Exceptions are swallowed, so a failed request yields a partial or empty list, never
		// null.
		return serialNames;
	}

	protected void onPostExecute(List<SerialName> result) {

		SupportRequestActivity.SubCategories = result;
		activity.handleresponse_Sub_Categories();
		activity.onFinishDataLoading();
	}

}
