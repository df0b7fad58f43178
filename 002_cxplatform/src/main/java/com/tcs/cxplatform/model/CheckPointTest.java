package com.tcs.cxplatform.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tcs.cxplatform.model.usability.UsabilityCheckPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * These tests only build objects and log. Nothing is asserted, so they pass unless construction
 * throws.
 */
public class CheckPointTest {
	private static final Logger logger = Logger.getLogger(CheckPointTest.class.getName());

	/**
	 * The method used for testing mobility security request object
	 * 
	 * @throws JsonProcessingException
	 */
	@Test
	public void testMobileSecurityRequestCheckpoint() throws JsonProcessingException {
	}

	/**
	 * The method used for testing usability request object
	 * 
	 * @throws JsonProcessingException
	 */
	@Test
	public void testUsabilityRequestCheckpoint() throws JsonProcessingException {
		// Each checkpoint carries only a name taken from a UsabilityCheckPoint constant. All other
		// fields keep their defaults.
		List<CheckPoint> checkPoints = new ArrayList<CheckPoint>();
		checkPoints.add(getCheckPoint(UsabilityCheckPoint.FIRST_LETTER_CAPITALIZE_CHECK.getCheckName()));
		checkPoints.add(getCheckPoint(UsabilityCheckPoint.FIRST_TEXTFIELD_FOCUS_CHECK.getCheckName()));
		checkPoints.add(getCheckPoint(UsabilityCheckPoint.FONT_SIZE_CHECK.getCheckName()));
		checkPoints.add(getCheckPoint(UsabilityCheckPoint.HOMEPAGE_ACCESS_CHECK.getCheckName()));
		checkPoints.add(getCheckPoint(UsabilityCheckPoint.HORIZONTAL_SCROLL_CHECK.getCheckName()));
		checkPoints.add(getCheckPoint(UsabilityCheckPoint.MIXEDCASE_READING_PROSE_CHECK.getCheckName()));
		ObjectMapper mapper = new ObjectMapper();
		logger.info("UsabilityRequestCheckpoint json");
	}

	/**
	 * The method used for get the CheckPoint by the given name
	 * 
	 * @param name
	 * @return CheckPoint
	 */
	private CheckPoint getCheckPoint(String name) {
		CheckPoint checkPoint = new CheckPoint();
		checkPoint.setName(name);
		return checkPoint;
	}
}
