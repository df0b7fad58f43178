package com.tcs.cxplatform.model.performance.benchmark;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class GetBenchmarkRange {
	private static final Logger logger=Logger.getLogger(GetBenchmarkRange.class.getName());
	/**
	 * Fills each band's KPI fields from the dataList entry at that band's cumulative position, and
	 * returns the same template list, changed in place. An empty dataList throws
	 * IndexOutOfBoundsException.
	 */
	public List<BenchmarkData> getBenchmarkRange(ArrayList<WPTData> dataList, List<BenchmarkData> benchmarkDataTemplate) {
		
		List<Integer> lstPeriod = getPeriods(dataList, benchmarkDataTemplate);
		for(int loopCount=0 ;loopCount<lstPeriod.size();loopCount++){
			// Positions are 1-based counts, hence the -1.
			benchmarkDataTemplate.get(loopCount).setTtfb(dataList.get(lstPeriod.get(loopCount)-1).getTTFB());
			benchmarkDataTemplate.get(loopCount).setFvc(dataList.get(lstPeriod.get(loopCount)-1).getFVC());
			benchmarkDataTemplate.get(loopCount).setLt(dataList.get(lstPeriod.get(loopCount)-1).getLT());
			benchmarkDataTemplate.get(loopCount).setFlt(dataList.get(lstPeriod.get(loopCount)-1).getFLT());
			benchmarkDataTemplate.get(loopCount).setTti(dataList.get(lstPeriod.get(loopCount)-1).getTTI());
		}			
		return benchmarkDataTemplate;
	}


	/**
	 * Weighted average of the five KPI scores, divided by 20. E.g. scores 100, 80, 60, 40, 20 for
	 * TTFB, FVC, LT, FLT, TTI give 2580/40 = 64.5, then 3.225.
	 */
	public double getBenchmarkScore(WPTData wptData, List<BenchmarkData> benchmarkData) {
			double weightedScore = 
			getSpliteScore(KPITYPE.TTFB, wptData.getTTFB(),benchmarkData)*BenchmarkConst.WeightageTTFB
			+ getSpliteScore(KPITYPE.FVC, wptData.getFVC(),benchmarkData)*BenchmarkConst.WeightageFVC
			+ getSpliteScore(KPITYPE.LT, wptData.getLT(),benchmarkData)*BenchmarkConst.WeightageLT
			+ getSpliteScore(KPITYPE.FLT, wptData.getFLT(),benchmarkData)*BenchmarkConst.WeightageFLT
			+ getSpliteScore(KPITYPE.TTI,wptData.getTTI(),benchmarkData)*BenchmarkConst.WeightageTTI;
			double weightedAvg = weightedScore/(BenchmarkConst.WeightageTTFB + BenchmarkConst.WeightageFVC+ BenchmarkConst.WeightageTTI+
					BenchmarkConst.WeightageLT + BenchmarkConst.WeightageFLT);

			return  weightedAvg / 20;
	}

	/**
	 * Rounding the running total, not each share, keeps the last position at count when shares
	 * total 100. E.g. 50 entries with shares 10, 30, 60 give 5, 20, 50. A total that rounds to 0
	 * takes the first entry.
	 */
	private   List<Integer> getPeriods( ArrayList<WPTData> dataList,List<BenchmarkData> benchmarkDataTemplate) {
		long count = dataList.size();
		List<Integer> data = new ArrayList<Integer>();

		double bandSize = 0;
		double currentValue = 0;
		for (BenchmarkData bd : benchmarkDataTemplate) {
			bandSize = count * (bd.getGdPercentage() / 100);
			currentValue += bandSize;
			data.add((int) Math.max(1, Math.round(currentValue)));
		}

		return data;
	}

/**
 * 
 * @param type KPI type for which we need to find score
 * @param kpiValue  value of the current KPI
 */
	private double getSpliteScore(KPITYPE type, double kpiValue,List<BenchmarkData> benchmarkDataTemplate) {

		// Finds the first band whose bound is at least kpiValue, then interpolates linearly from
		// Max marks at that band's lower bound down to Min marks at its upper bound.
		double minRange = 0.0;
		double maxRange = 0.0;
		double minMarking = 0.0;
		double maxMarking =0.0;
		for (BenchmarkData bd :benchmarkDataTemplate) {
			double value=0.0;
			logger.info("Value in getSpliteScore ");
			switch (type) {
			case TTFB:
				 value = bd.getTtfb(); 
				break;
			case LT:
				 value = bd.getLt(); 
				break;
			case FVC:
				 value = bd.getFvc(); 
				break;
			case TTI:
				 value = bd.getTti(); 
				break;
			case FLT:
				 value = bd.getFlt(); 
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
			
				// The next band starts one above this bound, e.g. a bound of 200 makes the next
				// band start at 201. The first band starts at 0.
				minRange = value + 1;
				continue;
			}
		}

		// A value above every band leaves maxRange and both markings at 0, so the result is 0. A
		// zero-width band gives 0/0, i.e. NaN.
		return maxMarking  -  ((kpiValue - minRange)/ (maxRange - minRange)) * (maxMarking - minMarking);
	}

	enum KPITYPE {
		TTFB, FVC, TTI, LT, FLT;

	}

}
