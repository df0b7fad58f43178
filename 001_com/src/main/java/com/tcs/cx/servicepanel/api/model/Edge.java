/*
 * Local browser set to the Edge type; it needs only a driver path.
 */
package com.tcs.cx.servicepanel.api.model;

public class Edge extends LocalBrowser{
	
	public Edge(String driverpath) {
		super(BROWSER.EDGE,driverpath);
		
	}

}
