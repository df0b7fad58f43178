/*
 * Runs GoogleSampleAcc as its only test and marks the page and alias that test types into.
 */
package com.tcs.cx.servicepanel.api.accessibility;

import com.tcs.cx.servicepanel.api.CxScenario;

public class GoogleSceneAcc extends CxScenario {

    @Override
    public void init() {
        addTest(GoogleSampleAcc.class);

    }

    @Override
    public void addNftMarker() {
        nftMarkers("Google_Accessibility#acc_search_box");
    }

    @Override
    public void onComplete() {

    }
}
