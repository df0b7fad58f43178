package com.tcs.cxplatform.model;

import java.io.Serializable;

/**
 * A page that was checked: its name (the page title) and its endpoint (the URL).
 */
public class Screen implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;

	private String endpoint;

	public Screen() {
		super();
	}

	public Screen(String name, String endpoint) {
		super();
		this.name = name;
		this.endpoint = endpoint;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEndpoint() {
		return endpoint;
	}

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}
}
