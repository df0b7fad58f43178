/*
 * Orders check results by ascending check id, returning the difference of the two ids as the
 * comparison value.
 */
package com.tcs.cxplatform.util;

import com.tcs.cxplatform.model.CheckPointResult;

import java.util.Comparator;

public class CheckPointResultComparator  implements Comparator<CheckPointResult>{
	@Override
	public int compare(CheckPointResult result1, CheckPointResult result2) {
		return result1.getCheckid()-result2.getCheckid();
	}

}
