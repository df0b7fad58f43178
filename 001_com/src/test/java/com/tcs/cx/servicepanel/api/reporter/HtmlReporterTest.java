package com.tcs.cx.servicepanel.api.reporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tcs.cx.servicepanel.api.CxTestResult;
import com.tcs.cx.servicepanel.api.model.CxStep;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HtmlReporterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static CxTestResult result(String name, String... cmds) {
		CxTestResult result = new CxTestResult();
		result.setName(name);
		CxStep[] steps = new CxStep[cmds.length];
		for (int i = 0; i < cmds.length; i++) {
			steps[i] = new CxStep(i + 1);
			steps[i].setCmd(cmds[i]);
			steps[i].setStatus("PASSED");
		}
		result.setTestSteps(Arrays.asList(steps));
		return result;
	}

	/** report.json holds both results; the report folder holds the template and the base URL. */
	@Test
	public void writesReportJsonAndReportFolder() throws Exception {
		File dir = new File(tmp.getRoot(), "report");
		new HtmlReporter(dir.getPath()).prepareReport(
				Arrays.asList(result("Login", "open", "type", "click"), result("Search", "verifyText")),
				"http://localhost:8080/app", "chrome");

		JsonNode json = new ObjectMapper().readTree(new File("report.json"));
		assertEquals(2, json.size());
		assertEquals("Login", json.get(0).get("name").asText());
		assertEquals(3, json.get(0).get("testSteps").size());
		assertEquals("verifyText", json.get(1).get("testSteps").get(0).get("cmd").asText());

		assertTrue(new File(dir, "index.html").isFile());
		String holder = new String(Files.readAllBytes(new File(dir, "js/jsonholder.js").toPath()), StandardCharsets.UTF_8);
		assertTrue(holder, holder.startsWith("var url =\"http://localhost:8080/app\";"));
	}
}
