package com.tcs.cx.servicepanel.api.model;

import com.tcs.cx.servicepanel.api.util.ProjectConstants.RUNSTATUS;
import com.tcs.cxplatform.model.compatibility.Browser.BROWSER;

/**
 * One functional run of a scenario as the service records it: its id, the browser, the machine it
 * ran on, its status and when it ended.
 */
public class FunctionalRunDto {

	private int id;
	private BROWSER browser;
	private String browserVersion;
	private String serverIp;
	private RUNSTATUS status;
	private String endDateTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public BROWSER getBrowser() {
		return browser;
	}

	public void setBrowser(BROWSER browser) {
		this.browser = browser;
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

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}
}
