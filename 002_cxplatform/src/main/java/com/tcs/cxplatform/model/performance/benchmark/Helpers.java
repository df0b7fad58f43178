/*
 * Turns a list of WPTData timing samples into ten graded benchmark rows, and also supplies fixed
 * sample inputs and a fixed set of rows. getBenchmarkData sorts copies of the input by each of
 * five metrics through sortDataList. It then walks ten bands whose sizes follow a bell-shaped
 * table of percentages, taking from each sorted copy the value at the end of the band. Each row
 * also carries a grade range on a five-point and a hundred-point scale, plus a remark.
 * getAllSampleData supplies 348 entries that can feed getBenchmarkData, and getFullBenchmarkData
 * returns ten ready-made rows with the same grades; the methods are static and share no state
 * besides the logger.
 */
package com.tcs.cxplatform.model.performance.benchmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Has no instance fields, so every call works only on its arguments and builds fresh lists.
 */
public class Helpers {
	/**
	 * Log4j logger used by getBenchmarkData; it only receives fixed debug text, never list sizes
	 * or index values.
	 */
	private final static Logger logger = Logger
			.getLogger(Helpers.class.getName());
	
	/**
	 * Builds ten BenchmarkData rows, one per band, ordered from the band labelled Best to the band
	 * labelled Poor. All sorting happens on a copy, so the input list keeps its order. For each
	 * band, each timing field comes from the last entry that band reaches in that metric's own
	 * ascending order, so one row can mix values from different WPTData entries. When isStaticData
	 * is true, the TTI field comes from a fixed table keyed on the remark instead of from the
	 * data. The input needs at least 100 entries, as traced at the band size step.
	 */
	public static List<BenchmarkData> getBenchmarkData( List<WPTData> wptDatas, boolean isStaticData){
		
		// Copying first leaves the caller's list in its original order; a null list fails here
		// with a NullPointerException from the ArrayList constructor.
		List<WPTData> dataList = new ArrayList<WPTData>(wptDatas);

		// Each sort is followed by a snapshot copy because dataList is sorted again in place on
		// the next step; if the lists merely referred to dataList, all five would end up in TTI
		// order. Collections.sort is stable, so entries tied on TTFB keep their order from the
		// incoming list.
		sortDataList(dataList, 1);
		List<WPTData> ttfbSortedList = new ArrayList<WPTData>(dataList);

		// Ties on LT keep the TTFB order left by the previous sort, because the sort is stable and
		// works on the list as it was just left.
		sortDataList(dataList, 2);
		List<WPTData> ltSortedList = new ArrayList<WPTData>(dataList);

		sortDataList(dataList, 3);
		List<WPTData> fvcSortedList = new ArrayList<WPTData>(dataList);

		sortDataList(dataList, 4);
		List<WPTData> fltSortedList = new ArrayList<WPTData>(dataList);

		// Index 5 falls through to the TTI comparison in sortDataList; after this step dataList
		// stays in TTI order, and below only its size is used.
		sortDataList(dataList, 5);
		List<WPTData> ttiSortedList = new ArrayList<WPTData>(dataList);

		logger.debug("WPTDatalist size" );

		// Share of the entries, in percent, that each of the ten bands takes, from Best to Poor.
		// The values add up to 97.7, so with the 348 sample entries the bands cover positions 0 to
		// 339, and positions 340 to 347 are not read in any metric.
		Double[] gaussianPercentages = { 0.5, 1.6, 4.4, 9.2, 15.0, 19.2, 19.2,
				15.0, 9.2, 4.4 };
		
		// Filled in band order, so index i of the result is the row for gaussianPercentages[i].
		List<BenchmarkData> benchmarkDatas = new ArrayList<BenchmarkData>();
		// Count of entries already covered by earlier bands; the current band spans positions
		// lastVal to lastVal + currentVal - 1 in each sorted list.
		int lastVal = 0;
		for (int i = 0; i < gaussianPercentages.length; i++) {
			BenchmarkData benchmarkData = new BenchmarkData();
			// Band size, rounded half up by Math.round. With 348 entries, the first band gets 348
			// * 0.5 / 100 = 1.74, rounded to 2, and the fourth gets 348 * 9.2 / 100 = 32.016,
			// rounded to 32. With fewer than 100 entries the first band rounds to 0, so the index
			// below becomes -1 and get throws IndexOutOfBoundsException; an empty list fails the
			// same way. A later band that rounds to 0 reads the same position as the band before
			// it.
			int currentVal = (int) Math.round((dataList.size() * gaussianPercentages[i]) / 100);

			// Grade range and remark depend only on the band number: bands 0 to 2 are Best, 3 and
			// 4 Good, 5 and 6 Average, 7 and 8 Below Average, and 9 Poor. Bands 0 to 2 share one
			// range and bands 3 and 4 share one. From then on each band's five-point range drops
			// by 0.5 and its hundred-point range by 10, except band 9, whose hundred-point range
			// runs from 40 down to 20.
			if (i == 0 || i == 1 || i == 2) {
				benchmarkData.setMarkingSchemeBasedFiveMax(5.0);
				benchmarkData.setMarkingSchemeBasedFiveMin(4.5);
				benchmarkData.setMarkingSchemeBasedHundredMax(100.0);
				benchmarkData.setMarkingSchemeBasedHundredMin(90.0);
				benchmarkData.setRemarks("Best");
			} else if (i == 3 || i == 4) {
				benchmarkData.setMarkingSchemeBasedFiveMax(4.5);
				benchmarkData.setMarkingSchemeBasedFiveMin(4.0);
				benchmarkData.setMarkingSchemeBasedHundredMax(90.0);
				benchmarkData.setMarkingSchemeBasedHundredMin(80.0);
				benchmarkData.setRemarks("Good");
			} else if (i == 5) {
				benchmarkData.setMarkingSchemeBasedFiveMax(4.0);
				benchmarkData.setMarkingSchemeBasedFiveMin(3.5);
				benchmarkData.setMarkingSchemeBasedHundredMax(80.0);
				benchmarkData.setMarkingSchemeBasedHundredMin(70.0);
				benchmarkData.setRemarks("Average");
			} else if (i == 6) {
				benchmarkData.setMarkingSchemeBasedFiveMax(3.5);
				benchmarkData.setMarkingSchemeBasedFiveMin(3.0);
				benchmarkData.setMarkingSchemeBasedHundredMax(70.0);
				benchmarkData.setMarkingSchemeBasedHundredMin(60.0);
				benchmarkData.setRemarks("Average");
			} else if (i == 7) {
				benchmarkData.setMarkingSchemeBasedFiveMax(3.0);
				benchmarkData.setMarkingSchemeBasedFiveMin(2.5);
				benchmarkData.setMarkingSchemeBasedHundredMax(60.0);
				benchmarkData.setMarkingSchemeBasedHundredMin(50.0);
				benchmarkData.setRemarks("Below Average");
			} else if (i == 8) {
				benchmarkData.setMarkingSchemeBasedFiveMax(2.5);
				benchmarkData.setMarkingSchemeBasedFiveMin(2.0);
				benchmarkData.setMarkingSchemeBasedHundredMax(50.0);
				benchmarkData.setMarkingSchemeBasedHundredMin(40.0);
				benchmarkData.setRemarks("Below Average");
			} else if (i == 9) {
				benchmarkData.setMarkingSchemeBasedFiveMax(2.0);
				benchmarkData.setMarkingSchemeBasedFiveMin(1.5);
				benchmarkData.setMarkingSchemeBasedHundredMax(40.0);
				benchmarkData.setMarkingSchemeBasedHundredMin(20.0);
				benchmarkData.setRemarks("Poor");
			}

			// These two debug lines print only fixed labels, not the values of lastVal or
			// currentVal.
			logger.debug("Last val" );
			logger.debug("Curr Val" );

			// Stores the band's configured percentage, not the rounded entry count actually used.
			benchmarkData.setGdPercentage(gaussianPercentages[i]);
			// Position lastVal + currentVal - 1 is the last entry inside the current band, so each
			// timing is the band's upper edge in ascending order. With 348 entries, band 0 reads 0
			// + 2 - 1 = 1, band 1 reads 2 + 6 - 1 = 7, band 2 reads 8 + 15 - 1 = 22 and band 3
			// reads 23 + 32 - 1 = 54.
			benchmarkData.setTtfb(ttfbSortedList.get(lastVal + currentVal - 1)
					.getTTFB());
			benchmarkData.setLt(ltSortedList.get(lastVal + currentVal - 1)
					.getLT());
			benchmarkData.setFvc(fvcSortedList.get(lastVal + currentVal - 1)
					.getFVC());
			benchmarkData.setFlt(fltSortedList.get(lastVal + currentVal - 1)
					.getFLT());
			
			
			// With isStaticData, the TTI comes from the remark, so bands that share a remark get
			// the same value: 1500 for Best, 3500 for Good, 5500 for Average, 7500 for Below
			// Average, and 10500 for anything else, which here is only Poor.
			if( isStaticData ){
				if(benchmarkData.getRemarks().equalsIgnoreCase("Best"))
					benchmarkData.setTti(1500.0);
				else if(benchmarkData.getRemarks().equalsIgnoreCase("Good"))
					benchmarkData.setTti(3500.0);
				else if(benchmarkData.getRemarks().equalsIgnoreCase("Average"))
					benchmarkData.setTti(5500.0);
				else if(benchmarkData.getRemarks().equalsIgnoreCase("Below Average"))
					benchmarkData.setTti(7500.0);
				else 
					benchmarkData.setTti(10500.0);
			}else{
				// Without static data, TTI uses the same band-edge position as the other four
				// metrics, read from the TTI-sorted copy.
				benchmarkData.setTti(ttiSortedList.get(lastVal + currentVal - 1).getTTI());
			}
			
			// Advancing by the rounded size keeps the bands next to each other with no gaps. With
			// 348 entries the ten sizes are 2, 6, 15, 32, 52, 67, 67, 52, 32 and 15, so the last
			// band ends at position 339.
			lastVal += currentVal;
			benchmarkDatas.add(benchmarkData);
		}
		
		// When no lookup throws, the list holds exactly ten rows in band order.
		return benchmarkDatas;
	}

	/**
	 * Sorts the given list in place, in ascending order of one metric chosen by compareIndex: 1
	 * TTFB, 2 LT, 3 FVC, 4 FLT, and any other value, including 5, TTI. The caller's list itself is
	 * changed, so callers that need the old order must copy it first, as getBenchmarkData does.
	 */
	public static void sortDataList(List<WPTData> dataList, final int compareIndex) {
		// Collections.sort is stable, so entries that compare equal keep their current relative
		// order; getBenchmarkData's successive sorts depend on this for tie order.
		Collections.sort(dataList, new Comparator<WPTData>() {
			// compareIndex is final so the anonymous comparator can read it; it is tested again on
			// every comparison rather than once per sort.
			public int compare(WPTData c1, WPTData c2) {
				if (compareIndex == 1) {
					// Double.compare gives a total order, placing NaN after every number and -0.0
					// before 0.0, which a plain subtraction or less-than test would not do.
					return Double.compare(c1.getTTFB(), c2.getTTFB());
				} else if (compareIndex == 2) {
					return Double.compare(c1.getLT(), c2.getLT());
				} else if (compareIndex == 3) {
					return Double.compare(c1.getFVC(), c2.getFVC());
				} else if (compareIndex == 4) {
					return Double.compare(c1.getFLT(), c2.getFLT());
				}
				// Reached for every compareIndex other than 1 to 4, so an unexpected index sorts
				// by TTI instead of failing.
				return Double.compare(c1.getTTI(), c2.getTTI());
			}
		});
	}

	/**
	 * Returns a new list of 348 fixed WPTData entries, each built from five numbers; the trailing
	 * comment on each row gives its position in the list. getBenchmarkData sorts its own copies,
	 * so the row order here does not change its result.
	 */
	public static List<WPTData> getAllSampleData() {
		List<WPTData> sampleData = new ArrayList<WPTData>();
		// The five numbers of entry 1, 86, 1549, 509, 2797 and 509, are the timings of the first
		// row in getFullBenchmarkData.
		sampleData.add(new WPTData(74, 1516, 497, 2708, 497 ));//0
		sampleData.add(new WPTData(86, 1549, 509, 2797, 509 ));//1
		sampleData.add(new WPTData(91, 1601, 555, 2872, 555 ));//2
		sampleData.add(new WPTData(100, 1612, 618, 2909, 618 ));//3
		sampleData.add(new WPTData(101, 1788, 650, 2939, 650 ));//4
		sampleData.add(new WPTData(102, 1789, 718, 3003, 718 ));//5
		sampleData.add(new WPTData(103, 2017, 766, 3004, 766 ));//6
		sampleData.add(new WPTData(104, 2119, 773, 3022, 773 ));//7
		sampleData.add(new WPTData(105, 2157, 777, 3032, 777 ));//8
		sampleData.add(new WPTData(105, 2180, 784, 3041, 784 ));//9
		sampleData.add(new WPTData(106, 2224, 857, 3123, 857 ));//10
		sampleData.add(new WPTData(107, 2227, 868, 3131, 868 ));//11
		sampleData.add(new WPTData(109, 2242, 888, 3176, 888 ));//12
		sampleData.add(new WPTData(110, 2246, 892, 3187, 892 ));//13
		sampleData.add(new WPTData(126, 2285, 900, 3262, 900 ));//14
		sampleData.add(new WPTData(129, 2287, 900, 3337, 900 ));//15
		sampleData.add(new WPTData(129, 2288, 910, 3391, 910 ));//16
		sampleData.add(new WPTData(133, 2308, 933, 3395, 933 ));//17
		sampleData.add(new WPTData(136, 2316, 957, 3420, 957 ));//18
		sampleData.add(new WPTData(136, 2328, 987, 3483, 987 ));//19
		sampleData.add(new WPTData(137, 2339, 1000, 3505, 1000 ));//20
		sampleData.add(new WPTData(137, 2360, 1005, 3590, 1005 ));//21
		sampleData.add(new WPTData(137, 2449, 1012, 3609, 1012 ));//22
		sampleData.add(new WPTData(137, 2499, 1022, 3680, 1022 ));//23
		sampleData.add(new WPTData(138, 2502, 1029, 3720, 1029 ));//24
		sampleData.add(new WPTData(138, 2590, 1053, 3736, 1053 ));//25
		sampleData.add(new WPTData(138, 2617, 1082, 3828, 1082 ));//26
		sampleData.add(new WPTData(139, 2649, 1091, 3872, 1091 ));//27
		sampleData.add(new WPTData(141, 2655, 1100, 3965, 1100 ));//28
		sampleData.add(new WPTData(141, 2656, 1100, 3995, 1100 ));//29
		sampleData.add(new WPTData(141, 2677, 1101, 4034, 1101 ));//30
		sampleData.add(new WPTData(142, 2695, 1190, 4048, 1190 ));//31
		sampleData.add(new WPTData(142, 2695, 1200, 4057, 1200 ));//32
		sampleData.add(new WPTData(143, 2745, 1291, 4097, 1291 ));//33
		sampleData.add(new WPTData(143, 2773, 1300, 4135, 1300 ));//34
		sampleData.add(new WPTData(144, 2784, 1300, 4159, 1300 ));//35
		sampleData.add(new WPTData(145, 2805, 1300, 4159, 1300 ));//36
		sampleData.add(new WPTData(145, 2817, 1306, 4166, 1306 ));//37
		sampleData.add(new WPTData(145, 2857, 1312, 4282, 1312 ));//38
		sampleData.add(new WPTData(146, 2864, 1400, 4287, 1400 ));//39
		sampleData.add(new WPTData(146, 2918, 1400, 4288, 1400 ));//40
		sampleData.add(new WPTData(146, 2922, 1431, 4288, 1431 ));//41
		sampleData.add(new WPTData(146, 2929, 1435, 4302, 1435 ));//42
		sampleData.add(new WPTData(147, 2985, 1443, 4325, 1443 ));//43
		sampleData.add(new WPTData(148, 2986, 1486, 4380, 1486 ));//44
		sampleData.add(new WPTData(148, 2994, 1489, 4479, 1489 ));//45
		sampleData.add(new WPTData(148, 2996, 1495, 4496, 1495 ));//46
		sampleData.add(new WPTData(149, 3021, 1500, 4506, 1500 ));//47
		sampleData.add(new WPTData(149, 3022, 1506, 4528, 1506 ));//48
		sampleData.add(new WPTData(149, 3040, 1537, 4547, 1537 ));//49
		sampleData.add(new WPTData(151, 3070, 1537, 4580, 1537 ));//50
		sampleData.add(new WPTData(151, 3074, 1593, 4632, 1593 ));//51
		sampleData.add(new WPTData(151, 3078, 1595, 4746, 1595 ));//52
		sampleData.add(new WPTData(155, 3082, 1600, 4759, 1600 ));//53
		sampleData.add(new WPTData(156, 3119, 1610, 4765, 1610 ));//54
		sampleData.add(new WPTData(161, 3125, 1623, 4768, 1623 ));//55
		sampleData.add(new WPTData(161, 3129, 1670, 4812, 1670 ));//56
		sampleData.add(new WPTData(165, 3131, 1684, 4824, 1684 ));//57
		sampleData.add(new WPTData(166, 3142, 1688, 4851, 1688 ));//58
		sampleData.add(new WPTData(167, 3191, 1700, 4859, 1700 ));//59
		sampleData.add(new WPTData(168, 3205, 1700, 4863, 1700 ));//60
		sampleData.add(new WPTData(169, 3248, 1703, 4925, 1703 ));//61
		sampleData.add(new WPTData(171, 3259, 1704, 4930, 1704 ));//62
		sampleData.add(new WPTData(172, 3264, 1776, 4947, 1776 ));//63
		sampleData.add(new WPTData(175, 3264, 1788, 4957, 1788 ));//64
		sampleData.add(new WPTData(175, 3271, 1791, 4963, 1791 ));//65
		sampleData.add(new WPTData(177, 3281, 1800, 5025, 1800 ));//66
		sampleData.add(new WPTData(178, 3289, 1801, 5034, 1801 ));//67
		sampleData.add(new WPTData(180, 3295, 1802, 5143, 1802 ));//68
		sampleData.add(new WPTData(180, 3333, 1803, 5182, 1803 ));//69
		sampleData.add(new WPTData(181, 3357, 1806, 5222, 1806 ));//70
		sampleData.add(new WPTData(181, 3374, 1818, 5414, 1818 ));//71
		sampleData.add(new WPTData(185, 3404, 1822, 5499, 1822 ));//72
		sampleData.add(new WPTData(185, 3411, 1860, 5622, 1860 ));//73
		sampleData.add(new WPTData(187, 3457, 1882, 5925, 1882 ));//74
		sampleData.add(new WPTData(187, 3483, 1887, 5994, 1887 ));//75
		sampleData.add(new WPTData(188, 3509, 1888, 6158, 1888 ));//76
		sampleData.add(new WPTData(189, 3524, 1890, 6182, 1890 ));//77
		sampleData.add(new WPTData(190, 3611, 1898, 6236, 1898 ));//78
		sampleData.add(new WPTData(191, 3614, 1903, 6273, 1903 ));//79
		sampleData.add(new WPTData(192, 3669, 1978, 6310, 1978 ));//80
		sampleData.add(new WPTData(192, 3706, 1980, 6323, 1980 ));//81
		sampleData.add(new WPTData(192, 3719, 1982, 6386, 1982 ));//82
		sampleData.add(new WPTData(192, 3798, 1983, 6594, 1983 ));//83
		sampleData.add(new WPTData(194, 3806, 1984, 6612, 1984 ));//84
		sampleData.add(new WPTData(195, 3892, 1990, 6673, 1990 ));//85
		sampleData.add(new WPTData(196, 3900, 1991, 6680, 1991 ));//86
		sampleData.add(new WPTData(197, 3901, 1994, 6764, 1994 ));//87
		sampleData.add(new WPTData(197, 3980, 1998, 6787, 1998 ));//88
		sampleData.add(new WPTData(198, 3991, 1998, 6790, 1998 ));//89
		sampleData.add(new WPTData(198, 3994, 2006, 6828, 2006 ));//90
		sampleData.add(new WPTData(201, 4020, 2077, 6831, 2077 ));//91
		sampleData.add(new WPTData(202, 4041, 2082, 6928, 2082 ));//92
		sampleData.add(new WPTData(202, 4049, 2082, 6936, 2082 ));//93
		sampleData.add(new WPTData(203, 4050, 2084, 6978, 2084 ));//94
		sampleData.add(new WPTData(203, 4088, 2085, 7070, 2085 ));//95
		sampleData.add(new WPTData(203, 4088, 2088, 7088, 2088 ));//96
		sampleData.add(new WPTData(203, 4097, 2095, 7204, 2095 ));//97
		sampleData.add(new WPTData(203, 4102, 2105, 7240, 2105 ));//98
		sampleData.add(new WPTData(204, 4125, 2122, 7280, 2122 ));//99
		sampleData.add(new WPTData(204, 4131, 2143, 7282, 2143 ));//100
		sampleData.add(new WPTData(205, 4132, 2154, 7299, 2154 ));//101
		sampleData.add(new WPTData(206, 4135, 2168, 7339, 2168 ));//102
		sampleData.add(new WPTData(206, 4140, 2176, 7359, 2176 ));//103
		sampleData.add(new WPTData(207, 4195, 2181, 7378, 2181 ));//104
		sampleData.add(new WPTData(208, 4205, 2183, 7460, 2183 ));//105
		sampleData.add(new WPTData(208, 4217, 2192, 7496, 2192 ));//106
		sampleData.add(new WPTData(208, 4237, 2195, 7497, 2195 ));//107
		sampleData.add(new WPTData(209, 4243, 2199, 7501, 2199 ));//108
		sampleData.add(new WPTData(210, 4253, 2212, 7526, 2212 ));//109
		sampleData.add(new WPTData(210, 4272, 2234, 7546, 2234 ));//110
		sampleData.add(new WPTData(211, 4288, 2242, 7592, 2242 ));//111
		sampleData.add(new WPTData(211, 4288, 2286, 7638, 2286 ));//112
		sampleData.add(new WPTData(218, 4293, 2289, 7763, 2289 ));//113
		sampleData.add(new WPTData(219, 4339, 2289, 7781, 2289 ));//114
		sampleData.add(new WPTData(219, 4341, 2296, 7821, 2296 ));//115
		sampleData.add(new WPTData(221, 4386, 2300, 7845, 2300 ));//116
		sampleData.add(new WPTData(222, 4420, 2308, 7868, 2308 ));//117
		sampleData.add(new WPTData(222, 4439, 2376, 7889, 2376 ));//118
		sampleData.add(new WPTData(223, 4484, 2384, 7939, 2384 ));//119
		sampleData.add(new WPTData(225, 4510, 2385, 8032, 2385 ));//120
		sampleData.add(new WPTData(225, 4517, 2400, 8126, 2400 ));//121
		sampleData.add(new WPTData(227, 4542, 2404, 8160, 2404 ));//122
		sampleData.add(new WPTData(228, 4566, 2413, 8186, 2413 ));//123
		sampleData.add(new WPTData(230, 4623, 2487, 8202, 2487 ));//124
		sampleData.add(new WPTData(232, 4680, 2494, 8242, 2494 ));//125
		sampleData.add(new WPTData(232, 4698, 2501, 8272, 2501 ));//126
		sampleData.add(new WPTData(232, 4713, 2574, 8353, 2574 ));//127
		sampleData.add(new WPTData(233, 4727, 2578, 8420, 2578 ));//128
		sampleData.add(new WPTData(233, 4732, 2579, 8423, 2579 ));//129
		sampleData.add(new WPTData(235, 4755, 2580, 8516, 2580 ));//130
		sampleData.add(new WPTData(235, 4776, 2585, 8602, 2585 ));//131
		sampleData.add(new WPTData(236, 4806, 2587, 8611, 2587 ));//132
		sampleData.add(new WPTData(236, 4813, 2590, 8643, 2590 ));//133
		sampleData.add(new WPTData(236, 4821, 2590, 8647, 2590 ));//134
		sampleData.add(new WPTData(236, 4822, 2593, 8684, 2593 ));//135
		sampleData.add(new WPTData(239, 4891, 2600, 8694, 2600 ));//136
		sampleData.add(new WPTData(240, 4897, 2607, 8762, 2607 ));//137
		sampleData.add(new WPTData(240, 4907, 2608, 8771, 2608 ));//138
		sampleData.add(new WPTData(244, 4912, 2663, 8837, 2663 ));//139
		sampleData.add(new WPTData(245, 4912, 2672, 8854, 2672 ));//140
		sampleData.add(new WPTData(246, 4988, 2680, 8906, 2680 ));//141
		sampleData.add(new WPTData(247, 4999, 2680, 8918, 2680 ));//142
		sampleData.add(new WPTData(247, 5008, 2683, 8945, 2683 ));//143
		sampleData.add(new WPTData(248, 5010, 2684, 9009, 2684 ));//144
		sampleData.add(new WPTData(249, 5036, 2691, 9011, 2691 ));//145
		sampleData.add(new WPTData(251, 5039, 2692, 9044, 2692 ));//146
		sampleData.add(new WPTData(252, 5050, 2693, 9082, 2693 ));//147
		sampleData.add(new WPTData(252, 5054, 2700, 9276, 2700 ));//148
		sampleData.add(new WPTData(253, 5069, 2700, 9296, 2700 ));//149
		sampleData.add(new WPTData(253, 5090, 2728, 9319, 2728 ));//150
		sampleData.add(new WPTData(253, 5104, 2744, 9367, 2744 ));//151
		sampleData.add(new WPTData(253, 5155, 2749, 9408, 2749 ));//152
		sampleData.add(new WPTData(254, 5169, 2767, 9412, 2767 ));//153
		sampleData.add(new WPTData(254, 5179, 2779, 9443, 2779 ));//154
		sampleData.add(new WPTData(254, 5267, 2780, 9454, 2780 ));//155
		sampleData.add(new WPTData(254, 5284, 2782, 9583, 2782 ));//156
		sampleData.add(new WPTData(254, 5285, 2790, 9591, 2790 ));//157
		sampleData.add(new WPTData(255, 5326, 2792, 9596, 2792 ));//158
		sampleData.add(new WPTData(257, 5328, 2800, 9633, 2800 ));//159
		sampleData.add(new WPTData(262, 5383, 2800, 9655, 2800 ));//160
		sampleData.add(new WPTData(264, 5383, 2801, 9740, 2801 ));//161
		sampleData.add(new WPTData(267, 5389, 2839, 9788, 2839 ));//162
		sampleData.add(new WPTData(267, 5409, 2853, 9798, 2853 ));//163
		sampleData.add(new WPTData(270, 5412, 2883, 10079, 2883 ));//164
		sampleData.add(new WPTData(270, 5413, 2885, 10099, 2885 ));//165
		sampleData.add(new WPTData(271, 5422, 2890, 10110, 2890 ));//166
		sampleData.add(new WPTData(273, 5484, 2904, 10118, 2904 ));//167
		sampleData.add(new WPTData(273, 5550, 2905, 10197, 2905 ));//168
		sampleData.add(new WPTData(273, 5618, 2988, 10211, 2988 ));//169
		sampleData.add(new WPTData(274, 5692, 2989, 10214, 2989 ));//170
		sampleData.add(new WPTData(274, 5732, 2994, 10246, 2994 ));//171
		sampleData.add(new WPTData(275, 5770, 2996, 10260, 2996 ));//172
		sampleData.add(new WPTData(278, 5802, 3000, 10287, 3000 ));//173
		sampleData.add(new WPTData(279, 5811, 3047, 10310, 3047 ));//174
		sampleData.add(new WPTData(279, 5924, 3085, 10351, 3085 ));//175
		sampleData.add(new WPTData(280, 5940, 3087, 10362, 3087 ));//176
		sampleData.add(new WPTData(281, 5979, 3097, 10454, 3097 ));//177
		sampleData.add(new WPTData(281, 6011, 3148, 10518, 3148 ));//178
		sampleData.add(new WPTData(281, 6046, 3154, 10564, 3154 ));//179
		sampleData.add(new WPTData(281, 6075, 3171, 10595, 3171 ));//180
		sampleData.add(new WPTData(282, 6100, 3187, 10647, 3187 ));//181
		sampleData.add(new WPTData(283, 6152, 3188, 10750, 3188 ));//182
		sampleData.add(new WPTData(283, 6155, 3189, 10770, 3189 ));//183
		sampleData.add(new WPTData(283, 6190, 3190, 10908, 3190 ));//184
		sampleData.add(new WPTData(284, 6221, 3281, 11007, 3281 ));//185
		sampleData.add(new WPTData(285, 6266, 3284, 11024, 3284 ));//186
		sampleData.add(new WPTData(285, 6283, 3287, 11048, 3287 ));//187
		sampleData.add(new WPTData(285, 6440, 3288, 11054, 3288 ));//188
		sampleData.add(new WPTData(287, 6447, 3300, 11165, 3300 ));//189
		sampleData.add(new WPTData(287, 6513, 3316, 11206, 3316 ));//190
		sampleData.add(new WPTData(287, 6569, 3333, 11208, 3333 ));//191
		sampleData.add(new WPTData(290, 6595, 3375, 11211, 3375 ));//192
		sampleData.add(new WPTData(293, 6601, 3376, 11226, 3376 ));//193
		sampleData.add(new WPTData(297, 6730, 3384, 11242, 3384 ));//194
		sampleData.add(new WPTData(298, 6734, 3387, 11415, 3387 ));//195
		sampleData.add(new WPTData(299, 6747, 3391, 11437, 3391 ));//196
		sampleData.add(new WPTData(299, 6900, 3398, 11549, 3398 ));//197
		sampleData.add(new WPTData(301, 6936, 3416, 11558, 3416 ));//198
		sampleData.add(new WPTData(301, 6946, 3489, 11641, 3489 ));//199
		sampleData.add(new WPTData(304, 7043, 3500, 11726, 3500 ));//200
		sampleData.add(new WPTData(306, 7100, 3503, 11748, 3503 ));//201
		sampleData.add(new WPTData(308, 7112, 3565, 11839, 3565 ));//202
		sampleData.add(new WPTData(309, 7122, 3573, 11879, 3573 ));//203
		sampleData.add(new WPTData(309, 7211, 3581, 11889, 3581 ));//204
		sampleData.add(new WPTData(309, 7245, 3581, 11983, 3581 ));//205
		sampleData.add(new WPTData(309, 7314, 3585, 11985, 3585 ));//206
		sampleData.add(new WPTData(310, 7333, 3681, 12054, 3681 ));//207
		sampleData.add(new WPTData(311, 7402, 3697, 12109, 3697 ));//208
		sampleData.add(new WPTData(313, 7471, 3700, 12127, 3700 ));//209
		sampleData.add(new WPTData(314, 7506, 3753, 12148, 3753 ));//210
		sampleData.add(new WPTData(314, 7550, 3757, 12156, 3757 ));//211
		sampleData.add(new WPTData(314, 7618, 3782, 12164, 3782 ));//212
		sampleData.add(new WPTData(317, 7673, 3788, 12167, 3788 ));//213
		sampleData.add(new WPTData(318, 7683, 3799, 12169, 3799 ));//214
		sampleData.add(new WPTData(322, 7717, 3800, 12194, 3800 ));//215
		sampleData.add(new WPTData(323, 7783, 3848, 12262, 3848 ));//216
		sampleData.add(new WPTData(324, 7810, 3884, 12354, 3884 ));//217
		sampleData.add(new WPTData(325, 7816, 3980, 12427, 3980 ));//218
		sampleData.add(new WPTData(330, 7823, 3991, 12452, 3991 ));//219
		sampleData.add(new WPTData(331, 7888, 3996, 12455, 3996 ));//220
		sampleData.add(new WPTData(331, 7936, 4062, 12499, 4062 ));//221
		sampleData.add(new WPTData(333, 7943, 4067, 12556, 4067 ));//222
		sampleData.add(new WPTData(335, 7994, 4074, 12574, 4074 ));//223
		sampleData.add(new WPTData(337, 7997, 4080, 12639, 4080 ));//224
		sampleData.add(new WPTData(337, 8000, 4095, 12677, 4095 ));//225
		sampleData.add(new WPTData(339, 8081, 4098, 12685, 4098 ));//226
		sampleData.add(new WPTData(339, 8230, 4100, 12729, 4100 ));//227
		sampleData.add(new WPTData(339, 8255, 4100, 12762, 4100 ));//228
		sampleData.add(new WPTData(340, 8348, 4104, 12815, 4104 ));//229
		sampleData.add(new WPTData(343, 8349, 4186, 12817, 4186 ));//230
		sampleData.add(new WPTData(345, 8370, 4194, 12827, 4194 ));//231
		sampleData.add(new WPTData(346, 8418, 4194, 12848, 4194 ));//232
		sampleData.add(new WPTData(352, 8487, 4200, 12898, 4200 ));//233
		sampleData.add(new WPTData(356, 8542, 4203, 12909, 4203 ));//234
		sampleData.add(new WPTData(358, 8542, 4209, 12909, 4209 ));//235
		sampleData.add(new WPTData(361, 8622, 4279, 12920, 4279 ));//236
		sampleData.add(new WPTData(364, 8629, 4280, 12957, 4280 ));//237
		sampleData.add(new WPTData(365, 8661, 4282, 13002, 4282 ));//238
		sampleData.add(new WPTData(373, 8673, 4291, 13005, 4291 ));//239
		sampleData.add(new WPTData(377, 8727, 4305, 13015, 4305 ));//240
		sampleData.add(new WPTData(382, 8749, 4306, 13019, 4306 ));//241
		sampleData.add(new WPTData(384, 8756, 4308, 13064, 4308 ));//242
		sampleData.add(new WPTData(384, 8804, 4384, 13137, 4384 ));//243
		sampleData.add(new WPTData(385, 8833, 4389, 13195, 4389 ));//244
		sampleData.add(new WPTData(386, 8855, 4394, 13221, 4394 ));//245
		sampleData.add(new WPTData(386, 8860, 4396, 13227, 4396 ));//246
		sampleData.add(new WPTData(388, 8905, 4400, 13255, 4400 ));//247
		sampleData.add(new WPTData(390, 8943, 4475, 13382, 4475 ));//248
		sampleData.add(new WPTData(392, 8949, 4476, 13392, 4476 ));//249
		sampleData.add(new WPTData(393, 9041, 4487, 13502, 4487 ));//250
		sampleData.add(new WPTData(393, 9057, 4583, 13561, 4583 ));//251
		sampleData.add(new WPTData(394, 9075, 4588, 13659, 4588 ));//252
		sampleData.add(new WPTData(394, 9141, 4597, 13802, 4597 ));//253
		sampleData.add(new WPTData(395, 9191, 4599, 13829, 4599 ));//254
		sampleData.add(new WPTData(396, 9218, 4688, 13839, 4688 ));//255
		sampleData.add(new WPTData(396, 9242, 4700, 13858, 4700 ));//256
		sampleData.add(new WPTData(402, 9273, 4753, 14018, 4753 ));//257
		sampleData.add(new WPTData(406, 9326, 4757, 14040, 4757 ));//258
		sampleData.add(new WPTData(407, 9448, 4788, 14043, 4788 ));//259
		sampleData.add(new WPTData(413, 9469, 4800, 14160, 4800 ));//260
		sampleData.add(new WPTData(422, 9506, 4801, 14182, 4801 ));//261
		sampleData.add(new WPTData(422, 9560, 4859, 14387, 4859 ));//262
		sampleData.add(new WPTData(423, 9562, 4881, 14411, 4881 ));//263
		sampleData.add(new WPTData(427, 9661, 4889, 14423, 4889 ));//264
		sampleData.add(new WPTData(431, 9673, 4914, 14689, 4914 ));//265
		sampleData.add(new WPTData(431, 9709, 4917, 14705, 4917 ));//266
		sampleData.add(new WPTData(431, 9718, 4964, 14855, 4964 ));//267
		sampleData.add(new WPTData(433, 9741, 5000, 14947, 5000 ));//268
		sampleData.add(new WPTData(438, 9782, 5002, 15050, 5002 ));//269
		sampleData.add(new WPTData(442, 9804, 5077, 15126, 5077 ));//270
		sampleData.add(new WPTData(447, 9858, 5084, 15195, 5084 ));//271
		sampleData.add(new WPTData(461, 9901, 5086, 15554, 5086 ));//272
		sampleData.add(new WPTData(469, 9913, 5089, 15601, 5089 ));//273
		sampleData.add(new WPTData(476, 9968, 5093, 15699, 5093 ));//274
		sampleData.add(new WPTData(481, 10063, 5093, 15738, 5093 ));//275
		sampleData.add(new WPTData(487, 10122, 5101, 15761, 5101 ));//276
		sampleData.add(new WPTData(489, 10148, 5182, 15821, 5182 ));//277
		sampleData.add(new WPTData(491, 10308, 5185, 15856, 5185 ));//278
		sampleData.add(new WPTData(491, 10318, 5198, 15931, 5198 ));//279
		sampleData.add(new WPTData(492, 10335, 5200, 16044, 5200 ));//280
		sampleData.add(new WPTData(494, 10382, 5257, 16060, 5257 ));//281
		sampleData.add(new WPTData(495, 10451, 5261, 16166, 5261 ));//282
		sampleData.add(new WPTData(503, 10473, 5272, 16262, 5272 ));//283
		sampleData.add(new WPTData(506, 10487, 5291, 16325, 5291 ));//284
		sampleData.add(new WPTData(512, 10500, 5330, 16598, 5330 ));//285
		sampleData.add(new WPTData(520, 10504, 5357, 16604, 5357 ));//286
		sampleData.add(new WPTData(527, 10524, 5377, 16621, 5377 ));//287
		sampleData.add(new WPTData(528, 10576, 5482, 16637, 5482 ));//288
		sampleData.add(new WPTData(532, 10721, 5507, 16779, 5507 ));//289
		sampleData.add(new WPTData(539, 10756, 5591, 16985, 5591 ));//290
		sampleData.add(new WPTData(540, 10772, 5596, 17043, 5596 ));//291
		sampleData.add(new WPTData(542, 10844, 5600, 17044, 5600 ));//292
		sampleData.add(new WPTData(551, 10979, 5602, 17128, 5602 ));//293
		sampleData.add(new WPTData(553, 11051, 5687, 17254, 5687 ));//294
		sampleData.add(new WPTData(563, 11190, 5696, 17285, 5696 ));//295
		sampleData.add(new WPTData(569, 11358, 5699, 17416, 5699 ));//296
		sampleData.add(new WPTData(571, 11358, 5724, 17434, 5724 ));//297
		sampleData.add(new WPTData(572, 11469, 5779, 17783, 5779 ));//298
		sampleData.add(new WPTData(573, 11708, 5783, 17871, 5783 ));//299
		sampleData.add(new WPTData(584, 11745, 5825, 17960, 5825 ));//300
		sampleData.add(new WPTData(588, 11832, 5944, 17986, 5944 ));//301
		sampleData.add(new WPTData(596, 12135, 5984, 17990, 5984 ));//302
		sampleData.add(new WPTData(611, 12216, 6011, 18006, 6011 ));//303
		sampleData.add(new WPTData(626, 12223, 6079, 18012, 6079 ));//304
		sampleData.add(new WPTData(628, 12224, 6088, 18079, 6088 ));//305
		sampleData.add(new WPTData(638, 12231, 6092, 18213, 6092 ));//306
		sampleData.add(new WPTData(641, 12398, 6094, 18416, 6094 ));//307
		sampleData.add(new WPTData(647, 12548, 6125, 18545, 6125 ));//308
		sampleData.add(new WPTData(657, 12784, 6192, 18757, 6192 ));//309
		sampleData.add(new WPTData(667, 12815, 6273, 18805, 6273 ));//310
		sampleData.add(new WPTData(679, 12929, 6281, 18844, 6281 ));//311
		sampleData.add(new WPTData(679, 13037, 6285, 18887, 6285 ));//312
		sampleData.add(new WPTData(691, 13041, 6289, 18963, 6289 ));//313
		sampleData.add(new WPTData(693, 13319, 6381, 19090, 6381 ));//314
		sampleData.add(new WPTData(698, 13508, 6393, 19182, 6393 ));//315
		sampleData.add(new WPTData(700, 13527, 6395, 19228, 6395 ));//316
		sampleData.add(new WPTData(704, 13869, 6465, 19280, 6465 ));//317
		sampleData.add(new WPTData(707, 13941, 6483, 19436, 6483 ));//318
		sampleData.add(new WPTData(713, 14050, 6500, 19477, 6500 ));//319
		sampleData.add(new WPTData(716, 14052, 6682, 19495, 6682 ));//320
		sampleData.add(new WPTData(716, 14103, 6697, 19641, 6697 ));//321
		sampleData.add(new WPTData(719, 14195, 6900, 19705, 6900 ));//322
		sampleData.add(new WPTData(733, 14495, 6963, 19794, 6963 ));//323
		sampleData.add(new WPTData(734, 14570, 6965, 19842, 6965 ));//324
		sampleData.add(new WPTData(744, 14588, 6993, 19928, 6993 ));//325
		sampleData.add(new WPTData(749, 14738, 7004, 20150, 7004 ));//326
		sampleData.add(new WPTData(758, 14835, 7112, 20351, 7112 ));//327
		sampleData.add(new WPTData(763, 15038, 7175, 20558, 7175 ));//328
		sampleData.add(new WPTData(780, 15311, 7176, 21087, 7176 ));//329
		sampleData.add(new WPTData(783, 15427, 7190, 21357, 7190 ));//330
		sampleData.add(new WPTData(791, 15698, 7291, 21384, 7291 ));//331
		sampleData.add(new WPTData(801, 15925, 7346, 21548, 7346 ));//332
		sampleData.add(new WPTData(803, 16043, 7457, 21688, 7457 ));//333
		sampleData.add(new WPTData(804, 16438, 7476, 22358, 7476 ));//334
		sampleData.add(new WPTData(805, 16677, 7483, 22807, 7483 ));//335
		sampleData.add(new WPTData(805, 17204, 7572, 23166, 7572 ));//336
		sampleData.add(new WPTData(832, 17222, 7595, 23571, 7595 ));//337
		sampleData.add(new WPTData(836, 17494, 7865, 23763, 7865 ));//338
		sampleData.add(new WPTData(869, 18271, 7920, 23875, 7920 ));//339
		sampleData.add(new WPTData(881, 18718, 8152, 24814, 8152 ));//340
		sampleData.add(new WPTData(927, 18731, 8486, 25275, 8486 ));//341
		sampleData.add(new WPTData(933, 19436, 8594, 26617, 8594 ));//342
		sampleData.add(new WPTData(972, 19709, 8667, 26963, 8667 ));//343
		sampleData.add(new WPTData(993, 19896, 8701, 27703, 8701 ));//344
		sampleData.add(new WPTData(1040, 23630, 9196, 30477, 9196 ));//345
		sampleData.add(new WPTData(1057, 25123, 9400, 32653, 9400 ));//346
		// The last entry is larger than every other entry in each of its five numbers, for example
		// 119732 against 32653 in the fourth. It therefore sorts to position 347 in every metric,
		// past the last band edge at 339, and sets no band value in getBenchmarkData.
		sampleData.add(new WPTData(3138, 31294, 10590, 119732, 10590 ));//347
		return sampleData;
	}
	
	
	/**
	 * Returns ten ready-made rows with the same grade ranges, remarks and percentages as
	 * getBenchmarkData produces, in the same band order, but with fixed timing values. In every
	 * row the TTI value equals the FVC value. New objects and a new list are built on each call,
	 * so changes by one caller do not reach another.
	 */
	public static List<BenchmarkData> getFullBenchmarkData(){
		
		// Rows are created one by one and added together at the end, in band order.
		List<BenchmarkData> list = new ArrayList<BenchmarkData>();
		
		// First Best band: timings equal entry 1 of getAllSampleData, the position
		// getBenchmarkData reads for this band with 348 entries.
		BenchmarkData objGD1 = new BenchmarkData();
		objGD1.setMarkingSchemeBasedFiveMax(5.0);
		objGD1.setMarkingSchemeBasedFiveMin(4.5);
		objGD1.setMarkingSchemeBasedHundredMax(100.0);
		objGD1.setMarkingSchemeBasedHundredMin(90.0);
		objGD1.setGdPercentage(0.5);
		objGD1.setRemarks("Best");
		objGD1.setTtfb(86.0);
		objGD1.setLt(1549.0);
		objGD1.setFvc(509.0);
		objGD1.setFlt(2797.0);
		objGD1.setTti(509.0);
		
		// Second Best band, same ranges as the first; its timings, 103, 2017, 766 and 3004, equal
		// entry 6 of getAllSampleData.
		BenchmarkData objGD2 = new BenchmarkData();
		objGD2.setMarkingSchemeBasedFiveMax(5.0);
		objGD2.setMarkingSchemeBasedFiveMin(4.5);
		objGD2.setMarkingSchemeBasedHundredMax(100.0);
		objGD2.setMarkingSchemeBasedHundredMin(90.0);
		objGD2.setGdPercentage(1.6);
		objGD2.setRemarks("Best");
		objGD2.setTtfb(103.0);
		objGD2.setLt(2017.0);
		objGD2.setFvc(766.0);
		objGD2.setFlt(3004.0);
		objGD2.setTti(766.0);
		
		// Third Best band: timings equal entry 22 of getAllSampleData, the position
		// getBenchmarkData reads for this band with 348 entries (8 + 15 - 1 = 22).
		BenchmarkData objGD3 = new BenchmarkData();
		objGD3.setMarkingSchemeBasedFiveMax(5.0);
		objGD3.setMarkingSchemeBasedFiveMin(4.5);
		objGD3.setMarkingSchemeBasedHundredMax(100.0);
		objGD3.setMarkingSchemeBasedHundredMin(90.0);
		objGD3.setGdPercentage(4.4);
		objGD3.setRemarks("Best");
		objGD3.setTtfb(137.0);
		objGD3.setLt(2449.0);
		objGD3.setFvc(1012.0);
		objGD3.setFlt(3609.0);
		objGD3.setTti(1012.0);
		
		// First Good band, five-point 4.5 to 4.0 and hundred-point 90 to 80; timings equal entry
		// 54 of getAllSampleData (23 + 32 - 1).
		BenchmarkData objGD4 = new BenchmarkData();
		objGD4.setMarkingSchemeBasedFiveMax(4.5);
		objGD4.setMarkingSchemeBasedFiveMin(4.0);
		objGD4.setMarkingSchemeBasedHundredMax(90.0);
		objGD4.setMarkingSchemeBasedHundredMin(80.0);
		objGD4.setGdPercentage(9.2);
		objGD4.setRemarks("Good");
		objGD4.setTtfb(156.0);
		objGD4.setLt(3119.0);
		objGD4.setFvc(1610.0);
		objGD4.setFlt(4765.0);
		objGD4.setTti(1610.0);
		
		// Second Good band, same ranges; timings equal entry 106 of getAllSampleData (55 + 52 -
		// 1).
		BenchmarkData objGD5 = new BenchmarkData();
		objGD5.setMarkingSchemeBasedFiveMax(4.5);
		objGD5.setMarkingSchemeBasedFiveMin(4.0);
		objGD5.setMarkingSchemeBasedHundredMax(90.0);
		objGD5.setMarkingSchemeBasedHundredMin(80.0);
		objGD5.setGdPercentage(15.0);
		objGD5.setRemarks("Good");
		objGD5.setTtfb(208.0);
		objGD5.setLt(4217.0);
		objGD5.setFvc(2192.0);
		objGD5.setFlt(7496.0);
		objGD5.setTti(2192.0);
		
		// First Average band, 4.0 to 3.5 and 80 to 70; timings equal entry 173 of getAllSampleData
		// (107 + 67 - 1).
		BenchmarkData objGD6 = new BenchmarkData();
		objGD6.setMarkingSchemeBasedFiveMax(4.0);
		objGD6.setMarkingSchemeBasedFiveMin(3.5);
		objGD6.setMarkingSchemeBasedHundredMax(80.0);
		objGD6.setMarkingSchemeBasedHundredMin(70.0);
		objGD6.setGdPercentage(19.2);
		objGD6.setRemarks("Average");
		objGD6.setTtfb(278.0);
		objGD6.setLt(5802.0);
		objGD6.setFvc(3000.0);
		objGD6.setFlt(10287.0);
		objGD6.setTti(3000.0);
		
		
		// Second Average band, same remark but the lower range 3.5 to 3.0 and 70 to 60; its
		// timings equal entry 239 of getAllSampleData.
		BenchmarkData objGD7 = new BenchmarkData();
		objGD7.setMarkingSchemeBasedFiveMax(3.5);
		objGD7.setMarkingSchemeBasedFiveMin(3.0);
		objGD7.setMarkingSchemeBasedHundredMax(70.0);
		objGD7.setMarkingSchemeBasedHundredMin(60.0);
		objGD7.setGdPercentage(19.2);
		objGD7.setRemarks("Average");
		objGD7.setTtfb(373.0);
		objGD7.setLt(8673.0);
		objGD7.setFvc(4291.0);
		objGD7.setFlt(13005.0);
		objGD7.setTti(4291.0);
		
		// First Below Average band, 3.0 to 2.5 and 60 to 50; timings equal entry 292 of
		// getAllSampleData (241 + 52 - 1).
		BenchmarkData objGD8 = new BenchmarkData();
		objGD8.setMarkingSchemeBasedFiveMax(3.0);
		objGD8.setMarkingSchemeBasedFiveMin(2.5);
		objGD8.setMarkingSchemeBasedHundredMax(60.0);
		objGD8.setMarkingSchemeBasedHundredMin(50.0);
		objGD8.setGdPercentage(15.0);
		objGD8.setRemarks("Below Average");
		objGD8.setTtfb(542.0);
		objGD8.setLt(10844.0);
		objGD8.setFvc(5600.0);
		objGD8.setFlt(17044.0);
		objGD8.setTti(5600.0);
		
		// Second Below Average band, 2.5 to 2.0 and 50 to 40; timings equal entry 324 of
		// getAllSampleData (293 + 32 - 1).
		BenchmarkData objGD9 = new BenchmarkData();
		objGD9.setMarkingSchemeBasedFiveMax(2.5);
		objGD9.setMarkingSchemeBasedFiveMin(2.0);
		objGD9.setMarkingSchemeBasedHundredMax(50.0);
		objGD9.setMarkingSchemeBasedHundredMin(40.0);
		objGD9.setGdPercentage(9.2);
		objGD9.setRemarks("Below Average");
		objGD9.setTtfb(734.0);
		objGD9.setLt(14570.0);
		objGD9.setFvc(6965.0);
		objGD9.setFlt(19842.0);
		objGD9.setTti(6965.0);
		
		// Poor band, with the wider hundred-point range 40 to 20; timings equal entry 339 of
		// getAllSampleData (325 + 15 - 1), the last position any band reaches for that list.
		BenchmarkData objGD10 = new BenchmarkData();
		objGD10.setMarkingSchemeBasedFiveMax(2.0);
		objGD10.setMarkingSchemeBasedFiveMin(1.5);
		objGD10.setMarkingSchemeBasedHundredMax(40.0);
		objGD10.setMarkingSchemeBasedHundredMin(20.0);
		objGD10.setGdPercentage(4.4);
		objGD10.setRemarks("Poor");
		objGD10.setTtfb(869.0);
		objGD10.setLt(18271.0);
		objGD10.setFvc(7920.0);
		objGD10.setFlt(23875.0);
		objGD10.setTti(7920.0);
		
		// Added from best to worst, so list order matches the band order and the gdPercentage
		// sequence used by getBenchmarkData.
		list.add(objGD1);
		list.add(objGD2);
		list.add(objGD3);
		list.add(objGD4);
		list.add(objGD5);
		list.add(objGD6);
		list.add(objGD7);
		list.add(objGD8);
		list.add(objGD9);
		list.add(objGD10);
		
		
		// Always holds exactly ten rows.
		return list;
		
	}
}
