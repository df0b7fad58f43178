/*
 * Holds one JUnit 4 test whose method always fails when run, through Assert.fail with a fixed
 * message.
 */
package com.tcs.cxplatform.model.securitymobile;

import org.junit.Assert;
import org.junit.Test;

public class EnvironmentVariablesTest {

	@Test
	public void test() {
		Assert.fail("Not yet implemented");
	}

}
