/*
 * Collects a name, an email and an idea, checks them when the send button is pressed, and posts
 * them as one JSON string through innovationSolutionDataLoader. The name and email fields start
 * filled from AppConstant, and each edit runs a Util check on that field. The button checks, in
 * order, for empty fields, then Util.isEmailValid on the email, then the static Util.is_valid_name
 * flag, and calls requestData only when a network connection is present. requestData shows the
 * progress bar before starting the loader, and HandleResponse shows a confirmation whose OK button
 * returns to MainActivity. MyTask keeps a shared list of running requests so that one progress bar
 * covers overlapping calls.
 */
package com.telvoto.bis.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;
import com.telvoto.bis.R;
import com.telvoto.bis.data.HttpManager;
import com.telvoto.bis.data.RequestPackage;
import com.telvoto.bis.fragment.HeaderFragment;
import com.telvoto.bis.helper.AppConstant;
import com.telvoto.bis.helper.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Activity lets the user submit an innovative solution idea
 */
public  class InnovationSolutionsActivity extends Activity {

    Button sendButton;
    EditText usernameEditText;
    EditText emailEditText;
	EditText ideaEditText;
	 Context context = this;
	  /**
	   * Holds the MyTask requests that have started and not yet finished; its size decides when
	   * the progress bar is shown or hidden.
	   */
	  List<MyTask> tasks;
	    /**
	     * Both progressBar and progressBar1 are looked up from R.id.progressBar1 in onCreate, so
	     * they refer to the same view.
	     */
	    ProgressBar progressBar;
		public ProgressDialog progDialog;
		 ProgressBar progressBar1;
		 
		 

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because window features
        // cannot be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_innovation_solutions);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        HeaderFragment fragment = (HeaderFragment) getFragmentManager().findFragmentById(R.id.fragmentheader);
        fragment.setTitle(2);

        usernameEditText = (EditText)findViewById(R.id.editText_username);
        // Pre-fills the name and email from the values held in AppConstant; the user can still
        // edit both.
        usernameEditText.setText(AppConstant.userName);
        emailEditText = (EditText)findViewById(R.id.editText_email);
        emailEditText.setText(AppConstant.userEmail);
        ideaEditText = (EditText)findViewById(R.id.editText_idea);
        
        sendButton = (Button)findViewById(R.id.button_send);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        // Hidden at start; because progressBar1 is the same view, this is also the bar that
        // onStartDataLoading shows later.
        progressBar.setVisibility(View.GONE);
        tasks = new ArrayList<InnovationSolutionsActivity.MyTask>();
        usernameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the Util name check after every edit to the name field.
                Util.Is_Valid_Person_Name(usernameEditText);

            }
        });

        emailEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Util.Is_Valid_Email(emailEditText);

            }
        });

        

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failure is shown. isEmpty is used, so a
                // field that holds only spaces passes this check and moves on to the next ones.
                if(
                        usernameEditText.getText().toString().isEmpty() ||
                        emailEditText.getText().toString().isEmpty() ||
                        ideaEditText.getText().toString().isEmpty()
                  )
                {
                	AppConstant.showAlertDialog(InnovationSolutionsActivity.this, getResources().getString(R.string.error), getResources().getString(R.string.empty_edit_text));
                }
                else if(Util.isEmailValid(emailEditText.getText().toString()) == false)
                {
        			AppConstant.showAlertDialog(InnovationSolutionsActivity.this, getResources().getString(R.string.error), getResources().getString(R.string.email_valid));
                }
                else if(Util.is_valid_name == false)
                {
        			AppConstant.showAlertDialog(InnovationSolutionsActivity.this, getResources().getString(R.string.error), getResources().getString(R.string.user_name_valid));
                }
                else
                {
                    // With no connection no request is built, and the user only sees the error
                    // dialog.
                    if(AppConstant.isNetworkConnected())
                    {
                        requestData();
                    }
                    else
                    {
            			AppConstant.showAlertDialog(InnovationSolutionsActivity.this, getResources().getString(R.string.error), getResources().getString(R.string.NoInterNetConnnectionDetialMessage));
                    }
                }
            }
        });
    }
    

    private void requestData() {
       
        JSONObject  finalObject = new JSONObject ();

        // Each put has its own try block, so a failing key is only logged and the remaining keys
        // are still added.
        try {
            finalObject.put("Name",usernameEditText.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

            try {
                finalObject.put("Email",emailEditText.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        try {
            finalObject.put("Idea",ideaEditText.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A new random UUID is made for every submission, so sending the same text twice
            // carries two different serials.
            finalObject.put("Serial", UUID.randomUUID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            finalObject.put("InnovativeSolutionsID", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shows the bar before the loader starts, so it stays visible for the whole request.
        onStartDataLoading();
          // The loader receives the JSON text and this activity.
          innovationSolutionDataLoader loader = new innovationSolutionDataLoader( finalObject.toString(),this);
          loader.execute();


    }
    
    public void onStartDataLoading() {
    	progressBar1.setVisibility(View.VISIBLE);


    }
    
    public void onFinishDataLoading() {
    	
    	// GONE also removes the bar's layout space, unlike the INVISIBLE that MyTask uses.
    	progressBar1.setVisibility(View.GONE);


    }
   
    /**
     * Builds the confirmation dialog. Its OK button starts MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above an existing MainActivity in the
     * task, this screen included.
     */
    public void HandleResponse() {
    	AlertDialog alert = new AlertDialog.Builder(this).create();
    	alert.setTitle(getString(R.string.app_name));
    	alert.setMessage(getString(R.string.Msg_InnovativeSolution));
    	alert.setButton(getString(R.string.Msg_OK), new DialogInterface.OnClickListener() {
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    			Intent intent = new Intent(InnovationSolutionsActivity.this,MainActivity.class);
    			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			startActivity(intent);
    		}
    	});
		alert.setIcon(R.drawable.ic_launcher);
		alert.show();
    	
    	
}
    
    
    @Override
    public void onStart()
     {
         super.onStart();
         // Reports this screen's start to EasyTracker; it is paired with activityStop in onStop.
         EasyTracker.getInstance(this).activityStart(this);

     }
     @Override
     public void onStop()
     {
         super.onStop();
         EasyTracker.getInstance(this).activityStop(this);


     }

    /**
     * Fetches one RequestPackage through HttpManager.getData on a worker thread. onPreExecute and
     * onPostExecute run on the UI thread, so the shared tasks list is only changed there.
     */
    private class MyTask extends AsyncTask<RequestPackage, String, String> {

        // before making request
        @Override
        protected void onPreExecute() {
            // Only the first of several overlapping tasks shows the bar. For example, with two
            // tasks running, the second finds a size of 1 and leaves the bar as it is.
            if (tasks.size() == 0) {
                progressBar.setVisibility(View.VISIBLE);
            }

            // add a task to the tasks list
            tasks.add(this);
        }

        // send the request and get results
        @Override
        protected String doInBackground(RequestPackage... params) {

            // Only params[0] is used, so execute must be given at least one package.
            String content = HttpManager.getData(params[0]);
            return content;
        }

        @Override
        protected void onPostExecute(String result) {

            // remove tasks from list
            tasks.remove(this);

            // if no more requests active
            if (tasks.size() == 0) {
                // The last task to finish hides the bar with INVISIBLE, which keeps its layout
                // space.
                progressBar.setVisibility(View.INVISIBLE);
            }

        }

    }

}
