package com.telvoto.bis.data;

/**
 * The address of a request that HttpManager fetches.
 */
public class RequestPackage {

	private String uri;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
}
