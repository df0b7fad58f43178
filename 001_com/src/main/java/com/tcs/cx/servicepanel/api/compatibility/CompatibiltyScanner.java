/*
 * Per-browser scanner that hands its server to a fresh CxCompatibilityWebCheck and returns that
 * check's result.
 */
package com.tcs.cx.servicepanel.api.compatibility;

import com.tcs.cx.servicepanel.api.model.NonFunctionalScanner;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;
import com.tcs.cxplatform.model.Screen;
import com.tcs.cxplatform.model.compatibility.Browser;
import com.tcs.cxplatform.model.compatibility.CompatibilityResultDto;

public class CompatibiltyScanner extends NonFunctionalScanner<CompatibilityResultDto> {

	private Screen screen;

	public CompatibiltyScanner(WebDriverServer server) {
		super(server);
		// Title and URL are read once at construction, so every scan reports the page the driver
		// showed at that moment.
		screen=new Screen(server.driver.getTitle(),server.driver.getCurrentUrl());
	}

	@Override
	public CompatibilityResultDto scan(Browser browser) {

		CxCompatibilityWebCheck cxCompatibilityWebCheck= new CxCompatibilityWebCheck(screen,browser);
		// Replaces the check's default WebDriverServer, so the scan runs on this scanner's driver.
		cxCompatibilityWebCheck.setTestServer(server);

		return cxCompatibilityWebCheck.scan();
	}

}
