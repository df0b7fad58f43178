package com.tcs.cx.servicepanel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.tcs.cx.servicepanel.api.client.CxClient;
import com.tcs.cx.servicepanel.api.model.Chrome;
import com.tcs.cx.servicepanel.api.model.CxStep;
import com.tcs.cx.servicepanel.api.util.ProjectConstants.RUN;
import com.tcs.cxplatform.model.compatibility.Browser.BROWSER;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CxScenarioRunnerTest {

	/**
	 * Runs scenario 1 of the stand-in (test com.cx.test.SignUp, data row 1) in Chromium and reads
	 * back what the run posted; a browser with no test server posts nothing.
	 */
	@Test
	public void scenarioRunPostsItsRunStepsAndScreenshots() throws Exception {
		CxService service = CxService.start("cx-data.json");
		try {
			CxScenario.executionFlag = true; // shared by every test in the JVM
			CxScenarioRunner runner = new CxScenarioRunner(RUN.FUNCTIONAL);
			runner.setBrowser(BROWSER.CHROME);
			runner.setDatasetId("D1");
			runner.setIndex(1);
			runner.executeScenario(1);

			assertEquals("[STARTED, RUNNING, COMPLETED]", values(service.read("functional/1/run.json").get("updates"), "status"));
			JsonNode report = service.read("functional/1/report.json");
			assertEquals("SignUp", report.at("/result/0/result/0/name").asText());
			JsonNode steps = report.at("/result/0/result/0/testSteps");
			assertEquals("[open, type, click, verifyText]", values(steps, "cmd"));
			assertEquals("[PASS, PASS, PASS, PASS]", values(steps, "status"));
			assertTrue(service.file("functional/1/SignUp-2.png").length() > 0);
			assertEquals("[BUSY, FREE]", values(service.read("testservers.json"), "status"));

			runner.setBrowser(BROWSER.FIREFOX);
			runner.executeScenario(1);
			assertFalse(service.file("functional/2").exists());
		} finally {
			service.stop();
		}
	}

	/**
	 * An application URL without its scheme fails the scenario once Chromium runs: the run is
	 * marked ERROR and the browser is still stopped.
	 */
	@Test
	public void failedStartMarksTheRunErrorAndStopsTheBrowser() throws Exception {
		CxService service = CxService.start("cx-data.json");
		CxScenario scenario = new CxActionTest.Run();
		try {
			scenario.setClient(new CxClient());
			scenario.setAppId("A1");
			scenario.setProjectId("P1");
			scenario.setScenarioId(1);
			scenario.setBrowser(new Chrome(Browsers.CHROMEDRIVER));
			scenario.setBaseUrl("localhost/register.html");
			scenario.run();
			assertEquals("[STARTED, ERROR]", values(service.read("functional/1/run.json").get("updates"), "status"));
			assertNull(scenario.getServer().driver);
		} finally {
			scenario.getServer().stopServer();
			service.stop();
		}
	}

	public static class ReadsAge extends CxTest {
		public ReadsAge() {
			super(TYPE.WEB);
		}

		@Override
		public void test() {
			Integer.parseInt(getData("age"));
		}
	}

	/** A test that throws ends with a failed step that gives the exception. */
	@Test
	public void testThatThrowsRecordsWhyItFailed() {
		CxScenario.executionFlag = true;
		CxTest test = new ReadsAge();
		test.debug();
		CxStep step = test.getResult().getTestSteps().get(0);
		assertEquals("FAIL", step.getStatus());
		assertTrue(step.getError().getMessage()
				.startsWith("java.lang.NumberFormatException: For input string: \"Data_Sheet_Not_Found\""));
	}

	/** The field's value in each node of the list, as "[a, b]". */
	public static String values(JsonNode list, String field) {
		List<String> values = new ArrayList<>();
		for (JsonNode node : list) {
			values.add(node.get(field).asText());
		}
		return values.toString();
	}
}
