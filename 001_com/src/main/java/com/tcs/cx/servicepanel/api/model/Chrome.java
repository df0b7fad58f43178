/*
 * Local browser set to the Chrome type; it needs only a driver path.
 */
package com.tcs.cx.servicepanel.api.model;

public class Chrome extends LocalBrowser{
	
	public Chrome(String driverpath) {
		super(BROWSER.CHROME,driverpath);
		
	}

}
