/*
 * Holds one set of contact channels: mobile, email, website and four social-network entries, each
 * a string with a getter and a setter.
 */
package com.telvoto.bis.model;

public class ContactUS {
	private String Mobile;
	private String Facebook;
	private String Email;
	private String instagram;
	private String Website;
	private String Youtube;
	private String Twitter;
	public ContactUS() {
		super();
	}
	/**
	 * Parameters run email, facebook, mobile, twitter, website, instagram, youtube, which differs
	 * from the field order, so positional arguments must follow this list; for example, the first
	 * argument lands in Email, not Mobile.
	 */
	public ContactUS( String email, String facebook, String mobile,
			String twitter, String website, String instagram, String youtube) {
		super();
		Mobile = mobile;
		Facebook = facebook;
		Email = email;
		this.instagram = instagram;
		Website = website;
		Youtube = youtube;
		Twitter =twitter;
	}
	
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getTwitter() {
		return Twitter;
	}
	public void setTwitter(String twitter) {
		Twitter = twitter;
	}
	public String getFacebook() {
		return Facebook;
	}
	public void setFacebook(String facebook) {
		Facebook = facebook;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	
	public String getWebsite() {
		return Website;
	}
	public void setWebsite(String website) {
		Website = website;
	}
	public String getYoutube() {
		return Youtube;
	}
	public void setYoutube(String youtube) {
		Youtube = youtube;
	}
	/**
	 * instagram is the only lowercase field, so the constructor and setter qualify it with this to
	 * get past the same-named parameter.
	 */
	public String getInstagram() {
		return instagram;
	}
	public void setInstagram(String instagram) {
		this.instagram = instagram;
	}
	 
}
