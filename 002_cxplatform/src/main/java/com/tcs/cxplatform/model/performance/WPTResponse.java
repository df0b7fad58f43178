/*
 * Wraps a WPTData result with a boolean status flag; they stay false and null until set.
 */
package com.tcs.cxplatform.model.performance;

public class WPTResponse {

	private boolean status;
	private WPTData wptData;
	
	public boolean isStatus() {
		return status;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	public WPTData getWptData() {
		return wptData;
	}
	public void setWptData(WPTData wptData) {
		this.wptData = wptData;
	}

}
