/*
 * Lets a user request their login details by entering a username or email. onCreate applies the
 * current language and shows a no-network dialog whose OK button finishes the screen.
 * RecoverPassword checks the input, POSTs it as JSON on the main thread, and reads back a UUID
 * through getResponse, storing it with Settings.setLoginUserSerial. A nil UUID shows a not-found
 * dialog; any other value shows a toast and returns to MainActivity. Cancel and the back key both
 * return to LoginActivity.
 */
package com.telvoto.bis.activity;

import android.Base.Settings.Settings;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ParseException;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.telvoto.bis.R;
import com.telvoto.bis.helper.AppConstant;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends Activity {
	Button resetButton ;
	boolean isFirstTimeGetFocused;
	EditText emailOrUserNameEditText ; 
	public final Pattern EMAIL_ADDRESS_PATTERN = Pattern
	         .compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"+
	                   "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		   String language =  Settings.CurrentLanguage;
		   if (language == null)
		     language = "en";
		   Locale locale = new Locale(language);
		   Locale.setDefault(locale);
		   Configuration config = new Configuration();
		   config.locale = locale;
		   // Applied before setContentView so the inflated layout uses the chosen locale's
		   // strings.
		   getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		   Settings.baseContext=getBaseContext();
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.activity_forgetpassword);
	        resetButton= (Button)findViewById(R.id.btn_reset);
	        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	        isFirstTimeGetFocused=true;
	    	emailOrUserNameEditText= (EditText) findViewById(R.id.editText_username_or_email);
	    	
	    	/* 
		 	  *  if no internet connection please show dialog
		 	  */
		 	 if(!AppConstant.isNetworkConnected())
		 			{
		 				final AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);        
			     	    dlgAlert.setMessage(getString(R.string.NoInterNetConnnectionDetialMessage));
			     	    dlgAlert.setTitle(getString(R.string.error));
			     	    dlgAlert.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
								
							}
						});
			     	   
			     	    // Because the dialog is cancelable, dismissing it with back leaves the
			     	    // screen open with no network.
			     	    dlgAlert.setCancelable(true);
			     	    dlgAlert.create().show();	
		 			}


	}
	
	
	 public void RecoverPassword(View v) 
	    { 
		 
		 	/* 
		 	  *  if no internet connection please show dialog
		 	  */
		 	 if(!AppConstant.isNetworkConnected())
		 			{
		             // Checked again at click time, since connectivity can change after onCreate.
		             AppConstant.showAlertDialog(ForgetPasswordActivity.this, getResources().getString(R.string.error), getResources().getString(R.string.NoInterNetConnnectionDetialMessage));
		             return;
		 			}

		 	 
		 	 EditText userNametxt = (EditText) findViewById(R.id.editText_username_or_email);
	      if(userNametxt.getText().toString().equalsIgnoreCase("")){
	    	  Toast.makeText(ForgetPasswordActivity.this, getString(R.string.Error_RequiredUsernameEmail), Toast.LENGTH_LONG).show();
	    	  return;
	      }else{
	    	  
	    	  String UserName = userNametxt.getText().toString();
	  		// For example, "john doe" is rejected because of the space, while "@", "." and "_" are
	  		// allowed so email addresses pass.
	  		if(UserName.contains(",") || UserName.contains("-") || UserName.contains("+") || 
	  			UserName.contains("#") || UserName.contains("$") || UserName.contains("%") || 
	  			UserName.contains("^") || UserName.contains("|") || UserName.contains("{") || 
	  			UserName.contains("}") || UserName.contains("(") || UserName.contains(")") || 
	  			UserName.contains("[") || UserName.contains("]") || UserName.contains("<") || 
	  			UserName.contains(">") || UserName.contains(" ") || UserName.contains("!") || UserName.contains("~")){
	  			AppConstant.showAlertDialog(ForgetPasswordActivity.this, getResources().getString(R.string.error), getResources().getString(R.string.Msg_UserNameCannotContain));
	  			return;
	  		}
	    	  
	      }
	      JSONObject object = new JSONObject();
			UUID value;
			try {
				// The same text is sent as both Username and Email, so the server receives the
				// input in either role.
				object.put("Username", userNametxt.getText() );
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				object.put("Email",userNametxt.getText() );
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String clientID=AppConstant.clientID;
			try {
				object.put("ClientSerial", clientID );
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				// Allowing everything on this thread lets the blocking execute below run on the
				// main thread without a StrictMode network violation; the UI waits until the reply
				// arrives.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
				StrictMode.setThreadPolicy(policy);

				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(Settings.getDTOServiceUrl() + "/Users__Users__ForgetPassword");

				StringEntity stringEntity = new StringEntity(object.toString(), "UTF-8");
				stringEntity.setContentType("application/json");

				httpPost.setEntity(stringEntity);
				httpPost.setHeader("Accept", "application/json");
				httpPost.setHeader("Content-type", "application/json");
				HttpResponse response;

				response = httpClient.execute(httpPost);
				if (response != null) {
					String jsonResponse = "";
					jsonResponse = getResponse(response.getEntity());

					// Stored before the nil check, so a not-found reply also replaces the saved
					// login serial.
					value= UUID.fromString(jsonResponse);
					Settings.setLoginUserSerial(value);

					// The nil UUID is the server's not-found answer here and produces the
					// Msg_EmailNotFound dialog.
					if (value.toString().equals("00000000-0000-0000-0000-000000000000")) {
						if(!userNametxt.getText().toString().equalsIgnoreCase(""))
						{
							String title = getString(R.string.error);
							String msg =getString( R.string.Msg_EmailNotFound);
							AlertDialog alertDialog = new AlertDialog.Builder(ForgetPasswordActivity.this).create();
							alertDialog.setTitle(title);
							alertDialog.setMessage(msg);
							alertDialog.setButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							});
							alertDialog.setIcon(R.drawable.ic_launcher);   
							alertDialog.show();   
						}
					}
					else{

						// Launch Main Activity
						Intent i = new Intent(ForgetPasswordActivity.this, MainActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						Toast.makeText(ForgetPasswordActivity.this, getString( R.string.Msg_SentLoginInfo)+ userNametxt.getText().toString(), Toast.LENGTH_LONG).show();
						// The field is cleared after the toast has captured the entered text.
						userNametxt.setText("");
						startActivity(i);

					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				// the reply held no UUID, such as an error text or an empty body
				e.printStackTrace();
			}
      	   
	    }
	 
	 
	 /**
	  * Returns the "Users__Users__ForgetPasswordResult" value as a string. If the body is not JSON
	  * with that key, the raw body text is returned instead. The buffer is sized from the entity's
	  * declared content length, or holds 1024 chars when that is unknown (-1) or below 2.
	  */
	 protected String getResponse(HttpEntity entity) {
			String response = "";
			try {
				int length = (int) entity.getContentLength();
				if (length < 2) length = 1024;
				StringBuffer sb = new StringBuffer(length);
				InputStreamReader isr = new InputStreamReader(entity.getContent(),
						"UTF-8");
				char buff[] = new char[length];
				int cnt;
				// Reads at most length-1 chars per pass and stops when read returns -1. For
				// example, a 300-byte entity gives a 300-char buffer and reads of up to 299.
				while ((cnt = isr.read(buff, 0, length - 1)) > 0) {
					sb.append(buff, 0, cnt);
				}
				response = sb.toString();
				isr.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			try {

				JSONObject jsonObj = new JSONObject(response);

				response = jsonObj.get("Users__Users__ForgetPasswordResult")
						.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return response;
		}

	 public void Cancel(View v) 
	 { 
		 // Like the back key, this returns to an existing LoginActivity and clears the activities
		 // above it.
		 Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
	 }
	 public void onBackPressed()
		{
			Intent i = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);      
		}
	 @Override
		public void onStart()
		{
			super.onStart();
			EasyTracker.getInstance(this).activityStart(this); 
		}
		
		@Override
		public void onStop()
		{
			super.onStop();
			EasyTracker.getInstance(this).activityStop(this); 
		}
		



}
