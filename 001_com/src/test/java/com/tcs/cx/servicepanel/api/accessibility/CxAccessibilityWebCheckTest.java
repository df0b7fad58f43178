package com.tcs.cx.servicepanel.api.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tcs.cx.servicepanel.api.Browsers;
import com.tcs.cx.servicepanel.api.CxTest;
import com.tcs.cx.servicepanel.api.model.CxStep;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;
import com.tcs.cxplatform.model.CheckPointResult;
import com.tcs.cxplatform.model.Error;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.events.AbstractWebDriverEventListener;
import org.openqa.selenium.support.events.EventFiringWebDriver;

/**
 * Scans local pages with the shipped Subgroups.json (six subgroups, one result each, in file order).
 */
public class CxAccessibilityWebCheckTest {

	private static WebDriverServer server;

	@BeforeClass
	public static void start() throws Exception {
		Files.copy(Paths.get("../example/Subgroups.json"), Paths.get("Subgroups.json"),
				StandardCopyOption.REPLACE_EXISTING);
		server = Browsers.startChrome();
	}

	@AfterClass
	public static void stop() {
		server.stopServer();
	}

	/** "score:ids" per subgroup, e.g. "4:[20, 21]". */
	private static List<String> summary(List<CheckPointResult> results) {
		List<String> out = new ArrayList<String>();
		for (CheckPointResult result : results) {
			TreeSet<Integer> ids = new TreeSet<Integer>();
			for (Error error : result.getErrors()) {
				ids.add(Integer.valueOf(error.getExtraProps().get("checkId")));
			}
			out.add((int) result.getScore() + ":" + ids);
		}
		return out;
	}

	@Test
	public void faultyPageReportsItsFaultsScoredPerSubgroup() {
		server.driver.get(Browsers.page("accessibility-faults.html"));
		List<CheckPointResult> results = new AccessibilityScanner(server).scan(null);
		// ten images without alt (and one in the frame) score 3; one to nine errors score 4
		// the hidden "Jump to menu" link stays hidden when focused: 73
		assertEquals("[3:[1], 4:[10], 4:[20, 21], 4:[40, 72, 73, 74, 227], 4:[30], 5:[]]", summary(results).toString());
		assertEquals(11, results.get(0).getErrors().size());
		// the frame's image is placed by the frame's offset, 400,300, plus the 8px body margin
		Error framed = results.get(0).getErrors().get(10);
		assertEquals("<img src=\"z.png\" width=\"20\" height=\"20\">", framed.getMsg());
		assertEquals("408,308", framed.getExtraProps().get("location"));
		assertEquals("20,20", framed.getExtraProps().get("size"));
		Error field = results.get(1).getErrors().get(0);
		assertEquals("input", field.getTag());
		assertEquals("input[id('email')]", field.getExtraProps().get("elementIdentifier"));
		assertEquals("2", field.getExtraProps().get("subGroupId"));
		assertTrue(field.getExtraProps().get("location").matches("\\d+,\\d+"));
		// dark text on a 4 % black panel over white is blended to its true contrast and passes
		assertEquals(1, results.get(4).getErrors().size());
		assertTrue(results.get(4).getErrors().get(0).getExtraProps().get("message").startsWith("Contrast 2.32:1"));
	}

	@Test
	public void scanAccessibilityStepPassesAndTheTestGoesOn() {
		CxTest test = new CxTest(CxTest.TYPE.WEB) {
			@Override
			public void test() {
				find().url().open(Browsers.page("accessibility-faults.html"));
				find().url().scanAccessibility();
				find().url().open(Browsers.page("accessibility-clean.html"));
				find().url().scanAccessibility();
				find().url().verifyTitle("Clean page");
			}
		};
		test.setServer(server);
		test.debug();
		List<String> steps = new ArrayList<String>();
		for (CxStep step : test.getSteps()) {
			steps.add(step.getCmd() + " " + step.getStatus());
		}
		assertEquals("[open PASS, scanAccessibility PASS, open PASS, scanAccessibility PASS, verifyTitle PASS]",
				steps.toString());
	}

	@Test
	public void aaaContrastSupersedesAa() {
		server.driver.get(Browsers.page("accessibility-faults.html"));
		CxAccessibilityWebCheck check = new CxAccessibilityWebCheck(null, server);
		// the AAA checkpoint ships not applicable; made applicable, it runs in place of AA
		check.getCheckpointList().add("com.tcs.eaccess.checks.visual.ColorContrastCheckAAA");
		List<CheckPointResult> results = check.scan().getResults();
		assertEquals("[5:[], 4:[31]]", summary(results.subList(4, 6)).toString());
		assertEquals(2, results.get(5).getErrors().size());
	}

	@Test
	public void cleanPageScoresFiveInEverySubgroup() {
		server.driver.get(Browsers.page("accessibility-clean.html"));
		assertEquals("[5:[], 5:[], 5:[], 5:[], 5:[], 5:[]]",
				summary(new AccessibilityScanner(server).scan(null)).toString());
	}

	@Test
	public void focusTrapGives285() {
		server.driver.get(Browsers.page("focus-trap.html"));
		List<CheckPointResult> results = new AccessibilityScanner(server).scan(null);
		assertEquals("4:[285]", summary(results).get(3));
		assertTrue(results.get(3).getErrors().get(0).getExtraProps().get("message").contains("Focus repeats on"));
	}

	@Test
	public void nestedFramesAreAllValidatedAndARescanKeepsLocations() {
		server.driver.get(Browsers.page("accessibility-nested.html"));
		CxAccessibilityWebCheck check = new CxAccessibilityWebCheck(null, server);
		List<CheckPointResult> results = check.scan().getResults();
		// the page's image and one in each of the two frames nested in its frame
		assertEquals(3, results.get(0).getErrors().size());
		// the skip link's text spans lines; it is seen, and visible without focus: 74
		assertTrue(summary(results).get(3).contains("74"));
		String location = results.get(0).getErrors().get(0).getExtraProps().get("location");
		assertEquals(location, check.scan().getResults().get(0).getErrors().get(0).getExtraProps().get("location"));
	}

	@Test
	public void utilMatchesElementsByValue() {
		WebDriver driver = server.driver;
		driver.get(Browsers.page("accessibility-nested.html"));
		// the div that holds the menu's list, named from the nav's id
		WebElement list = Util.getChildListContainer(driver.findElement(By.id("menu")));
		assertEquals("nav[id('menu')]/div[1]", list == null ? null : Util.getIdentifier(list, driver, ""));
		assertFalse(Util.isBehind(driver.findElement(By.id("q")), driver));
	}

	@Test(timeout = 20000)
	public void focusCheckEndsWhenTheActiveElementCannotBeRead() {
		server.driver.get(Browsers.page("focus-trap.html"));
		EventFiringWebDriver driver = new EventFiringWebDriver(server.driver);
		driver.register(new AbstractWebDriverEventListener() {
			private int reads;

			@Override
			public void beforeScript(String script, WebDriver d) {
				// the focused element can be read at the start and after the first Tab only
				if (script.contains("activeElement") && ++reads > 3) {
					throw new WebDriverException("lookup failed");
				}
			}
		});
		assertFalse(new FocusRecieveCheck().doCheck(null, driver));
	}
}
