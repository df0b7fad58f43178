/*
 * Holds a boolean status flag beside a WPDData payload; nothing here ties the flag to the payload.
 */
package com.tcs.cxplatform.model.performance;

public class WPDReposne {

private boolean status;
private WPDData wpdData;

public boolean isStatus() {
	return status;
}
public void setStatus(boolean status) {
	this.status = status;
}
public WPDData getWpdData() {
	return wpdData;
}
public void setWpdData(WPDData wpdData) {
	this.wpdData = wpdData;
}

}
