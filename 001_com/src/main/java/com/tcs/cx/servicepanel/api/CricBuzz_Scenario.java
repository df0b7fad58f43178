/*
 * Scenario that registers GoogleSample as its only test and leaves both remaining hooks empty.
 */
package com.tcs.cx.servicepanel.api;

public class CricBuzz_Scenario extends CxScenario {

	@Override
	public void init() {
		addTest(GoogleSample.class);

	}

	@Override
	public void onComplete() {
	}

	@Override
	public void addNftMarker() {
	}

}
