package com.tcs.cxplatform.model.performance;

/**
 * One performance defect: its WPD_RULES key and its description.
 */
public class WPDDefect {

	private String key;
	private String description;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
