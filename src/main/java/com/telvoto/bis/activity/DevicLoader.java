/*
 * Sends this device's id to the service as a single background GET whose path holds the service
 * URL, AppConstant.android_id and a client serial segment. The reply body is fetched and then
 * ignored. Any exception is only printed, doInBackground always returns an empty string, and the
 * pre- and post-execute hooks do nothing.
 */
package com.telvoto.bis.activity;

import android.Base.Settings.Settings;
import android.os.AsyncTask;

import com.telvoto.bis.helper.AppConstant;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DevicLoader  extends AsyncTask<Void, Void, String>{
	private MainActivity activity;
	public DevicLoader(MainActivity activity ) {
		this.activity= activity;
		
}
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected String doInBackground(Void... unused) {


		try {
	    	String url = Settings.getDTOServiceUrl()+"/send_device_ID/"+AppConstant.android_id+"/"+"YOUR_CLIENT_SERIAL";
	    	DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpGet httpget  = new HttpGet(url);
			HttpResponse httpResponse =httpClient.execute(httpget);
			httpResponse.getEntity();
			// Runs only when execute returned without throwing; it releases the client's
			// connections.
			httpClient.getConnectionManager().shutdown();
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "";
	}

	@Override
	protected void onPostExecute(String result) {
		
	}

	

}
