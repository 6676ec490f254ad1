/*
 * Loads the services for the current language and hands them to ServicesActivity.setupListView.
 * doInBackground parses each response line as a JSON array into Services objects held in the
 * public servicesList field, which it also returns. Each value passes through a static AppConstant
 * slot, so those slots end with the last service parsed. The progress bar is visible from
 * onPreExecute until completion or cancellation.
 */
package com.telvoto.bis.data;

import android.Base.Settings.Settings;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.telvoto.bis.activity.ServicesActivity;
import com.telvoto.bis.helper.AppConstant;
import com.telvoto.bis.model.Services;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetServicesData extends AsyncTask<Void, Void, List<Services>> {

	ProgressBar progressBar;
	Context context;
	ServicesActivity servicesActivity;
	/**
	 * This field is filled in the background and passed on in onPostExecute. It is the same object
	 * as the result.
	 */
	public ArrayList<Services> servicesList = new ArrayList<Services>();

	public GetServicesData(Activity context, ProgressBar progressBar) {
		this.progressBar = progressBar;
		this.context = context;

	}

	/**
	 * Only this constructor sets servicesActivity, which onPostExecute needs.
	 */
	public GetServicesData(ServicesActivity servicesActivity,
			ProgressBar progressBar) {

		this.servicesActivity = servicesActivity;
		this.context = servicesActivity;
		this.progressBar = progressBar;
	}

	protected void onPreExecute() {

		progressBar.setVisibility(View.VISIBLE);
		progressBar.bringToFront();
	}

	protected void onPostExecute(List<Services> result) {
		if (progressBar.getVisibility() == View.VISIBLE)
			progressBar.setVisibility(View.GONE);
		servicesActivity.setupListView(servicesList);
	}

	@Override
	protected void onCancelled() {

		super.onCancelled();
		progressBar.setVisibility(View.GONE);
	}

	@Override
	protected List<Services> doInBackground(Void... params) {

		try {

			URL url = new URL(AppConstant.services_url
					+ Settings.CurrentLanguage);
			URLConnection urlConnection = url.openConnection();
			BufferedReader bfr = new BufferedReader(new InputStreamReader(
					urlConnection.getInputStream()));
			String line = null;
			while ((line = bfr.readLine()) != null) {

				JSONArray jsa = new JSONArray(line);
				for (int i = 0; i < jsa.length(); i++) {

					JSONObject jsonObject = (JSONObject) jsa.get(i);
					AppConstant.SERVICES_NAME = jsonObject.getString("Name");
					AppConstant.SERVICES_IMAGE_URL = jsonObject.getString("ImageURL");
					AppConstant.SERVICES_ID = jsonObject.getString("ServicesID");
					AppConstant.SERVICES_DESC = jsonObject.getString("Description");
					AppConstant.SERVICES_SERIAL = jsonObject.getString("Serial");

					// Services takes the image URL first and then name, description, ID and
					// serial, an order that differs from the reads above.
					servicesList.add(new Services(AppConstant.SERVICES_IMAGE_URL,
							AppConstant.SERVICES_NAME,
							AppConstant.SERVICES_DESC,
							AppConstant.SERVICES_ID, AppConstant.SERVICES_SERIAL));
				}
			}
			bfr.close();
		} catch (Exception ex) {
			// Exceptions are swallowed. The services parsed before the failure are still shown,
			// and an empty list results if none were.
			return servicesList;
		}
		return servicesList;

	}
}
