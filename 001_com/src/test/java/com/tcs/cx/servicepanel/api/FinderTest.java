package com.tcs.cx.servicepanel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tcs.cx.servicepanel.api.client.CxClient;
import com.tcs.cx.servicepanel.api.model.CxStep;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.openqa.selenium.By;

public class FinderTest {

	/**
	 * page().alias() finds the element in the page the stand-in serves and the step acts on it; an
	 * unknown alias, or an alias of a page the service lacks, gives the "Object not found" step.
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
			test.find().page("Missing").alias("user_email").type("1");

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
}
