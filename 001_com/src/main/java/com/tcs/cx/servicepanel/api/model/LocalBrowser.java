/*
 * Adds local launch settings to the platform browser model: a profile name, a binary path and a
 * driver path. Each constructor records the current operating system by passing the lower-cased
 * os.name system property to setOs. It skips that call when the property is absent.
 */
package com.tcs.cx.servicepanel.api.model;

import com.tcs.cxplatform.model.compatibility.Browser;

public class LocalBrowser extends Browser {

	private String profileName;
	private String binaryPath;
	private String driverPath;

	/**
	 * The paths and profile start as empty strings, so getters return "" rather than null.
	 */
	public LocalBrowser() {
		binaryPath = "";
		driverPath = "";
		profileName = "";
		// For example, an os.name of "Windows 10" is passed on as "windows 10".
		if(System.getProperty("os.name")!=null)
		setOs(System.getProperty("os.name").toLowerCase());
	}
	
	public LocalBrowser(BROWSER browser) {
		super(browser);
		binaryPath = "";
		driverPath = "";
		profileName = "";
		if(System.getProperty("os.name")!=null)
		setOs(System.getProperty("os.name").toLowerCase());
	}

	public LocalBrowser(BROWSER browser, String driverPath) {
		super(browser);
		this.binaryPath = "";
		this.driverPath = driverPath;
		this.profileName = "";
		if(System.getProperty("os.name")!=null)
		setOs(System.getProperty("os.name").toLowerCase());
	}

	/**
	 * Unlike the other constructors, this one does not set driverPath, so it stays null.
	 */
	public LocalBrowser(BROWSER browser, String profileName, String binaryPath) {
		super(browser);
		this.profileName = profileName;
		this.binaryPath = binaryPath;
		if(System.getProperty("os.name")!=null)
		setOs(System.getProperty("os.name").toLowerCase());
	}

	public String getProfileName() {
		return profileName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public String getBinaryPath() {
		return binaryPath;
	}

	public void setBinaryPath(String binaryPath) {
		this.binaryPath = binaryPath;
	}

	public String getDriverPath() {
		return driverPath;
	}

	public void setDriverPath(String driverPath) {
		this.driverPath = driverPath;
	}

}
