/*
 * Fetches, off the UI thread, the items for one serial in the current language from the DTO
 * service and hands them to SupportRequestActivity. doInBackground parses each response line as a
 * JSON array of objects with "Serial" and "Name" and collects them as SerialName pairs.
 * onPostExecute then publishes the list through the static SupportRequestActivity.Products before
 * calling handleresponse_Products and onFinishDataLoading.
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

public class supportrequestProductssDataLoader extends
		AsyncTask<Void, Void, List<SerialName>> {
	private SupportRequestActivity activity;
	private String Serial = "";

	public supportrequestProductssDataLoader(SupportRequestActivity activity,
			String Serial) {
		this.activity = activity;
		this.Serial = Serial;

	}

	@Override
	protected List<SerialName> doInBackground(Void... arg0) {
		List<SerialName> serialNames = new ArrayList<SerialName>();

		try {
			// Fills in a missing shared language; the items are asked for in it.
			if (Settings.CurrentLanguage == null)
				Settings.CurrentLanguage = "en";
			URL url = new URL(Settings.getDTOServiceUrl()
					+ "/Features__DE_Items__GetData/" + Serial + "/" + Settings.CurrentLanguage);
			URLConnection urlConnection = url.openConnection();
			BufferedReader bfr = new BufferedReader(new InputStreamReader(
					urlConnection.getInputStream()));
			String line = null;
			// Each line must be a complete JSON array. Any exception, whether network, parse or
			// missing key, is swallowed, so the caller gets the items added before the failure, or
			// an empty list.
			while ((line = bfr.readLine()) != null) {
				JSONArray jsa = new JSONArray(line);
				for (int i = 0; i < jsa.length(); i++) {
					JSONObject obj = (JSONObject) jsa.get(i);
					String ProductsSerial = obj.getString("Serial");
					String ProductsSerial_LookupData = obj.getString("Name");
					serialNames.add(new SerialName(ProductsSerial,
							ProductsSerial_LookupData));
				}
			}
			bfr.close();
		} catch (Exception ex) {
		}
		return serialNames;
	}

	protected void onPostExecute(List<SerialName> result) {

		// The list is stored before the handler is called, so it is already in place when the
		// handler runs.
		SupportRequestActivity.Products = result;
		activity.handleresponse_Products();
		activity.onFinishDataLoading();
	}

}
