/*
 * Data holder for an accessibility run. CxClient.postAccessiblityRun and updateAccessibilityRun
 * write it to JSON, and every field has a getter and setter so that client's ObjectMapper includes
 * it.
 */
package com.tcs.cx.servicepanel.api.model;

import com.tcs.cx.servicepanel.api.util.ProjectConstants.RUNSTATUS;
import com.tcs.cxplatform.model.compatibility.Browser;

/**
 * One accessibility run of a page as the service records it.
 */
public class AccessibilityRunDto {

	/**
	 * Zero until set. postAccessiblityRun returns the id it reads from the service's answer and
	 * does not store it here.
	 */
	private int id;
	private Browser browser;
	private String serverIp;
	private String targetUrl;
	private RUNSTATUS status;
	/**
	 * Kept as text, so it reaches the service in whatever format the caller wrote it.
	 */
	private String endDateTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Browser getBrowser() {
		return browser;
	}

	public void setBrowser(Browser browser) {
		this.browser = browser;
	}

	public String getServerIp() {
		return serverIp;
	}

	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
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
