/*
 * Mutable band record for mobile benchmarking: five KPI thresholds, the band's share of the sample
 * list, and the integer score range it awards. A template list of these is built with shares and
 * marks, filled by getBenchmarkRange, then passed to getBenchmarkScore. List order decides where
 * each band's sample position falls and which band a value matches first.
 */
package com.tcs.cxplatform.model.performance.mobilebenchmark;

public class MobileBenchmarkData {
	
	/**
	 * Thresholds are copied from the sample at this band's cumulative position and stay 0 until
	 * that copy happens.
	 */
	private double applaunchTime;
	private double cpu;
	private double ram;
	private double appInternalStorage;
	private double networkStats;
    private int maxrange;
    private int minrange;
    /**
     * Percent of the sample list this band spans. When the shares total 100, the last band lands
     * on the final entry; a total above 100 points past the end of the list and indexing fails.
     */
    private double gdPercentage;
    /**
     * These marks are ints, but getSpliteScore stores them in doubles, so interpolation isn't
     * truncated. A value at the previous band's threshold scores the max, and a value at this
     * band's threshold scores the min.
     */
    private int markingSchemeBasedHundredMin;
    private int markingSchemeBasedHundredMax;
    private String remarks;
    
    public MobileBenchmarkData() {

		
	}
/**
 * Eleven arguments in field order. Thresholds passed here are overwritten when getBenchmarkRange
 * fills the band.
 */
public MobileBenchmarkData(double applaunchTime, double cpu, double ram, double appInternalStorage,
			double networkStats, int maxrange, int minrange, double gdPercentage, int markingSchemeBasedHundredMin,
			int markingSchemeBasedHundredMax, String remarks) {
		super();
		this.applaunchTime = applaunchTime;
		this.cpu = cpu;
		this.ram = ram;
		this.appInternalStorage = appInternalStorage;
		this.networkStats = networkStats;
		this.maxrange = maxrange;
		this.minrange = minrange;
		this.gdPercentage = gdPercentage;
		this.markingSchemeBasedHundredMin = markingSchemeBasedHundredMin;
		this.markingSchemeBasedHundredMax = markingSchemeBasedHundredMax;
		this.remarks = remarks;
	}
	public double getApplaunchTime() {
		return applaunchTime;
	}
	public void setApplaunchTime(double applaunchTime) {
		this.applaunchTime = applaunchTime;
	}
	public double getCpu() {
		return cpu;
	}
	public void setCpu(double cpu) {
		this.cpu = cpu;
	}
	public double getRam() {
		return ram;
	}
	public void setRam(double ram) {
		this.ram = ram;
	}
	public double getAppInternalStorage() {
		return appInternalStorage;
	}
	public void setAppInternalStorage(double appInternalStorage) {
		this.appInternalStorage = appInternalStorage;
	}
	public double getNetworkStats() {
		return networkStats;
	}
	public void setNetworkStats(double networkStats) {
		this.networkStats = networkStats;
	}
	public int getMaxrange() {
		return maxrange;
	}
	public void setMaxrange(int maxrange) {
		this.maxrange = maxrange;
	}
	public int getMinrange() {
		return minrange;
	}
	public void setMinrange(int minrange) {
		this.minrange = minrange;
	}
	public double getGdPercentage() {
		return gdPercentage;
	}
	public void setGdPercentage(double gdPercentage) {
		this.gdPercentage = gdPercentage;
	}
	public int getMarkingSchemeBasedHundredMin() {
		return markingSchemeBasedHundredMin;
	}
	public void setMarkingSchemeBasedHundredMin(int markingSchemeBasedHundredMin) {
		this.markingSchemeBasedHundredMin = markingSchemeBasedHundredMin;
	}
	public int getMarkingSchemeBasedHundredMax() {
		return markingSchemeBasedHundredMax;
	}
	public void setMarkingSchemeBasedHundredMax(int markingSchemeBasedHundredMax) {
		this.markingSchemeBasedHundredMax = markingSchemeBasedHundredMax;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	
}
