/*
 * Local browser set to the Firefox type; it needs only a driver path.
 */
package com.tcs.cx.servicepanel.api.model;

public class Firefox extends LocalBrowser{
	
	public Firefox(String driverpath) {
		super(BROWSER.FIREFOX,driverpath);
		
	}

}
