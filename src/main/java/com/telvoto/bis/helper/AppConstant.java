/*
 * Holds process-wide static values that screens share: JSON key names (the TAG_ constants),
 * service endpoint URLs and templates, and mutable strings that carry the chosen location,
 * service, branch and user between screens. Any code can read or overwrite the mutable ones, and a
 * value stays set until the process ends or something overwrites it. Two helpers sit alongside
 * them: a connectivity check and a one-button alert dialog.
 */
package com.telvoto.bis.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import com.telvoto.bis.R;

public class AppConstant {

	/**
	 * App settings
	 */


	public static String clientID = "YOUR_CLIENT_ID";

	public static String RatingSerial = "";
	public static String android_id = "";
	
	
	public static final String TAG_ABOUTUS = "AboutUS";

	/**
	 * Several TAG constants share a value, such as the Name, Address and Phone keys, so they name
	 * the same JSON key.
	 */
	public static final String TAG_BRANCHE_NAME = "Name";
	public static final String TAG_BRANCHE_ADDRESS = "Address";
	public static final String TAG_BRANCHE_PHONE = "Phone";
	public static final String TAG_BRANCHE_LATITUDE = "Lantitude";
	public static final String TAG_BRANCHE_LONGITUDE = "Longitude";
	public static final String TAG_BRANCHE_SERIAL = "Serial";
	
	public static final String TAG_LOCATION = "location";

	public static final String TAG_LOCATION_LOCATION_ID = "LocationID";
	public static final String TAG_LOCATION_NAME = "Name";
	public static final String TAG_LOCATION_ADDRESS = "Address";
	public static final String TAG_LOCATION_PHONE1 = "Phone1";
	public static final String TAG_LOCATION_PHONE2 = "Phone2";
	public static final String TAG_LOCATION_LATITUDE = "Lantitude";
	public static final String TAG_LOCATION_LONGITUDE = "Longitude";
	
	public static final String TAG_SUPPORT_REQUEST_LINK = "SupportRequestLink";
	
	public static final String TAG_SERVICES_ID = "ServicesID";
	public static final String TAG_SERVICES_NAME = "Name";
	public static final String TAG_SERVICES_DESC = "Description";
	public static final String TAG_SERVICES_SERIAL = "Serial";
	public static final String TAG_SERVICES_IMAGEURL = "ImageURL";
	
	public static final String TAG_PHONE = "Phone";
	
	public static String LOCATION_ADDRESS = "";
	public static String LOCATION_LATITUDE = "";
	public static String LOCATION_LOCATION_ID = "";
	public static String LOCATION_LONGITUDE = "";
	public static String LOCATION_NAME = "";
	public static String LOCATION_PHONE1 = "";
	public static String LOCATION_PHONE2 = "";
	
	public static String LOCATION = "";
	public static String SUPPORT_REQUEST_LINK = "";
	
	public static String SERVICES_NAME = "";
	public static String SERVICES_DESC = "";
	public static String SERVICES_SERIAL = "";
	public static String SERVICES_ID = "";
		
	public static String SERVICES_IMAGE_URL_BASE ="http://apps.example/BIS/Features/images/vendor/";

	
	public static String SERVICES_IMAGE_URL = "";
	
	
	
	public static String ABOUTUS_CONTENT = "";
	
	public static String support_request_url ="http://apps.example/BIS/Services/DTOService.svc/Features__SupportRequest__GetData";
	/**
	 * This endpoint, aboutus_url and services_url end with a slash, ready for a trailing path
	 * segment, while support_request_url and callus_url do not.
	 */
	public static String get_branche_url		 = "http://apps.example/BIS/Services/DTOService.svc/Features__Branches__localized__GetData/";
	/**
	 * This is a String.format template: format(events_url, "abc") puts abc in place of %1$s at the
	 * end of the path.
	 */
	public static String events_url		 = "https://www.googleapis.com/calendar/v3/users/me/calendarList/%1$s";
	
	public static String aboutus_url		 = "http://apps.example/BIS/Services/DTOService.svc/Features__AboutUS_localized__GetData/";
	public static String callus_url		 = "http://apps.example/club/services/dtoservice.svc/Club__CallUs__GetData";
	public static String services_url		 = "http://apps.example/BIS/Services/DTOService.svc/Features__Services__localized__GetData/";
	/**
	 * Each viewer URL ends at an open query value after "=", so an appended serial completes it.
	 * The _ar pair differs only in the page name.
	 */
	public static String branch_url = "http://apps.example/BIS/BranchViewer.aspx?branch=";
	public static String service_url = "http://apps.example/BIS/ProductViewer.aspx?product=";
	
	public static String branch_url_ar = "http://apps.example/BIS/BranchViewerar.aspx?branch=";
	public static String service_url_ar = "http://apps.example/BIS/ProductViewerar.aspx?product=";
	
	public static String language = "en";
	
	/**
	 * %1$S is the uppercase conversion, so String.format(PHONE_TO_PARSE, "123") gives "tel:123",
	 * and any letters in the argument come out upper-cased.
	 */
	public static String PHONE_TO_PARSE = "tel:%1$S";
	
	public static String PHONE_TO_CALL = "";
	public static String Branche_NAME = "";
	public static String Branche_ADDRESS = "";
	public static String Branche_LONGITUDE = "";
	public static String Branche_LATITUDE = "";
	public static  String Branche_PHONE = "";
	
	public static  String Branche_Serial= "";
	
	public static  String userName= "";
	public static  String userEmail= "";
	
	/**
	 * Returns true only when an active network exists and reports itself both available and
	 * connected. With no active network, the null check returns false before the other calls run.
	 * App.getContext() must already return a context.
	 */
	public static boolean isNetworkConnected() {

		ConnectivityManager connMgr = (ConnectivityManager) App.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connMgr.getActiveNetworkInfo() != null
				&& connMgr.getActiveNetworkInfo().isAvailable()
				&& connMgr.getActiveNetworkInfo().isConnected()) {

			return true;

		} else {

			return false;

		}

	}

	/**
	 * Builds and shows a cancelable dialog whose single OK button text comes from the given
	 * context, so that context must be able to host a window, such as an Activity.
	 */
	public static void showAlertDialog(Context context, String title,
			String message) {

		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);

		dlgAlert.setMessage(message);

		dlgAlert.setTitle(title);

		dlgAlert.setPositiveButton(context.getResources().getString(
				R.string.ok), new DialogInterface.OnClickListener() {

			// Left empty because an AlertDialog button dismisses the dialog by itself after a tap.
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		// Lets the back key dismiss the dialog as well.
		dlgAlert.setCancelable(true);

		dlgAlert.create().show();

	}

}
