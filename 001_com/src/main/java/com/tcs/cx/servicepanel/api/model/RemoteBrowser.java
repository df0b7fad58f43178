/*
 * Browser reached over the network: the BROWSER kind goes to Browser's constructor, and the host
 * and port of its hub are kept here. The no-argument constructor leaves ip null and port zero.
 */
package com.tcs.cx.servicepanel.api.model;

import com.tcs.cxplatform.model.compatibility.Browser;

/**
 * A browser served by a remote WebDriver hub at http://ip:port/wd/hub.
 */
public class RemoteBrowser extends Browser {

	private String ip;
	private int port;

	public RemoteBrowser() {
	}

	public RemoteBrowser(BROWSER browser, String ip, int port) {
		super(browser);
		this.ip = ip;
		this.port = port;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}
