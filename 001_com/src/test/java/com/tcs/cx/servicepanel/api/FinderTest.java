package com.tcs.cx.servicepanel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tcs.cx.servicepanel.api.client.CxClient;
import com.tcs.cx.servicepanel.api.model.CxStep;
import com.tcs.cx.servicepanel.api.model.NonFunctionalResultDto;
import com.tcs.cx.servicepanel.api.model.ScannedPageStatus;
import com.tcs.cx.servicepanel.api.util.ProjectConstants.RUN;
import com.tcs.cx.servicepanel.api.util.Screenshot;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Test;
import org.openqa.selenium.By;

public class FinderTest {

	/**
	 * page().alias() finds the element in the page the stand-in serves and the step acts on it; an
	 * unknown alias, or an alias of a page the service lacks, gives the "Object not found" step;
	 * alias() on the finder again after a failed lookup looks the alias up.
	 */
	@Test
	public void aliasResolvesElementsFromTheService() throws Exception {
		CxService service = CxService.start("cx-data.json");
		WebDriverServer server = Browsers.startChrome();
		try {
			// Both lists are static, shared by every finder in the JVM.
			Finder.pages.clear();
			Finder.scannedPages.clear();
			CxTest test = new CxTest(CxTest.TYPE.WEB) {
				@Override
				public void test() {
				}
			};
			test.setServer(server);
			test.getFinder().setClient(new CxClient());
			test.getFinder().setAppId("A1");
			server.driver.get(new File("../example/site/register.html").toURI().toString());

			test.find().page("Service_Register").alias("user_email").type("ann@example.com");
			test.find().page("Service_Register").alias("phone").type("1");
			Finder.scannedPages.add(new ScannedPageStatus("Service_Register", "user_email", true));
			test.find().page("Missing").alias("user_email").type("1");
			test.getFinder().page("Service_Register").alias("user_email");
			assertEquals("user_email", test.getFinder().getElement().getAlias());

			assertEquals("ann@example.com", server.driver.findElement(By.id("user_email")).getAttribute("value"));
			List<CxStep> steps = test.getSteps();
			assertEquals("PASS", steps.get(0).getStatus());
			for (CxStep step : steps.subList(1, 3)) {
				assertEquals("FAIL", step.getStatus());
				assertTrue(step.getError().getMessage().startsWith("Object not found in page object repository."));
			}
		} finally {
			server.stopServer();
			service.stop();
		}
	}

	/** A scan whose result the service refuses marks its run ERROR, for both kinds of scan. */
	@Test
	public void scanWithARefusedResultMarksItsRunError() throws Exception {
		Files.copy(Paths.get("../example/Subgroups.json"), Paths.get("Subgroups.json"), StandardCopyOption.REPLACE_EXISTING);
		CxService service = CxService.start("cx-data.json");
		WebDriverServer server = Browsers.startChrome();
		try {
			CxTest test = new CxTest(CxTest.TYPE.WEB) {
				@Override
				public void test() {
				}
			};
			test.setServer(server);
			test.setBrowser(server.browser);
			Screenshot screenshot = new Screenshot();
			screenshot.setDriver(server.driver);
			screenshot.setClient(new CxClient(true));
			test.setScreenshot(screenshot);
			test.getFinder().setClient(new CxClient() {
				@Override
				public void postNonFunctionalResult(NonFunctionalResultDto<?> result, String pageId) {
					throw new UncheckedIOException(new IOException("POST answered 500"));
				}
			});
			server.driver.get(Browsers.page("compatibility.html"));
			for (RUN run : new RUN[] { RUN.ACCESSIBILITY, RUN.COMPATIBILITY }) {
				test.setRunnerType(run);
				test.getFinder().initNft("11");
			}
			assertEquals("[RUNNING, ERROR]", CxScenarioRunnerTest.values(service.read("accessibility/1/run.json").get("updates"), "status"));
			assertEquals("[RUNNING, ERROR]", CxScenarioRunnerTest.values(service.read("compatibility/1/run.json").get("updates"), "status"));
		} finally {
			server.stopServer();
			service.stop();
		}
	}
}
