/*
 * Exercises the four ratings of MobileScoreModule on checks and results built by the small
 * factories below. The tests pin range bounds and worked scores. Security takes failed checks,
 * while accessibility and performance take results. Usability pairs each check with the result at
 * the same list position. Most expected values are literal numbers derived in the comments, and
 * the performance test also checks against the mobile benchmark scorer called directly.
 */
package com.tcs.cxplatform.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.tcs.cxplatform.model.CheckPoint;
import com.tcs.cxplatform.model.CheckPointResult;
import com.tcs.cxplatform.model.Error;
import com.tcs.cxplatform.model.performance.mobilebenchmark.GetBenchmarkRangeMobile;
import com.tcs.cxplatform.model.performance.mobilebenchmark.Helpers;
import com.tcs.cxplatform.model.performance.mobilebenchmark.MPTData;

public class MobileScoreModuleTest {

	/**
	 * JUnit creates a new test instance for each test method, so every test gets its own module.
	 */
	private final MobileScoreModule module = new MobileScoreModule();

	private static CheckPoint check(int id, double weightage) {
		// The id also forms the name. Across the tests only the id and the weightage vary, and the
		// remaining arguments stay fixed.
		return new CheckPoint(id, "check" + id, null, null, weightage, true, null, null);
	}

	/** A result of the given check holding one error with the given message. */
	private static CheckPointResult measured(int id, String msg) {
		return new CheckPointResult("", msg, false, check(id, 0));
	}

	/**
	 * The accessibility and usability ratings are fed only the number of errors, so default Error
	 * objects are enough.
	 */
	private static CheckPointResult withErrors(int count) {
		CheckPointResult result = new CheckPointResult();
		for (int i = 0; i < count; i++) {
			result.getErrors().add(new Error());
		}
		return result;
	}

	private double security(double... weightages) {
		List<CheckPoint> failed = new ArrayList<CheckPoint>();
		for (double w : weightages) {
			// Every check gets id 1, since the expected ratings follow from the weightages alone.
			failed.add(check(1, w));
		}
		return module.calculateSecurityRating(failed);
	}

	private double accessibility(int... errorCounts) {
		List<CheckPointResult> results = new ArrayList<CheckPointResult>();
		for (int count : errorCounts) {
			results.add(withErrors(count));
		}
		return module.calculateAccessibilityRating(results);
	}

	@Test
	public void securityRatingIsTheRangeTheRemainingWeightageFallsIn() {
		// 227 - 20 - 10 = 197, inside R4 (199 to 167)
		assertEquals(4.0, security(20, 10), 0.0);
	}

	@Test
	public void securityRangeBoundsAreInclusive() {
		assertEquals(5.0, security(), 0.0);      // 227
		assertEquals(5.0, security(27), 0.0);    // 200
		assertEquals(4.0, security(28), 0.0);    // 199
		assertEquals(3.0, security(61), 0.0);    // 166
		assertEquals(2.0, security(131), 0.0);   // 96
		assertEquals(1.0, security(132), 0.0);   // 95
	}

	@Test
	public void performanceRatingScoresResults14To18AgainstTheMobileBenchmark() {
		List<CheckPointResult> results = Arrays.asList(measured(3, "not read"), measured(14, "593"),
				measured(15, "1"), measured(16, "2"), measured(17, "5"), measured(18, "23"));
		// MPTData is given the values of checks 14, 15, 16, 18 and 17, in that order. This pins
		// which check feeds which argument. The result of check 3 takes no part.
		double expected = new GetBenchmarkRangeMobile().getBenchmarkScore(new MPTData(593, 1, 2, 23, 5),
				Helpers.getFullBenchmarkData());
		assertEquals(expected, module.calculatePerformanceRating(results), 0.0);
		// launch time in the last band scores 20, the rest 98: (0.4 * 20 + 0.6 * 98) / 20 = 3.34 -> 3.5
		assertEquals(3.5, module.calculatePerformanceRating(results), 0.0);
	}

	@Test
	public void performanceRatingIsZeroForAnUnreadableResult() {
		// A message that is not a number gives 0 rather than an exception.
		assertEquals(0.0, module.calculatePerformanceRating(Arrays.asList(measured(15, "fast"))), 0.0);
		CheckPointResult noErrors = withErrors(0);
		// The id puts the result in the scored range, but with no error it has no message to read.
		noErrors.setCheckid(14);
		assertEquals(0.0, module.calculatePerformanceRating(Arrays.asList(noErrors)), 0.0);
	}

	@Test
	public void accessibilityRatingSumsErrorCountScoresOverThree() {
		// 0 errors score 5, 12 score 3 and 60 score 0, so the rating is (5 + 3 + 0) / 3.
		assertEquals(8.0 / 3, accessibility(0, 12, 60), 1e-9);
	}

	@Test
	public void accessibilityErrorCountBoundsAreInclusive() {
		assertEquals((4 + 3 + 2) / 3.0, accessibility(10, 20, 30), 1e-9);
		assertEquals((3 + 1 + 0) / 3.0, accessibility(11, 50, 51), 1e-9);
		// The divisor stays 3 even with no results, so an empty list rates 0.
		assertEquals(0.0, accessibility(), 0.0);
	}

	@Test
	public void usabilityRatingWeighsWeightage3And2ByPosition() {
		// the weightage-1 check in the middle only moves the position on
		List<CheckPoint> checks = Arrays.asList(check(1, 3), check(2, 1), check(3, 2));
		// Results match checks by position: 0 errors fall on the weightage-3 check and 1 error on
		// the weightage-2 check, scoring 5 and 4.
		List<CheckPointResult> results = Arrays.asList(withErrors(0), withErrors(7), withErrors(1));
		// averages 5 and 4: (0.6 * 5 + 0.4 * 4) * 5 / 6
		assertEquals(4.6 * 5 / 6, module.calculateUsabilityRating(checks, results), 1e-9);
	}

	@Test
	public void usabilityErrorCountScoresAndFallbacks() {
		List<CheckPoint> checks = Arrays.asList(check(1, 3), check(2, 3), check(3, 3), check(4, 3),
				check(5, 2), check(6, 2));
		// 2, 4, 5, 7 errors score 3, 2, 1, 0 (average 1.5); 3 and 6 errors score 3 and 1 (average 2)
		List<CheckPointResult> results = Arrays.asList(withErrors(2), withErrors(4), withErrors(5),
				withErrors(7), withErrors(3), withErrors(6));
		assertEquals((0.6 * 1.5 + 0.4 * 2) * 5 / 6, module.calculateUsabilityRating(checks, results), 1e-9);
		// With no results at all, the rating falls back to the full 5.
		assertEquals(5.0, module.calculateUsabilityRating(checks, new ArrayList<CheckPointResult>()), 0.0);
		// more checks than results
		assertEquals(5.0, module.calculateUsabilityRating(checks, results.subList(0, 2)), 0.0);
	}
}
