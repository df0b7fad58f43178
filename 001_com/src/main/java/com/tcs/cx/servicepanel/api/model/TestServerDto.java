/*
 * Data holder for a test machine. CxClient.gettestServer reads it from JSON and postBrowserStatus
 * writes it back. That client's mapper ignores unknown JSON properties, so only these six fields
 * are kept from an answer.
 */
package com.tcs.cx.servicepanel.api.model;

import com.tcs.cxplatform.model.compatibility.Browser.BROWSER;
import com.tcs.cxplatform.model.compatibility.Browser.BROWSERSTATUS;

/**
 * A test machine registered on the service for one browser: its OS, browser version, driver path
 * and whether it is busy.
 */
public class TestServerDto {

	/**
	 * Zero unless the JSON that was read carries an id.
	 */
	private int id;
	private BROWSER browser;
	private String browserVersion;
	private String operatingSystem;
	private String driverPath;
	/**
	 * Busy or free state of the machine. postBrowserStatus sends the whole object, so this field
	 * is changed before posting to report another state.
	 */
	private BROWSERSTATUS status;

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

	public String getOperatingSystem() {
		return operatingSystem;
	}

	public void setOperatingSystem(String operatingSystem) {
		this.operatingSystem = operatingSystem;
	}

	public String getDriverPath() {
		return driverPath;
	}

	public void setDriverPath(String driverPath) {
		this.driverPath = driverPath;
	}

	public BROWSERSTATUS getStatus() {
		return status;
	}

	public void setStatus(BROWSERSTATUS status) {
		this.status = status;
	}
}
