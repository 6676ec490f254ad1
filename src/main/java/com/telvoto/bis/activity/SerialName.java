package com.telvoto.bis.activity;

/**
 * One choice of the support request lists: its serial and the name shown.
 */
public class SerialName {

	private String Serial;
	private String Name;

	public SerialName(String serial, String name) {
		Serial = serial;
		Name = name;
	}

	public String getSerial() {
		return Serial;
	}

	public String getName() {
		return Name;
	}
}
