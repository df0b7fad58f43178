/*
 * One mobile app sample with five measurements. GetBenchmarkRangeMobile reads lists of these as
 * band sources and scores a single sample against the filled bands.
 */
package com.tcs.cxplatform.model.performance.mobilebenchmark;

public class MPTData {
	 /**
	  * Each value is compared to the band thresholds with <=, so lower values fall into earlier
	  * bands and score within those bands' marks.
	  */
	 private double appLaunchTime;
	 private double cpu;
	 private double ram;
	 private double appInternalStorage;
	 private double netWorkStats;
	 
		public MPTData() {
			super();

		}

/**
 * Arguments follow field order: launch time, CPU, RAM, internal storage, network stats.
 */
public MPTData(double appLaunchTime, double cpu, double ram, double appInternalStorage, double netWorkStats) {
	super();
	this.appLaunchTime = appLaunchTime;
	this.cpu = cpu;
	this.ram = ram;
	this.appInternalStorage = appInternalStorage;
	this.netWorkStats = netWorkStats;
}

public double getAppLaunchTime() {
	return appLaunchTime;
}

public void setAppLaunchTime(double appLaunchTime) {
	this.appLaunchTime = appLaunchTime;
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

/**
 * Named getNetWorkStats here, while the band setter is setNetworkStats; getBenchmarkRange copies
 * the value across.
 */
public double getNetWorkStats() {
	return netWorkStats;
}

public void setNetWorkStats(double netWorkStats) {
	this.netWorkStats = netWorkStats;
}

	 

}
