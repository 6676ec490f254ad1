/*
 * Runs the home screen: it sets up shared state, applies the saved language, wires the buttons
 * that lead to the other screens and starts background work. onCreate stores itself in the static
 * instance, copies L1 and L2 from resources, reads ANDROID_ID into AppConstant, and applies the
 * language before setContentView. It then sends the device id from a plain thread, runs
 * MainactivityDataLoader and DevicLoader, starts Notification_Service and sets the login button
 * text from Settings. The language methods keep the choice in the "language" preferences under
 * "languageToLoad". Changing the language restarts the activity, so the new locale is applied
 * during onCreate.
 */
package com.telvoto.bis.activity;

import android.Base.Settings.Settings;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;

import com.google.analytics.tracking.android.EasyTracker;
import com.telvoto.bis.R;
import com.telvoto.bis.adapter.Help_Activity_Adapter;
import com.telvoto.bis.data.MainactivityDataLoader;
import com.telvoto.bis.helper.AppConstant;
import com.telvoto.bis.model.Ads;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;

/**
 * This Activity for MainActivity (The first pages through you can go to all another pages)
 */
public class MainActivity extends BaseSampleActivity implements AdapterView.OnItemClickListener {

    /**
     * Set to the live activity in onCreate; getInstance returns it once that has run.
     */
    protected static MainActivity instance = null;

    /**
     * Set to true in onCreate and never reset in this class.
     */
    public static boolean isRunning = false;

    public static MainActivity getInstance() {
		if (instance == null)
			instance = new MainActivity();
		return instance;
	}

    TestFragmentAdapter mAdapter;
    Button loginButton;
    Button aboutUsButton;
    Button servicesButton;
    Button innovationSolutionsButton;
    Button supportRequestButton;
    Button locateUsButton;
    Button contactUsButton;
    Button languageButton;
    Button settingsButton;
    public static Context baseContext;
    private helper_branches help_branch;
    
    public helper_branches getHelp_branch() {
		return help_branch;
	}

	public static boolean firstTime = true;
    /**
     * Default codes, used until onCreate replaces both with the R.string.L1 and R.string.L2
     * resources.
     */
    public static String L1 = "en";
    public static String L2 = "ar";
	/**
	 * Set by setCurrentLanguage whenever a new language is saved.
	 */
	public boolean isLanguageChanged = false;
    
    // Listening to button events
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.Button_about_us:
	                gotoAnotherClass(MainActivity.this, AboutUsActivity.class);
                    break;

                case R.id.Button_services:
	                gotoAnotherClass(MainActivity.this, ServicesActivity.class);
                    break;

                case R.id.Button_innovative_solutions:
                    gotoAnotherClass(MainActivity.this, InnovationSolutionsActivity.class);
                    break;

                case R.id.Button_support_request:
                    gotoAnotherClass(MainActivity.this, SupportRequestActivity.class);
                    break;



                case R.id.Button_locate_us:
                    gotoAnotherClass(MainActivity.this, BranchsActivity.class);
                    break;

                case R.id.Button_contact_us:
                	gotoAnotherClass(MainActivity.this, ContactusActiviy.class);
                    break;

                case R.id.button_login:

                        // When the user is logged in, the button logs out on the spot: it clears
                        // the login state and resets its own text without opening any screen.
                        if (Settings.getLoginState()) {
                            loginButton.setText(getResources().getString(R.string.login));

                            Settings.setLoginState(false);
                        } else {
                            gotoAnotherClass(MainActivity.this, LoginActivity.class);
                        }

                    break;

                case R.id.button_language:

                	// Toggles between the two languages. If the current one equals L1, ignoring
                	// case, it switches to L2, otherwise to L1; for example "EN" with L1 "en"
                	// gives L2. CurrentLanguage has already been set by getCurrentLanguage in
                	// onCreate.
                	if(Settings.CurrentLanguage.compareToIgnoreCase(L1) == 0)
                		changeLanguage(MainActivity.this, L2);
                	else changeLanguage(MainActivity.this, L1);
                    break;

                case R.id.button_settings:
					gotoAnotherClass(MainActivity.this, SettingsActivity.class);
                    break;
            }
        }
    };

    /**
     * Writes the login flag, user serial and name to Settings, then updates the button to match.
     */
    public void setLoginState(boolean param_isLoggedIn, UUID param_userSerial, String param_userName)
    {
        Settings.setLoginState(param_isLoggedIn);
        Settings.setLoginUserSerial(param_userSerial);
        Settings.setLoginUserName(param_userName);
        UpdateUILoginState(param_isLoggedIn, param_userSerial, param_userName);
    }

    public void UpdateUILoginState(boolean param_isLoggedIn, UUID param_userSerial, String param_userName)
    {
        // Only the flag changes the button text; the serial and name have no effect on the
        // display.
        if(param_isLoggedIn)
            loginButton.setText(getString(R.string.logout));
        else
            loginButton.setText(getString(R.string.login));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so the getInstance call further down returns this activity instead of
        // creating a new one.
        instance = this;

        isRunning = true;
        help_branch = new helper_branches(this);

        Settings.baseContext = getBaseContext();
        // The resource values replace the default codes before initializeLanguage uses L1 as the
        // preference fallback.
        L1 = getString(R.string.L1);
        L2 = getString(R.string.L2);
        AppConstant.android_id = Secure.getString(getBaseContext().getContentResolver(),
                Secure.ANDROID_ID); 

        
       // Applies the saved locale before setContentView so the layout is inflated in that
       // language.
       initializeLanguage();
       // Because instance was set above, this is this activity's own base context.
       baseContext = getInstance().getBaseContext();
       
       requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);
       defineComponent();


        // The network may not be used on the main thread.
        new Thread(new Runnable() {
            public void run() {
                Send_DeviceID();
            }
        }).start();
        
        
        // Both loaders start after setContentView and defineComponent, so the views already exist
        // when they run.
        MainactivityDataLoader loader  = new MainactivityDataLoader(this);
		loader.execute();
   
        
        DevicLoader devicLoader = new DevicLoader(this);
        devicLoader.execute();

        // start the service for getting the notifications
        Intent intent = new Intent(this, Notification_Service.class);
        startService(intent);

        // Sets the initial text; onResume sets it again each time the screen comes back.
        if (Settings.getLoginState())
        {
            loginButton.setText(getResources().getString(R.string.logout));
        }
        else
        {
            loginButton.setText(getResources().getString(R.string.login));
        }
    }

    private void Send_DeviceID() {
        try
		{
		URL url;
		// Builds <service url>/send_device_ID/<android id>/<client id>. android_id is read at the
		// start of onCreate, before this thread starts.
		url = new URL(Settings.getDTOServiceUrl() + "/send_device_ID/" + AppConstant.android_id + "/" + AppConstant.clientID);
		URLConnection urlc = url.openConnection();
		BufferedReader bfr = new BufferedReader(new InputStreamReader(
				urlc.getInputStream()));
		String line = null;
		// Reads the reply line by line and parses each line as a JSON array.
		while ((line = bfr.readLine()) != null) {
			JSONArray jsa = new JSONArray(line);
			for (int i = 0; i < jsa.length(); i++) {
		
			}
		}
		bfr.close();
		} catch (Exception e)
		{
		}
    }

    /**
     * fill pager in the header of the view
     * @param adsList
     */
    public void Fill_Pager(List<Ads> adsList) {
        // Looks up the pager on each call and gives it a new Help_Activity_Adapter over adsList,
        // then binds the circle indicator to that pager so its dots follow the pages.
        ViewPager mPager = (ViewPager) findViewById(R.id.pager);
        PagerAdapter adapter = new Help_Activity_Adapter(this,
                adsList);
        mPager.setAdapter(adapter);
        final CirclePageIndicator mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(mPager);

    }

    /**
     * Must run after setContentView, because every lookup reads from the inflated layout; all the
     * buttons share onClickListener.
     */
    void defineComponent()    {
        loginButton             = (Button)findViewById(R.id.button_login);
        aboutUsButton           = (Button)findViewById(R.id.Button_about_us);
        servicesButton          = (Button)findViewById(R.id.Button_services);
        innovationSolutionsButton= (Button)findViewById(R.id.Button_innovative_solutions);
        supportRequestButton    = (Button)findViewById(R.id.Button_support_request);
        locateUsButton          = (Button)findViewById(R.id.Button_locate_us);
        contactUsButton         = (Button)findViewById(R.id.Button_contact_us);
        languageButton          = (Button)findViewById(R.id.button_language);//Buttons in Top
        settingsButton          = (Button)findViewById(R.id.button_settings);//Buttons in Top
        
        
        // Listening to button
        loginButton.setOnClickListener(onClickListener);
        aboutUsButton.setOnClickListener(onClickListener);
        servicesButton.setOnClickListener(onClickListener);
        innovationSolutionsButton.setOnClickListener(onClickListener);
        supportRequestButton.setOnClickListener(onClickListener);
        locateUsButton.setOnClickListener(onClickListener);
        contactUsButton.setOnClickListener(onClickListener);
        languageButton.setOnClickListener(onClickListener);
        settingsButton.setOnClickListener(onClickListener);
    }


    public void gotoAnotherClass(Context from, Class<?> to) {
		Intent targetIntent = new Intent(from, to);
	 		 startActivity(targetIntent);
            // Passing 0, 0 turns off the transition animation for the screen just started.
            MainActivity.this.overridePendingTransition(0, 0);
    }


    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
    @Override
	protected void onResume() {
		super.onResume();
        //change the login/logout button what ever the current state is
        if (Settings.getLoginState())
        {
            loginButton.setText(getResources().getString(R.string.logout));
        }
        else
        {
            loginButton.setText(getResources().getString(R.string.login));
        }
	}

    public void showComingSoon() {
        AppConstant.showAlertDialog(MainActivity.this, getResources().getString(R.string.message), getResources().getString(R.string.comming_soon));

    }


    /////////////////////////////
    //LANGUAGE SELECTION METHODS
    /////////////////////////////

    public void initializeLanguage()
    {
        // Order matters: getCurrentLanguage fills Settings.CurrentLanguage, and the next call
        // applies it.
        loadClientLanguages();
        getCurrentLanguage();
        applyLanguageToActivity(this, Settings.CurrentLanguage);
    }

    public void loadClientLanguages() {
    }

    public String getCurrentLanguage()
    {
        // The "languageToLoad" key must match the one written in setCurrentLanguage.
        SharedPreferences languagepref = getSharedPreferences("language", MODE_PRIVATE);
        // Falls back to L1 when nothing is saved, so on first launch the language is L1.
        String savedLanguage = languagepref.getString("languageToLoad", MainActivity.L1);
        Settings.CurrentLanguage = savedLanguage;
        return savedLanguage;    }

    public void applyLanguageToActivity(Activity activity, String language)
    {
        Locale languageLocal =  new Locale(language);
        // Sets the process default locale and updates the resources of the given activity's base
        // context. Views that are already inflated keep their old text until they are built again.
        Locale.setDefault(languageLocal);
        Configuration config = new Configuration();
        config.locale = languageLocal;
        // updateConfiguration
        activity.getBaseContext().getResources().updateConfiguration(config,
                activity.getBaseContext().getResources().getDisplayMetrics());
    }

    public void changeLanguage(Activity activity, String language)
    {
        // A null language does nothing. Otherwise the choice is saved first, then the activity is
        // finished and started again from its own intent with no animation, so onCreate reads the
        // new value.
        if(language != null)
        {
            setCurrentLanguage(activity, language);
            Intent intent = activity.getIntent();
            finish();
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    public void setCurrentLanguage(Activity activity, String language)
    {
        if(language != null)
        {
            SharedPreferences languagepref = activity.getSharedPreferences("language", MODE_PRIVATE);
            SharedPreferences.Editor editor = languagepref.edit();
            editor.putString("languageToLoad", language);
            // commit writes synchronously, so the value is stored before changeLanguage restarts
            // the activity.
            editor.commit();
            this.isLanguageChanged = true;

            Settings.CurrentLanguage = language;
        }
    }

    //LANGUAGE SELECTION METHODS - END
   @Override
    public void onStart() {
        super.onStart();
        // Reports the home screen's start to EasyTracker; it is paired with activityStop in
        // onStop.
        EasyTracker.getInstance(this).activityStart(this);
      }

    @Override
    public void onStop()
    {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
      }
}
