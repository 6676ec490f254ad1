/*
 * Fetches the About Us text for the current language and then calls AboutUsActivity.initAboutUs.
 * doInBackground writes the text into the static AppConstant.ABOUTUS_CONTENT rather than into the
 * returned list, which stays empty. The progress bar is shown in onPreExecute and hidden on
 * completion or cancellation.
 */
package com.telvoto.bis.data;

import android.Base.Settings.Settings;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.telvoto.bis.activity.AboutUsActivity;
import com.telvoto.bis.helper.AppConstant;
import com.telvoto.bis.model.AboutUs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAboutUsData extends
		AsyncTask<Void, Void, List<AboutUs>> {

	ProgressBar progressBar;
	Context context;
	/**
	 * Only the AboutUsActivity constructor sets this field, and onPostExecute calls through it.
	 */
	AboutUsActivity aboutUsActivity;

	public GetAboutUsData(Activity context, ProgressBar progressBar) {
		this.progressBar = progressBar;
		this.context = context;

	}

	public GetAboutUsData(AboutUsActivity aboutUsActivity,
						  ProgressBar progressBar) {
		this.aboutUsActivity = aboutUsActivity;
		this.context = aboutUsActivity;
		this.progressBar = progressBar;
	}

	protected void onPreExecute() {

		progressBar.setVisibility(View.VISIBLE);
		progressBar.bringToFront();
	}

	protected void onPostExecute(List<AboutUs> result) {
		if (progressBar.getVisibility() == View.VISIBLE)
			progressBar.setVisibility(View.GONE);
		aboutUsActivity.initAboutUs();
	}

	@Override
	protected void onCancelled() {

		super.onCancelled();
		progressBar.setVisibility(View.GONE);
	}

	@Override
	protected List<AboutUs> doInBackground(Void... params) {
		List<AboutUs> aboutUsList = new ArrayList<AboutUs>();
		try {

			// Settings.CurrentLanguage is appended as it is, with no fallback in this class.
			URL url = new URL(AppConstant.aboutus_url
					+ Settings.CurrentLanguage);
			URLConnection urlConnection = url.openConnection();
			BufferedReader bfr = new BufferedReader(new InputStreamReader(
					urlConnection.getInputStream()));
			String line = null;
			while ((line = bfr.readLine()) != null) {

				JSONArray jsa = new JSONArray(line);
				for (int i = 0; i < jsa.length(); i++) {

					JSONObject jsonObject = (JSONObject) jsa.get(i);
					// Each element overwrites the same static field, so with several elements the
					// last one's "AboutUS" value remains.
					AppConstant.ABOUTUS_CONTENT = jsonObject
							.getString("AboutUS");

				}

			}
			bfr.close();

		} catch (Exception ex) {
		}
		// The list is never filled, so the result is always empty. The content travels only
		// through AppConstant.ABOUTUS_CONTENT.
		return aboutUsList;
	}

}
