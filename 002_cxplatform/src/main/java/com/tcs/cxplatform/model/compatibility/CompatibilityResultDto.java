/*
 * Ties a Screen, a Browser and a WebNode together as one compatibility result, with an optional
 * page id and browser version.
 */
package com.tcs.cxplatform.model.compatibility;

import com.tcs.cxplatform.model.Screen;

public class CompatibilityResultDto{
	private Screen screen;
	private Browser browser;
	public String getPageId() {
		return pageId;
	}
	public void setPageId(String pageId) {
		this.pageId = pageId;
	}
	private String pageId;
	private WebNode node;
	/**
	 * pageId and broswserVersion are set by neither constructor and stay null until their setters
	 * run.
	 */
	public CompatibilityResultDto(Screen screen, Browser browser, WebNode node) {
		super();
		this.screen = screen;
		this.browser = browser;
		this.node = node;
	}
	public Screen getScreen() {
		return screen;
	}
	public void setScreen(Screen screen) {
		this.screen = screen;
	}
	public WebNode getNode() {
		return node;
	}
	public void setNode(WebNode node) {
		this.node = node;
	}
	
	public CompatibilityResultDto() {
		super();
	}
	private String broswserVersion;
	
	public Browser getBrowser() {
		return browser;
	}
	public void setBrowser(Browser browser) {
		this.browser = browser;
	}
	public String getBroswserVersion() {
		return broswserVersion;
	}
	public void setBroswserVersion(String broswserVersion) {
		this.broswserVersion = broswserVersion;
	}
	
}
