/*
 * Runs a two-test scenario in Chrome against a local service and lets HtmlReporter write its
 * report into a temporary folder. A second Chrome session then reads the report back from the JSON
 * the page holds in its datajson element. The first test registers and passes all four steps. The
 * second expects a heading it never gets, so its last step fails.
 */
package com.tcs.cx.servicepanel.api.reporter;

import static com.tcs.cx.servicepanel.api.CxScenarioRunnerTest.values;
import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tcs.cx.servicepanel.api.Browsers;
import com.tcs.cx.servicepanel.api.CxActionTest;
import com.tcs.cx.servicepanel.api.CxScenario;
import com.tcs.cx.servicepanel.api.CxService;
import com.tcs.cx.servicepanel.api.CxTest;
import com.tcs.cx.servicepanel.api.client.CxClient;
import com.tcs.cx.servicepanel.api.model.Chrome;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.By;

public class HtmlReporterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	public static class Registers extends CxTest {
		public Registers() {
			super(TYPE.WEB);
		}

		@Override
		public void test() {
			// The site path is relative, so it resolves against the working directory of the JVM.
			find().url().open(new File("../example/site/register.html").toURI().toString());
			find().xpath("//input[@id='user_email']").type("ann@example.com");
			find().xpath("//button[@id='submit']").click();
			find().xpath("//p[@id='message']").verifyText("Registered ann@example.com");
		}
	}

	public static class ExpectsSignIn extends CxTest {
		public ExpectsSignIn() {
			super(TYPE.WEB);
		}

		@Override
		public void test() {
			find().url().open(new File("../example/site/register.html").toURI().toString());
			// Fails by design: the heading reads Register, which the exact failure message below
			// quotes.
			find().xpath("//h1").verifyText("Sign in");
		}
	}

	/**
	 * A scenario given an HtmlReporter writes its report after the run; the report page, opened
	 * in Chromium, shows both tests under the browser's name, their steps and the failure.
	 */
	@Test
	public void scenarioWritesHtmlReportThatShowsItsResults() throws Exception {
		File dir = new File(tmp.getRoot(), "report");
		CxService service = CxService.start("cx-data.json");
		try {
			CxScenario scenario = new CxActionTest.Run();
			scenario.addTest(Registers.class, ExpectsSignIn.class);
			scenario.setClient(new CxClient());
			scenario.setAppId("A1");
			scenario.setProjectId("P1");
			scenario.setScenarioId(1);
			scenario.setBrowser(new Chrome(Browsers.CHROMEDRIVER));
			scenario.setReporter(new HtmlReporter(dir.getPath()));
			scenario.run();
		} finally {
			// Stopped in finally so that a failing run does not leave the service running.
			service.stop();
		}

		WebDriverServer server = Browsers.startChrome();
		try {
			server.driver.get(new File(dir, "index.html").toURI().toString());
			JsonNode shown = new ObjectMapper().readTree(server.driver.findElement(By.id("datajson")).getText());
			// The first entry is keyed by the browser name, CHROME, and lists the results in the
			// order the tests were added.
			JsonNode results = shown.at("/0/CHROME");
			assertEquals(2, results.size());
			assertEquals("Registers", results.at("/0/name").asText());
			// values joins one field of each step into a bracketed list, so the steps and their
			// order are compared as a single string.
			assertEquals("[open, type, click, verifyText]", values(results.at("/0/testSteps"), "cmd"));
			assertEquals("[PASS, PASS, PASS, PASS]", values(results.at("/0/testSteps"), "status"));
			assertEquals("ExpectsSignIn", results.at("/1/name").asText());
			assertEquals("[PASS, FAIL]", values(results.at("/1/testSteps"), "status"));
			assertEquals("Verify Text does not match. Expected Text: \"Sign in\" . Actual Text: \"Register\"",
					results.at("/1/testSteps/1/error/message").asText());
		} finally {
			server.stopServer();
		}
	}
}
