/*
 * One measured page sample with five timing KPIs. GetBenchmarkRange reads lists of these as band
 * sources and scores single samples against the filled bands.
 */
package com.tcs.cxplatform.model.performance.benchmark;

public class WPTData {

	private double TTFB;
	private double FVC;
	private double TTI;
	private double LT;
	private double FLT;

	/**
	 * Arguments come in the order TTFB, LT, FVC, FLT, TTI, which is not the field order.
	 */
	public WPTData(double tTFB, double lT, double fVC, double fLT, double tTI) {

		super();
		TTFB = tTFB;
		FVC = fVC;
		TTI = tTI;
		LT = lT;
		FLT = fLT;
	}

	public WPTData() {
		super();

	}

	public double getTTFB() {
		return TTFB;
	}

	public void setTTFB(double tTFB) {
		TTFB = tTFB;
	}

	public double getFVC() {
		return FVC;
	}

	public void setFVC(double fVC) {
		FVC = fVC;
	}

	public double getTTI() {
		return TTI;
	}

	public void setTTI(double tTI) {
		TTI = tTI;
	}

	public double getLT() {
		return LT;
	}

	public void setLT(double lT) {
		LT = lT;
	}

	public double getFLT() {
		return FLT;
	}

	public void setFLT(double fLT) {
		FLT = fLT;
	}

}
