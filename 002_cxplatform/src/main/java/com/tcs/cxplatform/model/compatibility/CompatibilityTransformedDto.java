/*
 * Gathers the compared data for one screen: a base browser and its version, a tolerance, a page
 * id, lists of TransformedWebNode and version strings keyed by string, and per-key element counts.
 */
package com.tcs.cxplatform.model.compatibility;

import com.tcs.cxplatform.model.Screen;

import java.util.HashMap;
import java.util.List;

public class CompatibilityTransformedDto {
	private Screen screen;
	private String base;
	private String baseBrowserVersion;
	/**
	 * Defaults to 0.0 until setTolerance is called.
	 */
	private double tolerance;

	public String getPageId() {
		return pageId;
	}
	
	public HashMap<String, Integer> getBrowserElmCount() {
		return browserElmCount;
	}


	public void setBrowserElmCount(HashMap<String, Integer> browserElmCount) {
		this.browserElmCount = browserElmCount;
	}


	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	/**
	 * map and browserVersionMap start as empty maps, so callers can put into them through the
	 * getters, whereas browserElmCount stays null until setBrowserElmCount is called.
	 */
	private HashMap<String, List<TransformedWebNode>> map = new HashMap<String, List<TransformedWebNode>>();
	private HashMap<String, String> browserVersionMap = new HashMap<String, String>();
	private String pageId;
	private HashMap<String, Integer> browserElmCount;

	public Screen getScreen() {
		return screen;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
	}

	public String getBase() {
		return base;
	}

	public void setBase(String base) {
		this.base = base;
	}

	public String getBaseBrowserVersion() {
		return baseBrowserVersion;
	}

	public void setBaseBrowserVersion(String baseBrowserVersion) {
		this.baseBrowserVersion = baseBrowserVersion;
	}

	public HashMap<String, String> getBrowserVersionMap() {
		return browserVersionMap;
	}

	public void setBrowserVersionMap(HashMap<String, String> browserVersionMap) {
		this.browserVersionMap = browserVersionMap;
	}

	public HashMap<String, List<TransformedWebNode>> getMap() {
		return map;
	}

	public void setMap(HashMap<String, List<TransformedWebNode>> map) {
		this.map = map;
	}

	public double getTolerance() {
		return tolerance;
	}

	public void setTolerance(double tolerance) {
		this.tolerance = tolerance;
	}
}
