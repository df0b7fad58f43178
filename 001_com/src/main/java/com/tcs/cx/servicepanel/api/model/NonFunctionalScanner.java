/*
 * Base for scanners that check a browser through a shared WebDriverServer and return a result of
 * type R.
 */
package com.tcs.cx.servicepanel.api.model;

import com.tcs.cx.servicepanel.api.util.WebDriverServer;
import com.tcs.cxplatform.model.compatibility.Browser;

public abstract class NonFunctionalScanner<R> {
	
	protected R result;

	protected WebDriverServer server;
	
	public NonFunctionalScanner(WebDriverServer server) {
		this.server=server;
	}

	public abstract R scan (Browser browser);
	
}
