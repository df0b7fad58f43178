/*
 * Scenario that adds GoogleSample as its only test, registers one nft marker string, and does
 * nothing on completion.
 */
package com.tcs.cx.servicepanel.api;

public class Flipkat_Scenario extends CxScenario {

	@Override
	public void init() {
		addTest(GoogleSample.class);
	}

	@Override
	public void addNftMarker() {
		nftMarkers("Google_Acc_Test_1#google_search_field_acc_test_1");
	}

	@Override
	public void onComplete() {
		
	}

}
