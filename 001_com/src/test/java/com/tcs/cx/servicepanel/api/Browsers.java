package com.tcs.cx.servicepanel.api;

import com.tcs.cx.servicepanel.api.model.Chrome;
import com.tcs.cx.servicepanel.api.util.ConfigReader;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;

import java.io.File;

/**
 * Test helper: Chromium through Debian's chromedriver, and the test pages under
 * src/test/resources/pages.
 */
public final class Browsers {

	public static final String CHROMEDRIVER = "/usr/bin/chromedriver";

	private Browsers() {
	}

	/** A Chrome session started the way the framework starts one; the caller stops it. */
	public static WebDriverServer startChrome() {
		if (ConfigReader.configFile == null) {
			new ConfigReader();
		}
		WebDriverServer server = new WebDriverServer();
		server.browser = new Chrome(CHROMEDRIVER);
		server.initServer();
		if (server.driver == null) {
			throw new IllegalStateException("Chromium did not start; run .ci/install-browser");
		}
		return server;
	}

	/** The file: URL of a test page, e.g. page("form.html"). */
	public static String page(String name) {
		return new File("src/test/resources/pages/" + name).getAbsoluteFile().toURI().toString();
	}
}
