/*
 * Runs the login screen. It applies the saved language before building the layout, then wires the
 * login, register and forgot-password buttons, but only when a network connection is present.
 * Login passes the typed username and password, this activity and the progress bar to LoginData
 * and starts it, while the other two buttons open their screens on top of this one. Without a
 * connection only an error dialog appears and no button gets a listener. The back key and Cancel
 * both return to MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.telvoto.bis.activity;

import android.Base.Settings.Settings;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;
import com.telvoto.bis.R;
import com.telvoto.bis.data.LoginData;
import com.telvoto.bis.helper.AppConstant;

import java.util.Locale;

public class LoginActivity extends Activity {

    Button loginButton;
    Button registerButton;
    Button forgetButton;
    EditText usernameEditText;
    EditText passwordEditText;
	ProgressBar progressBar;
    boolean isFirstTimeGetFocused;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Falls back to "en" when no language has been set, so new Locale never receives null.
		String languageToLoad = Settings.CurrentLanguage;
		if(languageToLoad == null) languageToLoad = "en";
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The locale has to be applied before setContentView so the layout's strings load in that
        // language.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        // Shares this screen's base context with other code through the static Settings field.
        Settings.baseContext = getBaseContext();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        // Without a network defineComponent is skipped, so the buttons stay without listeners and
        // the progress bar keeps the state the layout gives it.
        if(AppConstant.isNetworkConnected() == false)
        {
			AppConstant.showAlertDialog(this, getResources().getString(R.string.error), getResources().getString(R.string.NoInterNetConnnectionDetialMessage));
        }
        else
        {
	        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
	        progressBar.setVisibility(View.GONE);
	        defineComponent();        
	        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);// To Stop Open Keyboard       
	        isFirstTimeGetFocused = true;
        }
    
    }
    
    void defineComponent()    {
        loginButton = (Button)findViewById(R.id.btn_login);
        registerButton = (Button)findViewById(R.id.btn_register);
        forgetButton = (Button)findViewById(R.id.btn_forget_password);
        usernameEditText = (EditText)findViewById(R.id.editText_user_name_email);
        passwordEditText = (EditText)findViewById(R.id.editText_password);

        // Listening to register, forget password and login buttons
        registerButton.setOnClickListener(onClickListener);
        forgetButton.setOnClickListener(onClickListener);
        loginButton.setOnClickListener(onClickListener);
    	
    }
    
    // Listening to button events
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves all three buttons and tells them apart by view id.
            switch (v.getId()) {
                case R.id.btn_login:
                	// Both fields are passed as typed, with no check here; LoginData receives this
                	// activity, the two texts and the progress bar.
                	LoginData loginData= new LoginData(LoginActivity.this, usernameEditText.getText().toString(), passwordEditText.getText().toString(), progressBar);
                	loginData.execute();
                    break;
    
                case R.id.btn_register:
                	// The login screen stays in the back stack under the screen it opens.
                	gotoAnotherClass(LoginActivity.this, RegisterActivity.class);
                    break;
    
    
                case R.id.btn_forget_password:
                	gotoAnotherClass(LoginActivity.this, ForgetPasswordActivity.class);
    
                    break;
            }
        }
    };
 
    public void gotoAnotherClass(Context from, Class<?> to) {
		Intent targetIntent = new Intent(from, to);
	 		 startActivity(targetIntent);
    }

    /**
     * Unlike the forget-password button, this closes the login screen after opening
     * ForgetPasswordActivity. The (View) parameter matches the form of an XML onClick handler.
     */
    public void ForgetPassword(View view)
    {
        Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
        startActivity(intent);
        finish();
    }

    public void Cancel(View v)
    {

        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    
    @Override
    public void onBackPressed() {
	        Intent intent = new Intent(LoginActivity.this,MainActivity.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(intent);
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
