/*
 * Maps five format constants to the lowercase values listed for the --format flag in WPD_OPTIONS.
 */
package com.tcs.cxplatform.model.performance;

public enum WPD_FORMAT_OPTIONS {
	
	JSON("json"),
	XML("xml"),
	PLAIN("plain"),
	TAP("tap"),
	JUNIT("junit");
	
	private String format;

	private WPD_FORMAT_OPTIONS(String format) {
		this.format = format;
	}

	public String getFormat() {
		return format;
	}

}
