package com.telvoto.bis.model;

/**
 * One service as the services list reads it.
 */
public class Services {

	private String ImageURL;
	private String Name;
	private String Description;
	private String ServicesID;
	private String Serial;

	public Services(String imageURL, String name, String description,
			String servicesID, String serial) {
		ImageURL = imageURL;
		Name = name;
		Description = description;
		ServicesID = servicesID;
		Serial = serial;
	}

	public String getImageURL() {
		return ImageURL;
	}

	public String getName() {
		return Name;
	}

	public String getDescription() {
		return Description;
	}

	public String getSerial() {
		return Serial;
	}
}
