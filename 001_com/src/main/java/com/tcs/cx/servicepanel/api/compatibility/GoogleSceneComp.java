/*
 * Scenario that runs GoogleSampleComp, registers its acc_search_box step as an NFT marker, and
 * does nothing on completion.
 */
package com.tcs.cx.servicepanel.api.compatibility;

import com.tcs.cx.servicepanel.api.CxScenario;

public class GoogleSceneComp extends CxScenario {

	@Override
	public void init() {
		addTest(GoogleSampleComp.class);
	}

	@Override
	public void addNftMarker() {
		nftMarkers("Google_Accessibility#acc_search_box");
	}

	@Override
	public void onComplete() {

	}
}
