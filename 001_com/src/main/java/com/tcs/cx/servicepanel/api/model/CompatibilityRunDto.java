/*
 * Data holder for a compatibility run, written to JSON by CxClient.postCompatibilityRun and
 * updateCompatibilityRun. The browser is kept as a free-text name and version, not as a Browser
 * object.
 */
package com.tcs.cx.servicepanel.api.model;

import com.tcs.cx.servicepanel.api.util.ProjectConstants.RUNSTATUS;

/**
 * One compatibility run of a page in one browser as the service records it.
 */
public class CompatibilityRunDto {

	/**
	 * Zero until set. postCompatibilityRun hands back the id the service assigns as its return
	 * value and does not set it in this object.
	 */
	private int id;
	private String browserName;
	private String browserVersion;
	private String serverIp;
	private RUNSTATUS status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBrowserName() {
		return browserName;
	}

	public void setBrowserName(String browserName) {
		this.browserName = browserName;
	}

	public String getBrowserVersion() {
		return browserVersion;
	}

	public void setBrowserVersion(String browserVersion) {
		this.browserVersion = browserVersion;
	}

	public String getServerIp() {
		return serverIp;
	}

	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}

	public RUNSTATUS getStatus() {
		return status;
	}

	public void setStatus(RUNSTATUS status) {
		this.status = status;
	}
}
