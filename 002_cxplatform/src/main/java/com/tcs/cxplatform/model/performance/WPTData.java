/*
 * Stores a flat record of string values: id, url, domain, location, connectivity, bandwidth,
 * timing readings such as TTFB, firstPaint and loadTime, and waterfall, screenshot and checklist
 * entries, plus a list of VideoFrame objects. It has no logic, so every value is kept exactly as
 * set and any numeric reading must be parsed by whoever reads it.
 */
package com.tcs.cxplatform.model.performance;

import java.util.List;

public class WPTData {

	/**
	 * Every field but videoFrames is a String, so timings and bandwidths arrive unparsed and may
	 * hold any text or null.
	 */
	private String domain;
	private String id;
	private String url;
	private String location;
	private String from;
	private String connectivity;
	private String bwDown;
	private String bwUp;
	private String latency;
	private String completed;
	/**
	 * Named in capitals, so under JavaBeans naming the accessors getTTFB and setTTFB yield the
	 * property name TTFB, unlike the camel-case names of the other fields.
	 */
	private String TTFB;
	private String domInteractive;
	private String firstPaint;
	private String loadTime;
	private String fullyLoaded;
	private String waterfall;
	private String screenShot;
	private String screenShotLoadTime;
	private String screenShotFullLoadTime;
	private String connectionView;
	private String checklist;
	/**
	 * Starts null, not empty, until setVideoFrames is called, so readers must check before
	 * iterating.
	 */
	private List<VideoFrame> videoFrames;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getFrom() {
		return from;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public String getConnectivity() {
		return connectivity;
	}
	public void setConnectivity(String connectivity) {
		this.connectivity = connectivity;
	}
	public String getBwDown() {
		return bwDown;
	}
	public void setBwDown(String bwDown) {
		this.bwDown = bwDown;
	}
	public String getBwUp() {
		return bwUp;
	}
	public void setBwUp(String bwUp) {
		this.bwUp = bwUp;
	}
	public String getLatency() {
		return latency;
	}
	public void setLatency(String latency) {
		this.latency = latency;
	}
	public String getCompleted() {
		return completed;
	}
	public void setCompleted(String completed) {
		this.completed = completed;
	}
	public String getTTFB() {
		return TTFB;
	}
	/**
	 * The parameter spelling tTFB differs from the field, so the assignment needs no this prefix.
	 */
	public void setTTFB(String tTFB) {
		TTFB = tTFB;
	}
	public String getDomInteractive() {
		return domInteractive;
	}
	public void setDomInteractive(String domInteractive) {
		this.domInteractive = domInteractive;
	}
	public String getFirstPaint() {
		return firstPaint;
	}
	public void setFirstPaint(String firstPaint) {
		this.firstPaint = firstPaint;
	}
	public String getLoadTime() {
		return loadTime;
	}
	public void setLoadTime(String loadTime) {
		this.loadTime = loadTime;
	}
	public String getFullyLoaded() {
		return fullyLoaded;
	}
	public void setFullyLoaded(String fullyLoaded) {
		this.fullyLoaded = fullyLoaded;
	}
	public String getWaterfall() {
		return waterfall;
	}
	public void setWaterfall(String waterfall) {
		this.waterfall = waterfall;
	}
	public String getScreenShot() {
		return screenShot;
	}
	public void setScreenShot(String screenShot) {
		this.screenShot = screenShot;
	}
	public String getConnectionView() {
		return connectionView;
	}
	public void setConnectionView(String connectionView) {
		this.connectionView = connectionView;
	}
	public String getChecklist() {
		return checklist;
	}
	public void setChecklist(String checklist) {
		this.checklist = checklist;
	}
	/**
	 * Returns the stored list itself, so changes made through it show up in this object.
	 */
	public List<VideoFrame> getVideoFrames() {
		return videoFrames;
	}
	public void setVideoFrames(List<VideoFrame> videoFrames) {
		this.videoFrames = videoFrames;
	}
	public String getScreenShotLoadTime() {
		return screenShotLoadTime;
	}
	public void setScreenShotLoadTime(String screenShotLoadTime) {
		this.screenShotLoadTime = screenShotLoadTime;
	}
	public String getScreenShotFullLoadTime() {
		return screenShotFullLoadTime;
	}
	public void setScreenShotFullLoadTime(String screenShotFullLoadTime) {
		this.screenShotFullLoadTime = screenShotFullLoadTime;
	}
	public String getDomain() {
		return domain;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	
	
	
	
}
