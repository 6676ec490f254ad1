package com.telvoto.bis.activity;

import android.Base.Settings.Settings;
import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.telvoto.bis.R;
import com.telvoto.bis.helper.AppConstant;
import com.telvoto.bis.helper.NewSettings;
import com.telvoto.bis.helper.Util;

import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Sign-up screen opened from LoginActivity. The reply holds the new user's serial, or the nil UUID
 * when the address already has an account.
 */
public class RegisterActivity extends Activity {
	EditText nameEditText;
	EditText emailEditText;
	EditText passwordEditText;
	Button registerButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Settings.baseContext = getBaseContext();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register);
		nameEditText = (EditText) findViewById(R.id.editText_name);
		emailEditText = (EditText) findViewById(R.id.editText_email);
		passwordEditText = (EditText) findViewById(R.id.editText_password);
		registerButton = (Button) findViewById(R.id.btn_register);
		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the first failing check is shown.
				if (nameEditText.getText().toString().isEmpty()
						|| emailEditText.getText().toString().isEmpty()
						|| passwordEditText.getText().toString().isEmpty())
					AppConstant.showAlertDialog(RegisterActivity.this, getString(R.string.error), getString(R.string.empty_edit_text));
				else if (!Util.Is_Valid_Person_Name(nameEditText))
					AppConstant.showAlertDialog(RegisterActivity.this, getString(R.string.error), getString(R.string.user_name_valid));
				else if (!Util.Is_Valid_Email(emailEditText))
					AppConstant.showAlertDialog(RegisterActivity.this, getString(R.string.error), getString(R.string.email_valid));
				else if (!AppConstant.isNetworkConnected())
					AppConstant.showAlertDialog(RegisterActivity.this, getString(R.string.error), getString(R.string.NoInterNetConnnectionDetialMessage));
				else
					register();
			}
		});
	}

	void register() {
		try {
			JSONObject object = new JSONObject();
			object.put("Name", nameEditText.getText().toString());
			object.put("Email", emailEditText.getText().toString());
			object.put("Password", passwordEditText.getText().toString());
			object.put("ClientSerial", AppConstant.clientID);

			// Posted on the main thread, as ForgetPasswordActivity does.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(Settings.getDTOServiceUrl() + "/Users__Users__Register");
			StringEntity stringEntity = new StringEntity(object.toString(), "UTF-8");
			stringEntity.setContentType("application/json");
			httpPost.setEntity(stringEntity);
			httpPost.setHeader("Accept", "application/json");
			httpPost.setHeader("Content-type", "application/json");
			HttpResponse response = httpClient.execute(httpPost);

			String result = new JSONObject(NewSettings.getResponse(response.getEntity()))
					.getString("Users__Users__RegisterResult");
			if (UUID.fromString(result).equals(new UUID(0, 0))) {
				AppConstant.showAlertDialog(this, getString(R.string.error), getString(R.string.Msg_EmailExists));
			} else {
				Toast.makeText(this, getString(R.string.Msg_RegisterSuccess), Toast.LENGTH_LONG).show();
				// Back to LoginActivity, which opened this screen.
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
