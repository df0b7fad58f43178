/*
 * Maps five information-level constants to the lowercase values listed for the --info flag in
 * WPD_OPTIONS.
 */
package com.tcs.cxplatform.model.performance;

public enum WPD_INFO_OPTIONS {

	BASIC("basic"),
	GRADE("grade"),
	STATS("stats"),
	COMPS("comps"),
	ALL("all");
	
	private String infoOption;

	private WPD_INFO_OPTIONS(String infoOption) {
		this.infoOption = infoOption;
	}

	public String getInfoOption() {
		return infoOption;
	}

}
