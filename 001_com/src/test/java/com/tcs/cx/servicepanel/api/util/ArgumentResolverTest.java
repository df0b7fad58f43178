/*
 * Checks how runner arguments of the form name=value are parsed into RUNNERPARAM values and pages.
 */
package com.tcs.cx.servicepanel.api.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tcs.cx.servicepanel.api.util.ArgumentResolver.RUNNERPARAM;

import org.junit.Test;

public class ArgumentResolverTest {

	/**
	 * resolve must run before get or getPages, because both read what it parsed.
	 */
	private ArgumentResolver resolve(String... args) {
		ArgumentResolver resolver = new ArgumentResolver(args);
		resolver.resolve();
		return resolver;
	}

	@Test
	public void resolvesTheRunnerArguments() {
		// The browser and mode values come back upper-cased and screenshot comes back lower-cased.
		// data=set[2] splits into DATA "set" and INDEX "2". The bracketed mode list splits on
		// commas into pages and keeps any '#'.
		ArgumentResolver resolver = resolve("scenarioid=7", "browser=chrome", "data=set[2]",
				"mode=accessibility[home,login#user]", "tolerance=3", "screenshot=TRUE");

		assertEquals("7", resolver.get(RUNNERPARAM.SCENARIOID));
		assertEquals("CHROME", resolver.get(RUNNERPARAM.BROWSER));
		assertEquals("set", resolver.get(RUNNERPARAM.DATA));
		assertEquals("2", resolver.get(RUNNERPARAM.INDEX));
		assertEquals("ACCESSIBILITY", resolver.get(RUNNERPARAM.MODE));
		assertArrayEquals(new String[] { "home", "login#user" }, resolver.getPages());
		assertEquals("3", resolver.get(RUNNERPARAM.TOLERANCE));
		assertEquals("true", resolver.get(RUNNERPARAM.SCREENSHOT));
	}

	@Test
	public void plainDataIdIsTheDataSetAndLeavesTheScenario() {
		ArgumentResolver resolver = resolve("scenarioid=7", "data=12", "mode=functional");

		assertEquals("7", resolver.get(RUNNERPARAM.SCENARIOID));
		assertEquals("12", resolver.get(RUNNERPARAM.DATA));
		// A plain data id leaves INDEX null, and without a bracketed list getPages is empty rather
		// than null.
		assertNull(resolver.get(RUNNERPARAM.INDEX));
		assertEquals("FUNCTIONAL", resolver.get(RUNNERPARAM.MODE));
		assertEquals(0, resolver.getPages().length);
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownArgumentNameIsRefused() {
		resolve("scenarioid=7", "colour=red");
	}
}
