/*
 * Holds app-wide configuration: service endpoint strings kept in static fields, plus user and
 * session values persisted in one private SharedPreferences file reached through the static
 * baseContext. Every preference getter and setter opens that same file through baseContext, so
 * baseContext must be assigned before any of them runs. getNotificationPeriod and
 * getLoginUserSerial catch every exception and fall back to defaults, while the other accessors
 * let failures propagate. Setters use commit, so each write finishes before the setter returns.
 */
package android.Base.Settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Settings {
    /**
     * Created on the first getInstance call. All fields are static, so this instance only serves
     * as a receiver for the non-static URL setters.
     */
    private static Settings sInstance=null;
    
    public Settings() {
    }
    // public static functions
    public static Context baseContext;
    public static Settings getInstance() {
        if (sInstance==null) {
            sInstance = new Settings();  
        }
        return(sInstance);
    }

    
    // data settings
    protected static String mDTOServiceUrl ="http://backend.example/api/Services/DTOService.svc";
    protected static String BackendUrl     ="http://backend.example/api";
    protected static String ImageUrl       ="http://backend.example/api/advertiser/images/vendor/";
    /**
     * Starts as null. BranchDetailsActivity calls compareToIgnoreCase on it, so it must be set
     * before a branch is shared.
     */
    public static String CurrentLanguage = null;

    public static String getImageUrl() {
        return ImageUrl;
    }

    /**
     * Instance setters write static fields, so a change is seen by the static getters for every
     * caller.
     */
    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public static String getBackendUrl() {
        return BackendUrl;
    }

    public void setBackendUrl(String backendUrl) {
        BackendUrl = backendUrl;
    }

    public static String getDTOServiceUrl() {
        return mDTOServiceUrl;
    }
  
    public void setDTOServiceUrl(String URL) {
        mDTOServiceUrl= URL;
    }
    
    public static void setNotificationPeriod(int value) {
    	SharedPreferences preference=baseContext.getSharedPreferences("settings",Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor=preference.edit();
    	editor.putInt("NotificationPeriod", value);
    	// commit writes synchronously, so a getter called right after sees the new value.
    	editor.commit();
    }
    
    public static int getNotificationPeriod() {
    	// The default of 6 is returned both when the key was never stored and when any exception
    	// is thrown, for example when baseContext is still null.
    	int result = 6;
    	try
    	{
    	SharedPreferences preference=baseContext.getSharedPreferences("settings",Context.MODE_PRIVATE);
    	 result=preference.getInt("NotificationPeriod", 6);
    	}
    	catch(Exception ex)
    	{
    		
    	}
		return result;
	}

    public static void setLoginState(boolean value) {
    	SharedPreferences preference=baseContext.getSharedPreferences("settings",Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor=preference.edit();
    	editor.putBoolean("LoginState", value);
    	editor.commit();
    }

    public static boolean getLoginState() {
    	  SharedPreferences preference=baseContext.getSharedPreferences("settings",Context.MODE_PRIVATE);
    	  boolean loginState=preference.getBoolean("LoginState", false);
  		return loginState;
    	
	}

    public static void setLoginUserSerial(UUID value) {
    	SharedPreferences preference=baseContext.getSharedPreferences("settings",Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor=preference.edit();
    	// A null serial is stored as an empty string, which getLoginUserSerial turns back into a
    	// null result.
    	if (value == null)
    		editor.putString("UserSerial", "");
    	else 
    		editor.putString("UserSerial", value.toString());
    	editor.commit();
    }
    
    public static UUID getLoginUserSerial() {
    	UUID result = null;
    	try
    	{
    	SharedPreferences preference=baseContext.getSharedPreferences("settings",Context.MODE_PRIVATE);
    	// An absent key reads as an empty string. A non-empty but malformed value makes
    	// UUID.fromString throw IllegalArgumentException, which the catch below turns into a null
    	// result.
    	String temp = preference.getString("UserSerial", "");
    	if(temp != "")
    	 result = UUID.fromString(temp);
    	}
    	catch(Exception ex)
    	{
    		
    	}
		return result;
	}

    public static void setLoginUserName(String value) {
    	SharedPreferences preference=baseContext.getSharedPreferences("settings",Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor=preference.edit();
    	editor.putString("UserName", value);
    	editor.commit();
    }
    
    public static String getLoginUserName() {
    	 SharedPreferences preference=baseContext.getSharedPreferences("settings",Context.MODE_PRIVATE);
    	 String userName =preference.getString("UserName", "");
    	return userName;
    	
    }
    
    public static void SetLastNotificationDate(String date)
    {
    	SharedPreferences preference=baseContext.getSharedPreferences("settings",Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor=preference.edit();
    	editor.putString("LastNotificationCheckDate", date);
    	editor.commit();
    }

	public static String GetLastNotificationDate() {
		 SharedPreferences preference=baseContext.getSharedPreferences("settings",Context.MODE_PRIVATE);
	   	 String notificationDate =preference.getString("LastNotificationCheckDate", "");
	   	 // Spaces become %20, so "a b" is returned as "a%20b". A missing value returns the marker
	   	 // "FirstTime" instead of an empty string.
	   	 if(!notificationDate.isEmpty())
	   	notificationDate = notificationDate.replace(" ", "%20");
	   	else
	   		notificationDate ="FirstTime";
	   	return notificationDate;
	}
}
