/*
 * Scores a mobile app sample against bands built from a list of samples. getBenchmarkRange copies
 * into each band of a template list the five KPI values of the sample at that band's cumulative
 * share of the list. getBenchmarkScore then places each KPI of one sample in the first band whose
 * threshold it doesn't exceed, interpolates that band's marks, and combines the five results with
 * BenchmarkConstMobile weights. The template list is changed in place and must be filled before
 * scoring; otherwise every threshold is 0.
 */
package com.tcs.cxplatform.model.performance.mobilebenchmark;

import java.util.ArrayList;
import java.util.List;

public class GetBenchmarkRangeMobile {
	/**
	 * Changes the given template in place and returns it. Each band reads the entry at the 1-based
	 * position from getPeriods. An empty list, or a first position that rounds to 0 (4 entries
	 * with a first share of 10 gives 0.4), indexes -1 and throws IndexOutOfBoundsException.
	 */
	public List<MobileBenchmarkData> getBenchmarkRange(ArrayList<MPTData> dataList, List<MobileBenchmarkData> benchmarkDataTemplate) {
		
		List<Integer> lstPeriod = getPeriods(dataList, benchmarkDataTemplate);
		for(int loopCount=0 ;loopCount<lstPeriod.size();loopCount++){
			benchmarkDataTemplate.get(loopCount).setApplaunchTime((dataList.get(lstPeriod.get(loopCount)-1).getAppLaunchTime()));
			benchmarkDataTemplate.get(loopCount).setAppInternalStorage(dataList.get(lstPeriod.get(loopCount)-1).getAppInternalStorage());
			benchmarkDataTemplate.get(loopCount).setCpu(dataList.get(lstPeriod.get(loopCount)-1).getCpu());
			benchmarkDataTemplate.get(loopCount).setRam(dataList.get(lstPeriod.get(loopCount)-1).getRam());
			benchmarkDataTemplate.get(loopCount).setNetworkStats(dataList.get(lstPeriod.get(loopCount)-1).getNetWorkStats());
			
		}			
		return benchmarkDataTemplate;
	}


	/**
	 * Each KPI score uses the bands' HundredMin..HundredMax scale; dividing the weighted average
	 * by 20 maps marks of 0..100 onto 0..5.
	 */
	public double getBenchmarkScore(MPTData mptData, List<MobileBenchmarkData> benchmarkData) {
			double weightedScore = 
					getSpliteScore(KPITYPE.AppLaunchTime, mptData.getAppLaunchTime(),benchmarkData)* BenchmarkConstMobile.AppLaunchTime
			+  getSpliteScore(KPITYPE.AppInternalStorage, mptData.getAppInternalStorage(),benchmarkData)* BenchmarkConstMobile.AppInternalStorage
			+  getSpliteScore(KPITYPE.CPU, mptData.getCpu(),benchmarkData)*  BenchmarkConstMobile.CPU
			+  getSpliteScore(KPITYPE.RAM,mptData.getRam(),benchmarkData)*   BenchmarkConstMobile.RAM
			+  getSpliteScore(KPITYPE.NetWorkStats, mptData.getNetWorkStats(),benchmarkData)* BenchmarkConstMobile.NetWorkStats;
			double weightedAvg = weightedScore/(BenchmarkConstMobile.AppLaunchTime + BenchmarkConstMobile.AppInternalStorage
					+ BenchmarkConstMobile.CPU+
					BenchmarkConstMobile.RAM + BenchmarkConstMobile.NetWorkStats);
			double score=  weightedAvg / 20;

			// Rounds to the nearest half: 3.3 gives round(6.6)/2 = 3.5, and 3.2 gives round(6.4)/2
			// = 3.0.
			return Math.round(score * 2)/2.0;
	}

	/**
	 * Turns shares into cumulative 1-based positions by rounding the running total. For example,
	 * 20 entries with shares 25, 25 and 50 give 5, 10 and 20.
	 */
	private   List<Integer> getPeriods( ArrayList<MPTData> dataList,List<MobileBenchmarkData> benchmarkDataTemplate) {
		long count = dataList.size();
		List<Integer> data = new ArrayList<Integer>();

		double bandSize = 0;
		double currentValue = 0;
		for (MobileBenchmarkData bd : benchmarkDataTemplate) {
			bandSize = count * (bd.getGdPercentage() / 100);
			currentValue += bandSize;
			// A running total below 0.5 rounds to position 0.
			data.add((int) Math.round(currentValue));
		}

		return data;
	}

/**
 * 
 * @param type KPI type for which we need to find score
 * @param kpiValue  value of the current KPI
 */
	private double getSpliteScore(KPITYPE type, double kpiValue,List<MobileBenchmarkData> benchmarkDataTemplate) {

		// minRange holds the previous band's threshold and stays 0 for the first band.
		double minRange = 0.0;
		double maxRange = 0.0;
		double minMarking = 0.0;
		double maxMarking =0.0;
		double val=0.0;
		// The first band in list order whose threshold is at or above kpiValue wins, so the bands
		// are expected in rising threshold order.
		for (MobileBenchmarkData bd :benchmarkDataTemplate) {
			double value=0.0;
			switch (type) {
			case AppLaunchTime:
				 value = bd.getApplaunchTime(); 
				break;
			case AppInternalStorage:
				 value = bd.getAppInternalStorage(); 
				break;
			case CPU:
				 value = bd.getCpu(); 
				break;
			case RAM:
				 value = bd.getRam(); 
				break;
			case NetWorkStats:
				 value = bd.getNetworkStats(); 
				break;
			default:
				 value = 0; 
				break;
				
			}
		
			if (kpiValue <= value) {
				maxRange =value;
				minMarking = bd.getMarkingSchemeBasedHundredMin();
				maxMarking = bd.getMarkingSchemeBasedHundredMax(); 
				break;

			} else {
			
				// If no band matches, both marks stay 0 and the method returns 0.
				minRange = value;
				continue;
			}
		}
		
		// A zero-width band, such as a first band with threshold 0, leaves val at 0 and awards
		// HundredMax.
		if(maxRange-minRange !=0) val=((kpiValue - minRange)/ (maxRange - minRange));


		// With a previous threshold of 2, a band threshold of 4, marks 60..80 and kpiValue 3, val
		// is 0.5 and the score is 80 - 0.5*20 = 70.
		return maxMarking  -  (val) * (maxMarking - minMarking);
	}

	/**
	 * Chooses which MobileBenchmarkData field getSpliteScore reads as the band threshold.
	 */
	enum KPITYPE {
		AppLaunchTime, AppInternalStorage, CPU, RAM, NetWorkStats;

	}

}
