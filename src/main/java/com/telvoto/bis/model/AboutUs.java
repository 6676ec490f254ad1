/*
 * Holds one about-us text, set through either constructor or the setter.
 */
package com.telvoto.bis.model;

public class AboutUs {

	private String AboutUS;

	
	
	
	
	public AboutUs() {
		super();
	}

	public AboutUs(String aboutUS) {
		super();
		AboutUS = aboutUS;
	}

	public String getAboutUS() {
		return AboutUS;
	}

	public void setAboutUS(String aboutUS) {
		AboutUS = aboutUS;
	}

}
