/*
 * Runs as a JUnit test that fills a Screen with an endpoint and a name, then logs a fixed message;
 * it has no assertions, so it passes unless a call throws.
 */
package com.tcs.cxplatform.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.logging.Logger;

import org.junit.Test;

public class ScreenTest {
	/**
	 * Uses java.util.logging, with the logger named after this class so its output can be filtered
	 * by test class.
	 */
	private static final Logger logger = Logger.getLogger(ScreenTest.class.getName());

	/**
	 * The test methos used for test screen object
	 * 
	 * @throws JsonProcessingException
	 */
	@Test
	public void test() throws JsonProcessingException {
		Screen screen = new Screen();
		screen.setEndpoint("http://www.google.com");
		screen.setName("Google");
		ObjectMapper mapper = new ObjectMapper();
		logger.info("ScreenTest value");
	}
}
