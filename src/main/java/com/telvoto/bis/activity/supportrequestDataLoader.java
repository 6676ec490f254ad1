package com.telvoto.bis.activity;

import android.Base.Settings.Settings;
import android.os.AsyncTask;

import com.telvoto.bis.R;
import com.telvoto.bis.helper.AppConstant;

import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Posts the JSON body to the e-mail send endpoint in the background, then notifies the activity on
 * the UI thread. The response text is not passed on to the activity.
 */
public class supportrequestDataLoader extends AsyncTask<Void, Void, String> {
    private String json;
    private SupportRequestActivity activity;

    public supportrequestDataLoader(String json,
                                    SupportRequestActivity activity) {
        this.json = json;
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Stays empty if the request throws or is not answered with 200. onPostExecute runs in
        // either case.
        String newUUID = "";
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(Settings.getDTOServiceUrl()
                    + "/Features__DE_Email__Send");
            StringEntity stringEntity = new StringEntity(json,
                    "UTF-8");
            stringEntity.setContentType("application/json");
            httpPost.setEntity(stringEntity);
            httpPost.setHeader("Accept", "application/json");
            httpPost.setHeader("Content-type", "application/json");
            HttpResponse response = httpClient.execute(httpPost);
            if (response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                newUUID = getResponse(response.getEntity());
            }
        } catch (Exception e) {
        }
        return newUUID;
    }

    /**
     * Decodes the whole entity as UTF-8, sizing the buffer from the declared content length, or
     * to 1024 chars when that is unknown (-1) or below 2. An I/O error is printed and an empty
     * string is returned.
     */
    protected String getResponse(HttpEntity entity) {
        String response = "";
        try {
            int length = (int) entity.getContentLength();
            if (length < 2) length = 1024;
            StringBuffer sb = new StringBuffer(length);
            InputStreamReader isr = new InputStreamReader(entity.getContent(),
                    "UTF-8");
            char[] buff = new char[length];
            int cnt;
            while ((cnt = isr.read(buff, 0, length - 1)) > 0) {
                sb.append(buff, 0, cnt);
            }
            response = sb.toString();
            isr.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return response;
    }

    /**
     * An empty result means sending failed: an error is shown instead of the success alert.
     */
    protected void onPostExecute(String result) {
        if (result.equals(""))
            AppConstant.showAlertDialog(activity, activity.getString(R.string.error), activity.getString(R.string.Msg_SendFailed));
        else
            activity.HandleResponse();
        activity.onFinishDataLoading();
    }
}
