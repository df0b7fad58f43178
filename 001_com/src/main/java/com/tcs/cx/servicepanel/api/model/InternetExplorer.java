/*
 * Local browser set to the IE type; it needs only a driver path.
 */
package com.tcs.cx.servicepanel.api.model;

public class InternetExplorer extends LocalBrowser {
	
	public InternetExplorer(String driverPath) {
		super(BROWSER.IE, driverPath);
	}

}
