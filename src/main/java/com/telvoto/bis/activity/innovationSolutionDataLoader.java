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
 * Posts the JSON text json to the innovative-solutions save endpoint off the UI thread. The
 * activity is then notified on the UI thread.
 */
public class innovationSolutionDataLoader extends AsyncTask<Void, Void, String> {
	private String json;
	private InnovationSolutionsActivity activity;
	
	public innovationSolutionDataLoader(String json, InnovationSolutionsActivity activity) {
		super();
		this.json = json;
		this.activity = activity;
	}
	@Override
	protected String doInBackground(Void... params) {
		// Stays "" when the request throws or is not answered with 200, because the catch below
		// swallows every exception.
		String newUUID = "";
	
		try {
			HttpClient httpClient = new DefaultHttpClient();
			
			HttpPost httpPost = new HttpPost(Settings.getDTOServiceUrl()+"/Features__InnovativeSolutions__Save");
			// The body is the json text as-is, encoded as UTF-8. It is sent with JSON content-type
			// and accept headers.
			StringEntity stringEntity = new StringEntity(json, "UTF-8");
			stringEntity.setContentType("application/json");
			httpPost.setEntity(stringEntity);
			httpPost.setHeader("Accept", "application/json");
			httpPost.setHeader("Content-type", "application/json");
			HttpResponse httpResponse = httpClient.execute(httpPost); 
			if(httpResponse != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				newUUID = getResponse(httpResponse.getEntity());
			}
			
		}catch (Exception ex){}
		return newUUID;
	}
	/**
	 * Reads the entity body as UTF-8 into a String, in pieces of its declared length or of 1024
	 * chars when that is unknown (-1) or below 2. If an IOException occurs before toString, ""
	 * is returned.
	 */
	protected String getResponse(HttpEntity entity) {
		String response = "";
		try {
			int length = (int) entity.getContentLength();
			if (length < 2) length = 1024;

			StringBuffer sb = new StringBuffer(length);
			InputStreamReader isr = new InputStreamReader(entity.getContent(),"UTF-8");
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
	 * The result string is not passed on. An empty one means the save failed, and an error is
	 * shown instead of HandleResponse. onFinishDataLoading runs last.
	 */
	@Override
	protected void onPostExecute(String result) 
	   {   
		   if (result.equals(""))
			   AppConstant.showAlertDialog(activity, activity.getString(R.string.error), activity.getString(R.string.Msg_SendFailed));
		   else
			   activity.HandleResponse();
	       activity.onFinishDataLoading();   
	   }
}
