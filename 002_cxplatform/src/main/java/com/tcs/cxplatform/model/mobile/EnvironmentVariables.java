/*
 * Mutable holder for an APK's name and path plus four integer counters, each exposed both as a
 * public field and through get/set methods; no method here computes or checks a value.
 */
package com.tcs.cxplatform.model.mobile;

import java.util.logging.Logger;

public class EnvironmentVariables {
	private static final Logger logger = Logger.getLogger(EnvironmentVariables.class.getName());
	public String APKName;
	public String APKPath;
	public int startIndex;
	public int endIndex;
	public int flag;
	public int clickCount;
	/**
	 * @return the APKName
	 */
	public String getAPKName() {
		return APKName;
	}

	/**
	 * @param APKName the APKName to set
	 */
	public void setAPKName(String APKName) {
		this.APKName = APKName;
	}

	/**
	 * @return the APKPath
	 */
	public String getAPKPath() {
		return APKPath;
	}

	/**
	 * @param APKPath the APKPath to set
	 */
	public void setAPKPath(String APKPath) {
		// Logs a fixed message, not the path; assigning the public field directly skips this log
		// line.
		this.APKPath = APKPath;
		logger.info("env path print");
	}
	public int getstartIndex() {
		return startIndex;
	}
	public void setstartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
	public int getendIndex() {
		return endIndex;
	}
	public void setendIndex(int endIndex) {
		this.endIndex = endIndex;
	}
	
	public int getflag() {
		return flag;
	}
	public void setflag(int flag) {
		this.flag = flag;
	}
	
	public int getclickCount() {
		return clickCount;
	}
	public void setclickCount(int clickCount) {
		this.clickCount = clickCount;
	}
}
