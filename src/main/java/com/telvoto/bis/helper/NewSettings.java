/*
 * Keeps app-wide static state that screens share, such as the selected category, user details, ad
 * images and list position, next to stateless helpers. The helpers read the screen size from
 * system display metrics, format the current time, read an HTTP entity into text, turn JSON byte
 * arrays or downloaded streams into Bitmaps, and compare two yyyy-MM-dd dates. The static fields
 * keep their values for the life of the process, and any caller may overwrite them.
 */
package com.telvoto.bis.helper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.GridView;

import com.google.gson.Gson;
import com.telvoto.bis.model.ContactUS;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;

public class NewSettings {
	public static String cat_serial		 = "";
	public static String cat_name			= "";
	public static String sub_cat_serial		 = "";
	public static String sub_cat_name		 = "";
	public static String sub_cat_name_ar		 = "";
	public static String ExpandableSerial = "";
	public static Bitmap[] ads_images = null;
	public static String User_Name = "";
	public static String User_Email = "";
	public static String User_Mobile = "";
	public static List<ContactUS> ContactUs = null;
	public static int GetDeviceheight()
	{
	
		// System resources need no Context, so this works from static code; the value is in
		// pixels.
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		int height = metrics.heightPixels;
	
		return height;
	}
	public static Button[] sub_cat = null;
	public static int current = 0;
	public static int scroll_pos = 0;
	public static GridView listProducts_ListView = null;
	public static String[] Cities_Names = null;
	public static int status_bar_height = 0;
	public static boolean cleardistrict = false;
	public static String[] Districts_Names = null;
	/**
	 * Builds an unpadded 12-hour stamp: day 5, month index 2 at 14:07:09 gives "5-3-<year> 2:7:9
	 * PM". Calendar.HOUR runs from 0 to 11, so noon prints as "0:0:0 PM".
	 */
	public static String GetDateNow()
	{
		Calendar c = Calendar.getInstance();
		int day = c.get(Calendar.DATE);
		int month = c.get(Calendar.MONTH );
		// Calendar.MONTH counts from 0, so January becomes 1.
		month++;
		int year  = c.get(Calendar.YEAR);
		int hour  = c.get(Calendar.HOUR);
		int minute  = c.get(Calendar.MINUTE);
		int seconds  = c.get(Calendar.SECOND);
		int ampm = c.get(Calendar.AM_PM);
		String AMPM = "AM";
		switch (ampm){
		case 0:
			 AMPM = "AM";
			break;
		case 1:
			 AMPM = "PM";
			break;
		default:
			 AMPM = "AM";
			break;
		}
		String datetime =String.valueOf(day) + "-"+ String.valueOf(month)+"-"+ String.valueOf(year) + " "+ String.valueOf(hour) + ":"+ String.valueOf(minute)+ ":"+ String.valueOf(seconds) + " "+ AMPM;
		
		return datetime;
	}
	public static int GetDevicewidth()
	{
	
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		int width = metrics.widthPixels;
	
		return width;
	}
	public static boolean isloginClicked = false;
	/**
	 * Reads the whole entity as UTF-8 text. The buffer is sized from the declared content length,
	 * or holds 1024 chars when that is unknown (-1) or below 2, and each read takes at most
	 * length - 1 chars. Returns the empty string if an IOException occurs.
	 */
	public static String getResponse(HttpEntity entity) {

		
		String response = "";
		try {
			int length = (int) entity.getContentLength();
			if (length < 2) length = 1024;
			StringBuffer sb = new StringBuffer(length);
			InputStreamReader isr = new InputStreamReader(entity.getContent(),"UTF-8");
			char[] buff = new char[length];
			int cnt;
			while ((cnt = isr.read(buff, 0, length - 1)) > 0) {
				sb.append(buff, 0, cnt);
			}
			response = sb.toString();
			isr.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return response;
	}
	/**
	 * Expects photo as a JSON array of numbers, such as [1,2,3], which Gson turns into bytes.
	 * decodeByteArray returns null when those bytes are not a decodable image.
	 */
	public static Bitmap GetBitmapFromString(String photo)
	{
		Gson gson = new Gson();
		byte[] Photo_bytes = gson.fromJson(photo, byte[].class);

		return BitmapFactory.decodeByteArray(Photo_bytes, 0,
				Photo_bytes.length);
		
	}
	/**
	 * Uses the same JSON parsing as GetBitmapFromString but stops at the raw bytes.
	 */
	public static byte[] GetbyteFromString(String photo)
	{
		Gson gson = new Gson();
		byte[] Photo_bytes = gson.fromJson(photo, byte[].class);

		return Photo_bytes;
		
	}
	/**
	 * Opens a blocking connection, so it cannot run on the main thread, where Android rejects
	 * network calls. Returns null on an IOException or when the stream is not a decodable image.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		Bitmap myBitmap;
		try {
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			myBitmap = BitmapFactory.decodeStream(input);
			input.close();
			connection.disconnect();
			
		} catch (IOException e) {
	        e.printStackTrace();
	        myBitmap = null;
	    }
		return myBitmap;
	}
	public static Bitmap GetBitmapfrombytearray(byte[] Photo_bytes)
	{
		return BitmapFactory.decodeByteArray(Photo_bytes, 0,
				Photo_bytes.length);
		
	}
	
	/**
	 * Returns true when startDate falls on or before endDate, and false when it is later or when
	 * either string fails to parse. DateFormat.parse reads from the start of the string, so
	 * trailing text such as a time part is ignored.
	 */
	public static boolean CheckDates(String startDate,String endDate){
	    SimpleDateFormat dfDate  = new SimpleDateFormat("yyyy-MM-dd");
	    boolean b = false;
	    try
	    {
	        if(dfDate.parse(startDate).before(dfDate.parse(endDate)))
	        {
	            b = true;//If start date is before end date
	        }
	        else if(dfDate.parse(startDate).equals(dfDate.parse(endDate)))
	        {
	                b = true;//If two dates are equal
	        }
	        else
	        {
	            b = false; //If start date is after the end date
	        }
	    }
	    catch (ParseException e)
	    {
	        e.printStackTrace();
	    }
	    return b;
	}

}
