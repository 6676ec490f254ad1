/*
 * Sends the entered email, password and a client serial as a JSON POST to the login endpoint on a
 * background thread, then reports the outcome in dialogs on the UI thread. onPreExecute locks the
 * screen orientation and shows the progress bar. doInBackground fills jsonArray and, for each
 * returned user, stores the name and email in AppConstant and marks the login state in Settings.
 * onPostExecute then picks its dialogs from jsonArray and that login state, not from the returned
 * Boolean, and unlocks the orientation. The callbacks dereference loginActivity, which only the
 * two LoginActivity constructors assign.
 */
package com.telvoto.bis.data;

import android.Base.Settings.Settings;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.telvoto.bis.R;
import com.telvoto.bis.activity.LoginActivity;
import com.telvoto.bis.helper.App;
import com.telvoto.bis.helper.AppConstant;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginData extends AsyncTask<String, Void, Boolean> {
	LoginActivity loginActivity;
	public ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();
	/**
	 * Written only in doInBackground and read in onPostExecute; it stays null when the request,
	 * the parse or the key lookup throws.
	 */
	JSONArray jsonArray;
	ProgressBar progressBar;
	String username, password;
	private Context context;

	public LoginData(Context activity, ProgressBar progressBar) {
		this.context = activity;
		this.progressBar = progressBar;
	}

	/**
	 * Sets the context and credentials but not loginActivity.
	 */
	public LoginData(Context activity, String username, String password,
			ProgressBar progressBar) {
		this.context = activity;
		this.progressBar = progressBar;
		this.username = username;
		this.password = password;
	}

	public LoginData(LoginActivity loginActivity, ProgressBar progressBar) {
		super();
		this.loginActivity = loginActivity;

		this.progressBar = progressBar;
	}

	/**
	 * The only constructor that sets loginActivity together with the credentials that
	 * doInBackground sends.
	 */
	public LoginData(LoginActivity loginActivity, String username,
			String password, ProgressBar progressBar) {
		super();
		this.context = loginActivity;
		this.loginActivity = loginActivity;
		this.progressBar = progressBar;
		this.username = username;
		this.password = password;
	}

	@Override
	protected void onPreExecute() {
		// lock the current orientation while the request runs
		if (loginActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			loginActivity
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		else
			loginActivity
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

		progressBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Boolean result) {

		// The bar is hidden only if it is still shown, so a bar already hidden by other code is
		// left as it is.
		if (progressBar.getVisibility() == View.VISIBLE)
			progressBar.setVisibility(View.GONE);

		// Null means the call failed before the array was read, and empty means the server matched
		// no user; both show the error dialog. The login-state check below still runs either way.
		if (jsonArray == null || jsonArray.length() == 0) {

			String notificationTitle = loginActivity.getResources().getString(
					R.string.error);
			String notificationMessage = loginActivity.getResources()
					.getString(R.string.login_error);

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					loginActivity);
			alertDialogBuilder.setTitle(notificationTitle);
			alertDialogBuilder
					.setMessage(notificationMessage)
					.setNeutralButton(App.getContext().getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									dialog.cancel();
								}
							});
			alertDialogBuilder.setCancelable(true);

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

		// Releases the orientation lock from onPreExecute on both the failure and success paths.
		loginActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

		// True once doInBackground has processed a returned user, or from any earlier login, since
		// nothing here sets it back to false.
		if (Settings.getLoginState()) {

			String notificationTitle = loginActivity.getResources().getString(
					R.string.login);
			String notificationMessage = loginActivity.getResources()
					.getString(R.string.LoginMessage);
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					loginActivity);
			// set title
			alertDialogBuilder.setTitle(notificationTitle);

			// set dialog message
			alertDialogBuilder
					.setMessage(notificationMessage)
					.setCancelable(false)
					.setNegativeButton(
							loginActivity.getResources()
									.getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// Sets the flag again before finishing, so the next screen
									// reads a logged-in state.
									Settings.setLoginState(true);

									loginActivity.finish();
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();

			alertDialog.show();

		}

	}

	/**
	 * Runs instead of onPostExecute after cancellation, so no dialog appears.
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
		progressBar.setVisibility(View.GONE);
	}

	protected Boolean doInBackground(String... params) {

		// Stays null unless the task was cancelled after the response arrived, in which case it
		// becomes false.
		Boolean result = null;
		JSONObject AuthenticationDatalogIn = new JSONObject(); 
		
		try {
			// JSONObject.put with a null value removes the key, so a missing username sends no
			// Email field.
			AuthenticationDatalogIn.put("Email", username);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			AuthenticationDatalogIn.put("Password", password);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			AuthenticationDatalogIn.put("ClientSerial", AppConstant.clientID);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			HttpClient client = new DefaultHttpClient();
			// The endpoint is the configured service base URL with the login method name appended.
			HttpPost post = new HttpPost(Settings.getDTOServiceUrl()
					+ "/Users__Users__LogIn");

			StringEntity stringEntity = new StringEntity(
					AuthenticationDatalogIn.toString(), "UTF-8");
			post.setEntity(stringEntity);
			post.setHeader("content-type", "application/json");

			// Blocks this worker thread until the server replies.
			HttpResponse response = client.execute(post);

			String responseBody = EntityUtils.toString(response.getEntity());
			JSONObject json = new JSONObject(responseBody);

			// getJSONArray throws if the key is missing, and the catch below then leaves jsonArray
			// null.
			jsonArray = json.getJSONArray("Users__Users__LogInResult");

			if (jsonArray.length() != 0) {

				// Each entry overwrites the stored name and email, so with two entries the second
				// one's Name and email are kept.
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject object = jsonArray.getJSONObject(i);
					AppConstant.userName = object.getString("Name");
					AppConstant.userEmail = object.getString("email");
					Settings.setLoginState(true);

				}

			}

			// Checked only after the whole request has finished.
			if (isCancelled()) {
				result = false;
			}
		} catch (Exception e) {

		}

		return result;

	}
}
