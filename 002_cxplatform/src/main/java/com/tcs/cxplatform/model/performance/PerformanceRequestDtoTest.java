/*
 * JUnit tests that build PerformanceRequestDto objects with an endpoint, and in one case a request
 * id and a parameter entry, then collect them in a list and log a message. Each test body runs
 * only when its boolean flag is true, so with the values set here only getPerformanceRequestJson
 * does any work.
 */
package com.tcs.cxplatform.model.performance;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.junit.Test;

public class PerformanceRequestDtoTest {

	private static final Logger logger = Logger.getLogger(PerformanceRequestDtoTest.class
			.getName());
	
	/**
	 * JUnit 4 makes a new instance for each test method, so each test sees these starting values:
	 * first and second are false, so their test bodies are skipped.
	 */
	private boolean first = false;
	private boolean second = false;
	private boolean third = true;
	
	@Test
	public void testJsonData() throws JsonGenerationException,
			JsonMappingException, IOException {
		if(first) {
		PerformanceRequestDto performanceRequestDto = new PerformanceRequestDto();
		performanceRequestDto
				.setEndpoint("http://www.sample-site.example");
		
		ObjectMapper mapper = new ObjectMapper();
		
		logger.info("PerformanceRequest json");
		}
	}
	
	@Test
	public void testListJsonData() throws JsonGenerationException,
	JsonMappingException, IOException {
		 if(second) {
		List<PerformanceRequestDto> list = new ArrayList<PerformanceRequestDto>();
		PerformanceRequestDto performanceRequestDto = new PerformanceRequestDto();
		performanceRequestDto.setEndpoint("http://www.sample-site.example");
		list.add(performanceRequestDto);
		ObjectMapper mapper = new ObjectMapper();
		logger.info("testListJsonData size");
		 }
	}
	
	
	@Test
	public void getPerformanceRequestJson() throws JsonProcessingException {
		// third is true, so this body runs every time.
		if (third) {
			List<PerformanceRequestDto> list = new ArrayList<PerformanceRequestDto>();
			PerformanceRequestDto performanceRequestDto = new PerformanceRequestDto();
			performanceRequestDto.setEndpoint("http://www.sample-site.example");
			performanceRequestDto.setRequestId("R0677");
			// Relies on getParams() returning a map that accepts put; a null or read-only map
			// would make this test fail with an exception.
			performanceRequestDto.getParams().put("Preferred location", "Sydney(Asia Pasific)");
			
			list.add(performanceRequestDto);
			ObjectMapper mapper = new ObjectMapper();
			logger.info("PerformanceRequestJson size");
			
		}
	}

}
