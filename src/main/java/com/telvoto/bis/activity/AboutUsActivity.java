/*
 * Shows the about-us text. onCreate sets up the header and text view and, when a network is
 * available, starts GetAboutUsData with the progress bar; otherwise it shows an error alert.
 * initAboutUs renders whatever AppConstant.ABOUTUS_CONTENT currently holds, so it only shows
 * content once that field has been filled. onStart and onStop report the screen to EasyTracker.
 */
package com.telvoto.bis.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.telvoto.bis.R;
import com.telvoto.bis.data.GetAboutUsData;
import com.telvoto.bis.fragment.HeaderFragment;
import com.telvoto.bis.helper.AppConstant;

@SuppressLint("SetJavaScriptEnabled")
public class AboutUsActivity extends Activity {
	TextView aboutusTextView;
	ProgressBar progressBar ;
	GetAboutUsData getAboutUsData = null;
	public  ProgressDialog progDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_aboutus);

		HeaderFragment headerFragment = (HeaderFragment)getFragmentManager()
				.findFragmentById(R.id.fragmentheader);

		headerFragment.setTitle(0);
		
		aboutusTextView = (TextView)findViewById(R.id.textView_aboutus);	
		progressBar = (ProgressBar)findViewById(R.id.progressBar1);
		// fetch the about-us content from the server when online
		if(AppConstant.isNetworkConnected())
			{
			getAboutUsData = new GetAboutUsData(AboutUsActivity.this, progressBar);
				getAboutUsData.execute();
			}else
			{
			 AppConstant.showAlertDialog(AboutUsActivity.this,getResources().getString(R.string.error), getResources().getString(R.string.NoInterNetConnnectionDetialMessage));
			}

	}

	public void initAboutUs(){
		String s = AppConstant.ABOUTUS_CONTENT;
		// Literal two-character backslash-n sequences in the stored text become real line breaks,
		// so "a\nb" is shown on two lines.
		s = s.replace("\\n", System.getProperty("line.separator"));
        aboutusTextView.setText(s);	            
	}
	@Override
	public void onStart()
	{
		super.onStart();
		// Paired with activityStop in onStop so the analytics session covers only the visible
		// period.
		EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	public void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
