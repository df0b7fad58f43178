/*
 * Checks GetBenchmarkRange. getBenchmarkRange fills each band's bounds from the samples at the
 * share that band names. getBenchmarkScore weighs five KPIs into a score from 0 to 5.
 */
package com.tcs.cxplatform.model.performance.benchmark;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GetBenchmarkRangeTest {

	private final GetBenchmarkRange range = new GetBenchmarkRange();

	@Test
	public void rangeOfTheSampleDataGivesTheFullBenchmarkBounds() {
		List<BenchmarkData> full = Helpers.getFullBenchmarkData();
		List<BenchmarkData> template = new ArrayList<BenchmarkData>();
		// Each template band keeps only its share, so every KPI bound in the result must come from
		// the sample data. The bounds must match the full data exactly, with a delta of 0.
		for (BenchmarkData band : full) {
			BenchmarkData blank = new BenchmarkData();
			blank.setGdPercentage(band.getGdPercentage());
			template.add(blank);
		}
		List<BenchmarkData> bands = range.getBenchmarkRange(new ArrayList<WPTData>(Helpers.getAllSampleData()), template);
		assertEquals(10, bands.size());
		for (int i = 0; i < 10; i++) {
			assertEquals(full.get(i).getTtfb(), bands.get(i).getTtfb(), 0.0);
			assertEquals(full.get(i).getFvc(), bands.get(i).getFvc(), 0.0);
			assertEquals(full.get(i).getLt(), bands.get(i).getLt(), 0.0);
			assertEquals(full.get(i).getFlt(), bands.get(i).getFlt(), 0.0);
			assertEquals(full.get(i).getTti(), bands.get(i).getTti(), 0.0);
		}
	}

	@Test(expected = IndexOutOfBoundsException.class)
	public void rangeOfAnEmptyListThrows() {
		// An empty sample list has no sample to take a bound from, so it raises
		// IndexOutOfBoundsException instead of returning bands.
		range.getBenchmarkRange(new ArrayList<WPTData>(), Helpers.getFullBenchmarkData());
	}

	@Test
	public void shareRoundingToNoSampleTakesTheFirstSample() {
		// 3 samples: 10 % of them rounds to position 0.
		List<BenchmarkData> template = new ArrayList<BenchmarkData>();
		for (double share : new double[] { 10, 90 }) {
			BenchmarkData band = new BenchmarkData();
			band.setGdPercentage(share);
			template.add(band);
		}
		ArrayList<WPTData> data = new ArrayList<WPTData>();
		for (int ttfb = 1; ttfb <= 3; ttfb++) {
			data.add(new WPTData(ttfb, 0, 0, 0, 0));
		}
		List<BenchmarkData> bands = range.getBenchmarkRange(data, template);
		// The 90 share lands on the last of the three samples, whose TTFB is 3.
		assertEquals(1, bands.get(0).getTtfb(), 0.0);
		assertEquals(3, bands.get(1).getTtfb(), 0.0);
	}

	@Test
	public void scoreWeighsEachKpiByItsBand() {
		// TTFB, FVC and TTI at the first band's bound score 90, LT and FLT at the last band's bound
		// score 20: (90 * 10 + 90 * 10 + 20 * 7 + 20 * 5 + 90 * 8) / 40 / 20
		WPTData data = new WPTData(86, 18271, 509, 23875, 509);
		// The weighted sum of 2760 over the weights' total of 40 gives 69 on a 0 to 100 scale;
		// dividing by 20 gives 3.45.
		assertEquals(3.45, range.getBenchmarkScore(data, Helpers.getFullBenchmarkData()), 1e-9);
	}

	@Test
	public void scoreBandEdges() {
		List<BenchmarkData> full = Helpers.getFullBenchmarkData();
		// Zero timings earn 100, which divides to 5.0. At the first bounds, TTFB, FVC and TTI earn
		// 90 but LT and FLT still earn 100, giving 4.5.
		assertEquals(5.0, range.getBenchmarkScore(new WPTData(0, 0, 0, 0, 0), full), 1e-9);
		// a bound belongs to its own band
		assertEquals(4.5, range.getBenchmarkScore(new WPTData(86, 1549, 509, 2797, 509), full), 1e-9);
		// above every band
		assertEquals(0.0, range.getBenchmarkScore(new WPTData(870, 18272, 7921, 23876, 7921), full), 1e-9);
	}
}
