/*
 * Carries one ad's serial and version with its image as raw bytes, a decoded Bitmap, or both. Each
 * constructor that takes an image fills one form and leaves the other null until its setter runs.
 */
package com.telvoto.bis.model;

import android.graphics.Bitmap;

public class Ads {
	
	private String Serial;
	private String Version;
	private byte[] Photo;
	private Bitmap photoBitmap ;

	
	
	
	
	public Ads() {
		super();
	}
	public Ads(String serial, String version, byte[] photo) {
		super();
		Serial = serial;
		Version = version;
		Photo = photo;
	}
	public String getSerial() {
		return Serial;
	}



	public void setSerial(String serial) {
		Serial = serial;
	}



	public String getVersion() {
		return Version;
	}



	public void setVersion(String version) {
		Version = version;
	}



	



	
	
	/**
	 * Fills photoBitmap and leaves Photo null; the byte[] constructor does the reverse.
	 */
	public Ads(String serial, String version, Bitmap photoBitmap) {
		super();
		Serial = serial;
		Version = version;
		this.photoBitmap = photoBitmap;
	}
	public Bitmap getPhotoBitmap() {
		return photoBitmap;
	}
	public void setPhotoBitmap(Bitmap photoBitmap) {
		this.photoBitmap = photoBitmap;
	}
	public byte[] getPhoto() {
		return Photo;
	}
	public void setPhoto(byte[] photo) {
		Photo = photo;
	}
	
	
	
	
	
}
