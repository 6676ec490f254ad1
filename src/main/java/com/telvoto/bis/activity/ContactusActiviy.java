/*
 * Shows the app's contact details screen. onCreate applies the saved language, inflates the
 * layout, makes the phone row open the dialer, and starts a ContactUsDataLoade task with the
 * progress bar, but only when a network is connected. FillContactUsData reads the first entry of
 * the shared NewSettings.ContactUs list, so that list must be filled before it runs. It shows or
 * hides each contact row and stores in each view's tag the value that the email and website click
 * handlers read back. The static instance and isRunning fields expose this activity to other
 * classes.
 */
package com.telvoto.bis.activity;

import android.Base.Settings.Settings;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.telvoto.bis.R;
import com.telvoto.bis.data.ContactUsDataLoade;
import com.telvoto.bis.fragment.HeaderFragment;
import com.telvoto.bis.helper.AppConstant;
import com.telvoto.bis.helper.NewSettings;

import java.util.List;
import java.util.Locale;

public class ContactusActiviy extends Activity {
	/**
	 * Set in onCreate and not cleared in this class, so getInstance returns null until the first
	 * onCreate has run.
	 */
	protected static ContactusActiviy instance = null;
	public static boolean isRunning=false;
	TextView numberTextView;
	/**
	 * Copied from MainActivity's live instance in onCreate, so MainActivity must already have been
	 * created when this screen opens.
	 */
	public static Context baseContext;
	public static ContactusActiviy getInstance() {
		return instance;
		}

	ProgressBar progressBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		   // Falls back to "en" when no language has been chosen and makes it the JVM default
		   // locale before any resources are read.
		   String language =  Settings.CurrentLanguage;
			   if (language == null)
			     language = "en";
			   Locale locale = new Locale(language);
			   Locale.setDefault(locale);
			   Configuration config = new Configuration();
			   config.locale = locale;

		instance = this;
		isRunning=true;
		Settings.baseContext=getBaseContext();
		// L1 must be loaded before initializeLanguage, because getCurrentLanguage uses L1 as the
		// default when no language has been saved.
		L1 = getString(R.string.L1);
		L2 = getString(R.string.L2);
		// Updates the base context's resources with the saved language before setContentView, so
		// the layout inflates with localized strings.
		initializeLanguage();
		baseContext=MainActivity.getInstance().getBaseContext();
		// Window features must be requested before setContentView; Android throws if they are
		// requested after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_contactus);
		// The header fragment is declared in the layout, so this lookup only works after
		// setContentView.
		HeaderFragment  fragment = (HeaderFragment)getFragmentManager().findFragmentById(R.id.fragmentheader);
		fragment.setTitle(5);
		 progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		 // Starts hidden; the same bar is handed to ContactUsDataLoade below.
		 progressBar.setVisibility(View.GONE);
		  
		   numberTextView = (TextView) findViewById(R.id.txt_number);	
		   numberTextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// ACTION_DIAL only opens the dialer with the number filled in and places
						// no call. The number is read from the text at click time, so it reflects
						// whatever FillContactUsData wrote.
						Intent callIntent = new Intent(Intent.ACTION_DIAL);
		                callIntent.setData(Uri.parse("tel:"+numberTextView.getText().toString()));
		                startActivity(callIntent);
						
					}
				});
		   
		   // When offline, an alert is shown and no load starts, so the contact rows keep their
		   // layout defaults.
		   if(!AppConstant.isNetworkConnected()){
			   AppConstant.showAlertDialog(ContactusActiviy.this, getResources().getString(R.string.error), getResources().getString(R.string.NoInterNetConnnectionDetialMessage));
			   
		   }else{
			   ContactUsDataLoade cont=new ContactUsDataLoade(ContactusActiviy.this, progressBar);
			   cont.execute();
		   }
		   
		  
	}
	
	/**
	 * Does nothing when the list is null or empty. Otherwise each of the five fields follows the
	 * same rule: an empty string hides the row and its divider, and any other value shows the row,
	 * sets its text and stores a tag.
	 */
	public void FillContactUsData()
	{

		if(NewSettings.ContactUs!=null && NewSettings.ContactUs.size()>0){
		TextView txt_facebook = (TextView) findViewById(R.id.txt_facebook);
		TextView txt_email=  (TextView) findViewById(R.id.txt_email);
		TextView txt_twitter=  (TextView) findViewById(R.id.txt_twitter);
		TextView txt_website=  (TextView) findViewById(R.id.txt_website);
		TextView txt_mobile=  (TextView) findViewById(R.id.txt_number);
		View view_facebook= findViewById(R.id.view_facebook);
		View view_website= findViewById(R.id.view_website);
		View view_mobile= findViewById(R.id.view_mobile);
		View view_email= findViewById(R.id.view_email);

			if (NewSettings.ContactUs.get(0).getFacebook().equalsIgnoreCase("")) 
			{
				txt_facebook.setVisibility(View.GONE);
				view_facebook.setVisibility(View.GONE);
			}
			else
			{
				txt_facebook.setVisibility(View.VISIBLE);
				view_facebook.setVisibility(View.VISIBLE);
				if (NewSettings.ContactUs.get(0).getFacebook().contains("http") || NewSettings.ContactUs.get(0).getFacebook().contains("https")) 
				{
					txt_facebook.setTag(NewSettings.ContactUs.get(0).getFacebook());
				}
				else
				{
					txt_facebook.setTag("http://" +NewSettings.ContactUs.get(0).getFacebook());
				}
				txt_facebook.setText(NewSettings.ContactUs.get(0).getFacebook());
			}
			if (NewSettings.ContactUs.get(0).getEmail().equalsIgnoreCase("")) 
			{
				txt_email.setVisibility(View.GONE);
				view_email.setVisibility(View.GONE);
			}
			else
			{
				txt_email.setVisibility(View.VISIBLE);
				view_email.setVisibility(View.VISIBLE);

				// The email tag is the bare address, which email() puts into EXTRA_EMAIL.
				txt_email.setTag(NewSettings.ContactUs.get(0).getEmail());
				txt_email.setText(NewSettings.ContactUs.get(0).getEmail());
			}

			if (NewSettings.ContactUs.get(0).getTwitter().equalsIgnoreCase("")) 
			{
				// The Twitter row has no divider view, so only the text is hidden.
				txt_twitter.setVisibility(View.GONE);
			}
			else
			{
				txt_twitter.setVisibility(View.VISIBLE);
				if (NewSettings.ContactUs.get(0).getTwitter().contains("http") || NewSettings.ContactUs.get(0).getTwitter().contains("https")) 
				{
					txt_twitter.setTag(NewSettings.ContactUs.get(0).getTwitter());
				}
				else
				{
					txt_twitter.setTag("http://" +NewSettings.ContactUs.get(0).getTwitter());
				}
				txt_twitter.setText(NewSettings.ContactUs.get(0).getTwitter());
			}
			if (NewSettings.ContactUs.get(0).getWebsite().equalsIgnoreCase("")) 
			{
				txt_website.setVisibility(View.GONE);
				view_website.setVisibility(View.GONE);
			}
			else
			{
				txt_website.setVisibility(View.VISIBLE);
				view_website.setVisibility(View.VISIBLE);
				if (NewSettings.ContactUs.get(0).getWebsite().contains("http") || NewSettings.ContactUs.get(0).getWebsite().contains("https")) 
				{
					txt_website.setTag(NewSettings.ContactUs.get(0).getWebsite());
				}
				else
				{
					txt_website.setTag("http://" +NewSettings.ContactUs.get(0).getWebsite());
				}
				
				txt_website.setText(NewSettings.ContactUs.get(0).getWebsite());
			}
			if (NewSettings.ContactUs.get(0).getMobile().equalsIgnoreCase("")) 
			{
				txt_mobile.setVisibility(View.GONE);
				view_mobile.setVisibility(View.GONE);
			}
			else
			{
				txt_mobile.setVisibility(View.VISIBLE);
				view_mobile.setVisibility(View.VISIBLE);
				// The dial listener set in onCreate reads this row's text, not this tag.
				txt_mobile.setTag("http://" +NewSettings.ContactUs.get(0).getMobile());
				txt_mobile.setText(NewSettings.ContactUs.get(0).getMobile());
			}
			LinearLayout top_top =(LinearLayout)findViewById(R.id.top_top);
			// The container is shown only on this path, after at least one contact entry exists.
			top_top.setVisibility(View.VISIBLE); 
		}
	}
	/**
	 * Finds the first installed handler whose package or class name, lowercased, contains "mail".
	 * It then pins the intent to that package and sends the clicked view's tag as the recipient.
	 * If no handler matches, nothing opens.
	 */
	public void email(View v) 
    { 
		String type="mail";
         Intent send = new Intent(Intent.ACTION_SEND,Uri.fromParts( "mailto","user@mail.example", null));
         // Intent.setType clears the data URI set in the constructor, so handlers are matched by
         // the text/html type alone.
         send.setType("text/html");

           List<ResolveInfo> resInfo = ContactusActiviy.this.getPackageManager().queryIntentActivities(send, 0);
           boolean isEmailAppFound = false;
           if (!resInfo.isEmpty()){
               for (ResolveInfo info : resInfo) {
                   // For example, a package named com.example.mail matches on its package name,
                   // and the loop stops at the first match.
                   if (info.activityInfo.packageName.toLowerCase().contains(type) || info.activityInfo.name.toLowerCase().contains(type) ) {
                       String emailString=v.getTag().toString();
                       String aEmailList[] = {emailString };
                	   send.putExtra(Intent.EXTRA_EMAIL, aEmailList);
                       send.putExtra(Intent.EXTRA_SUBJECT, "");
                       send.putExtra(Intent.EXTRA_TEXT, "");
                       send.setPackage(info.activityInfo.packageName);
                       isEmailAppFound = true;
                       break;
                   }
               }
           }

           if (isEmailAppFound)
        	   startActivity(Intent.createChooser(send, "Send email..."));
    }
	public void website(View v) 
    {
        Intent myIntent = new Intent(this, OpenURL.class);
         myIntent.putExtra("url",  v.getTag().toString());
        this.startActivity(myIntent);
    }
	
		/**
		 * These defaults are overwritten from string resources in onCreate.
		 */
		public String L1 = "en";
		public String L2 = "ar";
		public boolean languageChanged = false;// set once a language has been saved through setCurrentLanguage
		/**
		 * Order matters: getCurrentLanguage writes Settings.CurrentLanguage, which the next line
		 * then applies.
		 */
		public void initializeLanguage() {
			loadClientLanguages();
			getCurrentLanguage();
			applyLanguageToActivity(this, Settings.CurrentLanguage);
		}
		public String getCurrentLocalLanguage(){
			return Locale.getDefault().getLanguage();
		}
		/**
		 * Saves the language under key "languageToLoad" in the private "language" preferences.
		 * commit writes synchronously. A null language is ignored and leaves the flag and Settings
		 * unchanged.
		 */
		public void setCurrentLanguage(Activity activity, String language) {
			if (language != null) {
				SharedPreferences languagepref = activity.getSharedPreferences("language", MODE_PRIVATE);
				SharedPreferences.Editor editor = languagepref.edit();
				editor.putString("languageToLoad", language);
				editor.commit();
				languageChanged = true;
				Settings.CurrentLanguage=language;
			}
		}
		/**
		 * Besides returning the saved language, or L1 when none is saved, it also overwrites
		 * Settings.CurrentLanguage as a side effect.
		 */
		public String getCurrentLanguage() {
			SharedPreferences languagepref = getSharedPreferences("language", MODE_PRIVATE);
			String savedLanguage =  languagepref.getString("languageToLoad", L1);
			Settings.CurrentLanguage=savedLanguage;
			return savedLanguage;
		}
		
		public void loadClientLanguages()
		{
		} 
		
		/**
		 * Updates the activity's base context resources, so only strings loaded after this call
		 * use the new locale.
		 */
		public void applyLanguageToActivity(Activity activity, String language) {
			Locale locale = new Locale(language);
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			activity.getBaseContext().getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
		}

		/**
		 * Saves the language, then restarts this activity with its own intent so every view is
		 * inflated again in the new locale.
		 */
		public void changeLanguage(Activity activity, String language) {
			if (language != null) {
				setCurrentLanguage(activity, language);
				Intent intent = activity.getIntent();
				finish();
				startActivity(intent);
			}
		}
		/**
		 * CLEAR_TOP finishes the activities stacked above an existing MainActivity. super is not
		 * called, so this screen is not finished directly.
		 */
		public void onBackPressed()
		{
			Intent i = new Intent(ContactusActiviy.this, MainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);      
		}
		
		@Override
		public void onStart()
		{
			super.onStart();
			// Analytics start and stop are paired across onStart and onStop for each visible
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
