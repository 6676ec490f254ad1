/*
 * Loads the branch list for the current language and either shows it or opens the single branch's
 * details. doInBackground parses each JSON array line into Branch objects kept in the public
 * branchesList field, which is the same object it returns. onPostExecute hides the progress bar
 * and decides between BranchsActivity.setupListView and starting BranchDetailsActivity. Parsing
 * also leaves the last branch's fields in AppConstant statics.
 */
package com.telvoto.bis.data;

import android.Base.Settings.Settings;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.telvoto.bis.activity.BranchDetailsActivity;
import com.telvoto.bis.activity.BranchsActivity;
import com.telvoto.bis.helper.AppConstant;
import com.telvoto.bis.model.Branch;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetBranchesData extends AsyncTask<Void, Void, List<Branch>> {

	ProgressBar progressBar;
	Context context;
	BranchsActivity branchsActivity;
	/**
	 * This list is filled in doInBackground and read in onPostExecute, which uses it rather than
	 * its result parameter. The two are the same object.
	 */
	public ArrayList<Branch> branchesList = new ArrayList<Branch>();

	public GetBranchesData(Activity context, ProgressBar progressBar) {
		this.progressBar = progressBar;
		this.context = context;

	}

	/**
	 * Only this constructor sets branchsActivity, which onPostExecute uses for both outcomes.
	 */
	public GetBranchesData(BranchsActivity branchsActivity,
			ProgressBar progressBar) {

		this.branchsActivity = branchsActivity;
		this.context = branchsActivity;
		this.progressBar = progressBar;
	}

	protected void onPreExecute() {

		progressBar.setVisibility(View.VISIBLE);
		progressBar.bringToFront();
	}

	protected void onPostExecute(List<Branch> result) {
		if (progressBar.getVisibility() == View.VISIBLE)
			progressBar.setVisibility(View.GONE);
		// Two or more branches show a list. One opens BranchDetailsActivity directly with it.
		if (branchesList.size() > 1) {
			branchsActivity.setupListView(branchesList);
		} else {
			Intent targetIntent = new Intent(branchsActivity, BranchDetailsActivity.class);
			// The branch goes out as a Parcelable under the ".model.branch" key the reader uses.
			targetIntent.putExtra(".model.branch", branchesList.get(0));
			branchsActivity.startActivity(targetIntent);
		}
	}

	@Override
	protected void onCancelled() {

		super.onCancelled();
		progressBar.setVisibility(View.GONE);
	}

	@Override
	protected List<Branch> doInBackground(Void... params) {

		try {

			URL url = new URL(AppConstant.get_branche_url
					+ Settings.CurrentLanguage);
			URLConnection urlConnection = url.openConnection();
			BufferedReader bfr = new BufferedReader(new InputStreamReader(
					urlConnection.getInputStream()));
			String line = null;
			while ((line = bfr.readLine()) != null) {

				JSONArray jsa = new JSONArray(line);
				for (int i = 0; i < jsa.length(); i++) {

					JSONObject jsonObject = (JSONObject) jsa.get(i);
					// Each field passes through a static AppConstant slot. After the loop these
					// slots hold the values of the last branch parsed.
					AppConstant.Branche_NAME = jsonObject.getString("Name");
					AppConstant.Branche_ADDRESS = jsonObject
							.getString("Address");
					// The latitude is read under the key "Lantitude", as spelled here.
					AppConstant.Branche_LATITUDE = jsonObject
							.getString("Lantitude");
					AppConstant.Branche_LONGITUDE = jsonObject
							.getString("Longitude");
					AppConstant.Branche_PHONE = jsonObject.getString("Phone");
					AppConstant.Branche_Serial = jsonObject.getString("Serial");

					// Longitude is passed before latitude in this argument list.
					branchesList.add(new Branch(AppConstant.Branche_NAME,
							AppConstant.Branche_ADDRESS,
							AppConstant.Branche_LONGITUDE,
							AppConstant.Branche_LATITUDE,
							AppConstant.Branche_PHONE, AppConstant.Branche_Serial));
				}
			}
			bfr.close();
		} catch (Exception ex) {
			// On any failure the branches parsed so far are returned instead of an error.
			return branchesList;
		}
		return branchesList;

	}
}
