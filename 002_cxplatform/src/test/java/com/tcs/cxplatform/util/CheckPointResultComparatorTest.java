/*
 * Checks that CheckPointResultComparator orders results by check id, smallest first, using three
 * results that are added out of order.
 */
package com.tcs.cxplatform.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.tcs.cxplatform.model.CheckPointResult;

public class CheckPointResultComparatorTest {

	@Test
	public void sortsResultsByAscendingCheckId() {
		List<CheckPointResult> results = new ArrayList<CheckPointResult>();
		// Every element has to move to reach 3, 9, 17, so a comparator that ignored the ids or
		// reversed them would fail.
		for (int id : new int[] { 17, 3, 9 }) {
			CheckPointResult result = new CheckPointResult();
			result.setCheckid(id);
			results.add(result);
		}
		Collections.sort(results, new CheckPointResultComparator());
		assertEquals(3, results.get(0).getCheckid());
		assertEquals(9, results.get(1).getCheckid());
		assertEquals(17, results.get(2).getCheckid());
	}
}
