/*
 * Scenario that adds GoogleSample and SampleTest as its tests, with no nft markers and nothing
 * done on completion.
 */
package com.tcs.cx.servicepanel.api;

public class GoogleScene extends CxScenario {

	@Override
	public void init() {
		addTest(GoogleSample.class);
		addTest(SampleTest.class);
	}

	@Override
	public void addNftMarker() {
		
	}

	@Override
	public void onComplete() {
		
	}

}
