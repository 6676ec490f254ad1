/*
 * Posts the user's name, email and idea, plus a random serial and an empty ID, as JSON to the
 * innovative-solutions save endpoint, then shows the outcome. onPreExecute locks the orientation
 * and shows the progress bar. doInBackground returns true only for an HTTP 200 reply.
 * onPostExecute shows either an error alert or a success dialog whose OK button closes the
 * activity. The callbacks dereference innovationSolutionsActivity, which only the two
 * InnovationSolutionsActivity constructors assign.
 */
package com.telvoto.bis.data;

import android.Base.Settings.Settings;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;
import android.widget.ProgressBar;

import com.telvoto.bis.R;
import com.telvoto.bis.activity.InnovationSolutionsActivity;
import com.telvoto.bis.helper.AppConstant;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class PostInnovativeSolutionsData extends
        AsyncTask<String, Void, Boolean> {
    InnovationSolutionsActivity innovationSolutionsActivity;
    public ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();
    ProgressBar progressBar;
    /**
     * Values sent as Name, Email and Idea; only the five-argument constructor sets them.
     */
    String usernameString, emailString, ideaString;
    JSONObject jsonObject;

    /**
     * Stores only the progress bar. The activity and all three strings stay null.
     */
    public PostInnovativeSolutionsData(Context activity, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * The username and password arguments are not stored, so only the progress bar is set.
     */
    public PostInnovativeSolutionsData(Context activity, String username,
                                       String password, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public PostInnovativeSolutionsData(
            InnovationSolutionsActivity innovationSolutionsActivity,
            ProgressBar progressBar) {
        super();
        this.innovationSolutionsActivity = innovationSolutionsActivity;

        this.progressBar = progressBar;
    }

    public PostInnovativeSolutionsData(
            InnovationSolutionsActivity innovationSolutionsActivity,
            ProgressBar progressBar, String userNameString, String emailString,
            String ideaString) {
        super();
        this.innovationSolutionsActivity = innovationSolutionsActivity;

        this.progressBar = progressBar;
        this.usernameString = userNameString;
        this.emailString = emailString;
        this.ideaString = ideaString;
    }

    @Override
    protected void onPreExecute() {
        // lock the current orientation while the request runs
        if (innovationSolutionsActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            innovationSolutionsActivity
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else
            innovationSolutionsActivity
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Boolean result) {

        // Both dialogs are inside this check, so neither is shown if the progress bar was no
        // longer visible.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            // result is true only when the server took the idea
            if (!Boolean.TRUE.equals(result)) {
                // Null, from a caught I/O error, and false, from a non-200 status, both land here.
                // The return skips the success dialog.
                AppConstant.showAlertDialog(innovationSolutionsActivity, innovationSolutionsActivity.getString(R.string.error),
                        innovationSolutionsActivity.getString(R.string.Msg_SendFailed));
                return;
            }

            String notificationTitle = innovationSolutionsActivity.getResources()
                    .getString(R.string.innovationTitle);
            String notificationMessage = innovationSolutionsActivity.getResources()
                    .getString(R.string.innovationMessage);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    innovationSolutionsActivity);

            // set title
            alertDialogBuilder.setTitle(notificationTitle);

            // set dialog message
            alertDialogBuilder
                    .setMessage(notificationMessage)
                    .setCancelable(false)
                    .setNegativeButton(
                            innovationSolutionsActivity.getResources().getString(
                                    R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    innovationSolutionsActivity.finish();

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

        // Left null when any of the caught exceptions below occurs.
        Boolean result = null;

        JSONObject jsonObjSend = new JSONObject();
        try {
            jsonObjSend.put("Name", usernameString);

        } catch (JSONException e) {

            e.printStackTrace();
        }
        try {
            jsonObjSend.put("Email", emailString);

        } catch (JSONException e) {

            e.printStackTrace();
        }
        try {
            jsonObjSend.put("Idea", ideaString);

        } catch (JSONException e) {

            e.printStackTrace();
        }
        try {
            // The UUID is not a JSON type, so it is serialized through its toString, giving the
            // hyphenated 36-character form.
            jsonObjSend.put("Serial", UUID.randomUUID());

        } catch (JSONException e) {

            e.printStackTrace();
        }
        try {
            // Sent as an empty string rather than left out.
            jsonObjSend.put("InnovativeSolutionsID", "");

        } catch (JSONException e) {

            e.printStackTrace();
        }
        try {
            // Applies a permit-all StrictMode policy to the current thread, which here is the
            // AsyncTask worker.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(Settings.getDTOServiceUrl()
                    + "/Features__InnovativeSolutions__Save");

            StringEntity stringEntity = new StringEntity(jsonObjSend.toString(), "UTF-8");
            // The content type is set on the entity and again as a request header.
            stringEntity.setContentType("application/json");

            httpPost.setEntity(stringEntity);
            httpPost.setHeader("Accept", "application/json");
            httpPost.setHeader("Content-type", "application/json");

            // Compares the status with exactly 200, so a reply such as 201 or 204 gives false. The
            // response body is never read.
            result = httpClient.execute(httpPost).getStatusLine().getStatusCode() == HttpStatus.SC_OK;
            // Shutting down releases the client's connections. It runs only when execute returns,
            // because a throw jumps straight to the catches.
            httpClient.getConnectionManager().shutdown();

        } catch (UnsupportedEncodingException e) {

        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        }

        // The value onPostExecute checks: true, false or null.
        return result;
    }
}
