/*
 * Mutable record for one benchmark band: five KPI thresholds, the band's share of the sample list,
 * and the score range it awards. GetBenchmarkRange fills the thresholds from the sample at the
 * band's cumulative position. Scoring then walks the bands in list order, stops at the first band
 * whose threshold is at or above the measured value, and interpolates between the hundred-based
 * marks.
 */
package com.tcs.cxplatform.model.performance.benchmark;

public class BenchmarkData {

	/**
	 * KPI thresholds stay 0 until getBenchmarkRange copies them in; a measured value at or below a
	 * threshold falls into this band.
	 */
	private double ttfb;
	private double fvc;
	private double tti;
	private double lt;
	private double flt;
    private double maxrange;
    private double minrange;
    /**
     * Percent of the sample list this band spans. Shares add up in list order, so 50 entries with
     * 10 then 30 give positions 5 and 20.
     */
    private double gdPercentage;
    private double markingSchemeBasedFiveMin;
    private double markingSchemeBasedFiveMax;
    /**
     * Within a band, a value one above the previous threshold scores HundredMax and a value at
     * this threshold scores HundredMin; the first band starts from 0.
     */
    private double markingSchemeBasedHundredMin;
    private double markingSchemeBasedHundredMax;
    private String remarks;
    
	public double getTtfb() {
		return ttfb;
	}
	public void setTtfb(double ttfb) {
		this.ttfb = ttfb;
	}
	public double getFvc() {
		return fvc;
	}
	public void setFvc(double fvc) {
		this.fvc = fvc;
	}
	public double getTti() {
		return tti;
	}
	public void setTti(double tti) {
		this.tti = tti;
	}
	public double getLt() {
		return lt;
	}
	public void setLt(double lt) {
		this.lt = lt;
	}
	public double getFlt() {
		return flt;
	}
	public void setFlt(double flt) {
		this.flt = flt;
	}
	public double getMarkingSchemeBasedFiveMin() {
		return markingSchemeBasedFiveMin;
	}
	public void setMarkingSchemeBasedFiveMin(double markingSchemeBasedFiveMin) {
		this.markingSchemeBasedFiveMin = markingSchemeBasedFiveMin;
	}
	public double getMarkingSchemeBasedHundredMin() {
		return markingSchemeBasedHundredMin;
	}
	public void setMarkingSchemeBasedHundredMin(double markingSchemeBasedHundredMin) {
		this.markingSchemeBasedHundredMin = markingSchemeBasedHundredMin;
	}
	public double getMarkingSchemeBasedFiveMax() {
		return markingSchemeBasedFiveMax;
	}
	public void setMarkingSchemeBasedFiveMax(double markingSchemeBasedFiveMax) {
		this.markingSchemeBasedFiveMax = markingSchemeBasedFiveMax;
	}
	public double getMarkingSchemeBasedHundredMax() {
		return markingSchemeBasedHundredMax;
	}
	public void setMarkingSchemeBasedHundredMax(double markingSchemeBasedHundredMax) {
		this.markingSchemeBasedHundredMax = markingSchemeBasedHundredMax;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public double getGdPercentage() {
		return gdPercentage;
	}
	public void setGdPercentage(double gdPercentage) {
		this.gdPercentage = gdPercentage;
	}
	public double getMaxrange() {
		return maxrange;
	}
	public void setMaxrange(double maxrange) {
		this.maxrange = maxrange;
	}
	public double getMinrange() {
		return minrange;
	}
	public void setMinrange(double minrange) {
		this.minrange = minrange;
	}
	

    
	
	
}
