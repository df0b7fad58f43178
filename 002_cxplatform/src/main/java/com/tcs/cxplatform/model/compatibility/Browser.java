package com.tcs.cxplatform.model.compatibility;

import java.io.Serializable;

/**
 * A browser a page is run or scanned in: its type, version and the operating system it runs on.
 */
public class Browser implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum BROWSER {
		CHROME, FIREFOX, SAFARI, EDGE, IE
	}

	public enum BROWSERSTATUS {
		BUSY, FREE
	}

	private BROWSER browser;

	private String version;

	private String os;

	public Browser() {
		super();
	}

	public Browser(BROWSER browser) {
		super();
		this.browser = browser;
	}

	public BROWSER getBrowser() {
		return browser;
	}

	public void setBrowser(BROWSER browser) {
		this.browser = browser;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}
}
