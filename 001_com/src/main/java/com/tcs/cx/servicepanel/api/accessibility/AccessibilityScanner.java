/*
 * Runs an accessibility scan on the page open in the server's driver and returns one checkpoint
 * result per subgroup.
 */
package com.tcs.cx.servicepanel.api.accessibility;

import com.tcs.cx.servicepanel.api.model.NonFunctionalScanner;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;
import com.tcs.cxplatform.model.CheckPointResult;
import com.tcs.cxplatform.model.compatibility.Browser;

import java.util.List;

public class AccessibilityScanner extends
		NonFunctionalScanner<List<CheckPointResult>> {

	public AccessibilityScanner(WebDriverServer server) {
		super(server);
	}

	@Override
	public List<CheckPointResult> scan(Browser browser) {
		// A new checker is built on each call and reloads the subgroup file, so results never
		// carry over from one scan to the next.
		CxAccessibilityWebCheck cxAccessibilityWebCheck = new CxAccessibilityWebCheck(
		null, server);
		return cxAccessibilityWebCheck.scan().getResults();
	}

}
