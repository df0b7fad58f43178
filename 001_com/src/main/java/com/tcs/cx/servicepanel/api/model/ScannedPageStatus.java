/*
 * Records the scan status for one page name and alias name. The constructor sets all three values,
 * and the setters can change them afterwards.
 */
package com.tcs.cx.servicepanel.api.model;

public class ScannedPageStatus {

	private String pageName;

	private String aliasName;

	private boolean scanStatus;

	public ScannedPageStatus(String pageName, String aliasName,
			boolean scanStatus) {
		this.pageName = pageName;
		this.aliasName = aliasName;
		this.scanStatus = scanStatus;
	}

	public String getPageName() {
		return pageName;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public boolean isScanStatus() {
		return scanStatus;
	}

	public void setScanStatus(boolean scanStatus) {
		this.scanStatus = scanStatus;
	}

}
