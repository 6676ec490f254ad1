/*
 * Fetches the support-request category list from the remote service off the UI thread and hands it
 * to SupportRequestActivity on the UI thread. doInBackground reads the response line by line and
 * parses each line as a JSON array of objects with Serial and Name. onPostExecute stores the list
 * in the activity's static Categories field, calls one of two handlers chosen by state, and then
 * calls onFinishDataLoading.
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

public class supportrequestCategoriesDataLoader extends AsyncTask<Void, Void, List<SerialName>> {
	private SupportRequestActivity activity;
	private String state ;
	
	public supportrequestCategoriesDataLoader(SupportRequestActivity activity, String state) {
		super();
		this.activity = activity;
		this.state = state;
	}

	@Override
	protected List<SerialName> doInBackground(Void... params) {
		List<SerialName>serialNames = new ArrayList<SerialName>();
		try{			
			
			String line = null;
			  // An unset language is set to "en" here. This sets the shared static value for the
			  // rest of the app, and the categories are asked for in it.
			  if(Settings.CurrentLanguage == null)
				  Settings.CurrentLanguage = "en";
	
			URL url = new URL(Settings.getDTOServiceUrl() + "/Features__DE_Categories__GetData/" + Settings.CurrentLanguage);
			
			URLConnection urlConnection = url.openConnection();	
			BufferedReader bfr = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
		      // Any exception, such as a network failure or a line that is not a JSON array, ends
		      // the read, and the pairs gathered so far are returned.
		      while((line = bfr.readLine()) != null) {
				  JSONArray jsa = new JSONArray(line);
			
				  for (int i = 0; i < jsa.length(); i++) {
					  JSONObject obj = (JSONObject) jsa .get(i);
					  String Serial = obj.getString("Serial");
					  String Name = obj.getString("Name");
					  serialNames.add(new SerialName(Serial, Name));
				  }
			  }
		      bfr.close();
			}catch (Exception ex){
				
			}
		
		return serialNames;
	}
	
	@Override
	protected void onPostExecute(List<SerialName> result) {
		// A failed fetch still assigns a list, possibly empty, never null.
		SupportRequestActivity.Categories = result;
		if(state.equalsIgnoreCase("home"))
		 activity.handleresponse_Categories();
		else
			activity.handleresponse_Categories_show();
	   
	   activity.onFinishDataLoading();
	}
}
