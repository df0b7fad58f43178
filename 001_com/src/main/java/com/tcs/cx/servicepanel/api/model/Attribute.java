package com.tcs.cx.servicepanel.api.model;

/**
 * One attribute of a page element in the page object repository.
 */
public class Attribute {

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
