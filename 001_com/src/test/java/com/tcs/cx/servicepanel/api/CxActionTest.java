/*
 * Drives real Chromium through the framework's own scenario runner. Each test builds a Run with a
 * local test page as base URL and one or more of the nested CxTest classes, runs it, and compares
 * one line per recorded step with an expected list. Because test() returns nothing, static fields
 * carry values out of the scripts: a captured text, the driver in use, and the flag values seen
 * after failed asserts. CxScenario.executionFlag is shared static state: a failed assert clears
 * it, and restoreFlag sets it back after every test.
 */
package com.tcs.cx.servicepanel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tcs.cx.servicepanel.api.client.CxClient;
import com.tcs.cx.servicepanel.api.model.Chrome;
import com.tcs.cx.servicepanel.api.model.CxStep;
import com.tcs.cx.servicepanel.api.model.LocalBrowser;
import com.tcs.cx.servicepanel.api.model.RemoteBrowser;
import com.tcs.cx.servicepanel.api.reader.CsvDataReader;
import com.tcs.cx.servicepanel.api.util.ConfigReader;
import com.tcs.cxplatform.model.compatibility.Browser;
import com.tcs.cxplatform.model.compatibility.Browser.BROWSER;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.WebDriver;

/**
 * Each family of step commands, run as a scenario on a local page in Chromium without the service
 * (static scan), checked through the steps each test recorded.
 */
public class CxActionTest {

	/** A scenario as a user defines one; its tests are added by the caller. */
	public static class Run extends CxScenario {
		/**
		 * These three hooks are left empty, so this scenario adds nothing of its own around the
		 * tests' steps.
		 */
		@Override
		public void init() {
		}

		@Override
		public void addNftMarker() {
		}

		@Override
		public void onComplete() {
		}
	}

	/** Flag values seen just after each failed assert; the test then goes on. */
	static final List<Boolean> flagsAfterFailedAsserts = new ArrayList<>();
	/**
	 * Text that getText returned inside StoreScriptKeys, checked once the run is over.
	 */
	static String gotText;
	/**
	 * Driver the Session script saw, kept so its class can be checked after the session has ended.
	 */
	static WebDriver seenDriver;

	/**
	 * Called by a script right after an assert that is expected to fail. It records that the flag
	 * was cleared, then sets the flag back so the following steps run instead of the next find()
	 * giving null.
	 */
	static void resume() {
		flagsAfterFailedAsserts.add(CxScenario.executionFlag);
		CxScenario.executionFlag = true;
	}

	@BeforeClass
	public static void config() {
		// Loads the configuration once, before any scenario in the class runs.
		new ConfigReader();
	}

	@After
	public void restoreFlag() {
		// A test that ends on a failed assert or on terminateExecution leaves the flag false.
		// Without this reset, the next test's scripts would record no steps.
		CxScenario.executionFlag = true;
	}

	/**
	 * Runs the given tests in order on one browser. set may be null; a getData call then fails its
	 * step, as TypeData shows.
	 */
	@SafeVarargs
	static Run run(Browser browser, String page, CxDataSet set, Class<? extends CxTest>... tests) {
		Run scenario = new Run();
		scenario.setStaticScan(true);
		scenario.setBrowser(browser);
		scenario.setBaseUrl(Browsers.page(page));
		scenario.addTest(tests);
		scenario.setSet(set);
		// Data come from the second row.
		scenario.setIndex(1);
		// The run is over when this returns; the steps are read from the scenario's tests
		// afterwards.
		scenario.run();
		return scenario;
	}

	/** One line a step: command, status, "=target", and the first line of the error. */
	static List<String> steps(CxScenario scenario, int test) {
		List<String> lines = new ArrayList<>();
		// getTestSteps is null for a test that never ran, such as one after a failed assert, so
		// this is called only on tests that ran.
		for (CxStep step : scenario.getTests().get(test).getResult().getTestSteps()) {
			// For example, storeValue passing with target alice gives "storeValue PASS =alice",
			// and a click with neither target nor error gives "click PASS".
			String line = step.getCmd() + " " + step.getStatus();
			if (step.getTarget() != null)
				line += " =" + step.getTarget();
			if (step.getError() != null)
				line += " " + step.getError().getMessage().split("\n")[0];
			lines.add(line);
		}
		return lines;
	}

	public static class Navigation extends CxTest {
		public Navigation() {
			super(TYPE.WEB);
		}

		@Override
		public void test() {
			find().url().open(Browsers.page("actions-other.html"));
			find().url().verifyTitle("Other");
			// The script renames the page. refresh reloads it, so the next title check sees Other
			// again.
			find().url().executeScript("document.title = 'Changed'");
			find().url().refresh();
			find().url().verifyTitle("Other");
			find().url().deleteCookies();
			find().url().waitForPageToLoad("200");
			// A wait given "200" passes; one given "soon", which is not a number, fails with
			// Maximum wait time exceeded soon.
			find().url().waitForPageToLoad("soon");
			// The driver rejects a relative URL, so this open fails with InvalidArgumentException
			// and ends the list.
			find().url().open("nowhere");
		}
	}

	@Test
	public void navigation() {
		Run scenario = run(new Chrome(Browsers.CHROMEDRIVER), "actions-form.html", null, Navigation.class);
		assertEquals(Arrays.asList("open PASS", "verifyTitle PASS", "executescript PASS", "refresh PASS",
				"verifyTitle PASS", "deleteCookies PASS", "waitForPageToLoad PASS",
				"waitForPageToLoad FAIL Maximum wait time exceeded soon",
				"open FAIL org.openqa.selenium.InvalidArgumentException: invalid argument"), steps(scenario, 0));
	}

	public static class ElementActions extends CxTest {
		public ElementActions() {
			super(TYPE.WEB);
		}

		@Override
		public void test() {
			find().xpath("//button[@id='btn']").click();
			find().id("out").verifyText("click 1");
			find().css("#btn").clickAndWait(100);
			find().id("out").verifyText("click 2");
			// all() with a single id= locator behaves like id(). The click count in out shows each
			// click method reached the button.
			find().all("id=btn").clickAt("100");
			find().id("out").verifyText("click 3");
			find().name("go").doubleClick();
			find().id("out").verifyText("double");
			find().name("go").rightClick();
			find().id("out").verifyText("right");
			find().id("hover").onMouseOver();
			find().id("out").verifyText("over");
			find().name("user").type("alice");
			// storeValue records the field's value as the step target, here alice. After clear,
			// the same call fails with Value is empty.
			find().id("user").storeValue();
			find().css("#user").clear();
			find().id("user").storeValue();
			// select takes label=, index= or value=. label=Green stores g, index=2 stores b and
			// value=r stores r. The bare "Green" below, with no prefix, is not selected and fails.
			find().id("color").select("label=Green");
			find().id("color").storeValue();
			find().id("color").select("index=2");
			find().id("color").storeValue();
			find().id("color").select("value=r");
			find().id("color").storeValue();
			find().id("color").select("Green");
			find().id("color").selectAndWait("label=Blue");
			find().id("color").storeValue();
			find().id("msg").highlight();
			// If highlight left a yellow outline, the || stops there. Otherwise nope(), which is
			// not defined, runs and throws.
			find().id("msg").executeScript("return arguments[0].style.outlineColor == 'yellow' || nope()");
			// The first locator finds nothing, so the next one is used.
			find().all("id=nope", "//input[@name='user']").type("bob");
			find().all("css=#nope", "name=user").storeValue();
			// Nothing to fall back on, so this click fails with Unable to find element. It is the
			// last step, and it does not stop the run the way a failed assert does.
			find().id("nope").click();
		}
	}

	@Test
	public void elementActionsByEveryLocatorWithFallback() {
		Run scenario = run(new Chrome(Browsers.CHROMEDRIVER), "actions-form.html", null, ElementActions.class);
		assertEquals(Arrays.asList("click PASS", "verifyText PASS", "clickAndWait PASS", "verifyText PASS",
				"clickAt PASS", "verifyText PASS", "doubleClick PASS", "verifyText PASS", "rightClick PASS",
				"verifyText PASS", "onMouseOver PASS", "verifyText PASS", "type PASS", "storeValue PASS =alice",
				"clear PASS", "storeValue FAIL Value is empty ", "select PASS", "storeValue PASS =g",
				"select PASS", "storeValue PASS =b", "select PASS", "storeValue PASS =r",
				"select FAIL Not Selected Green", "selectAndWait PASS", "storeValue PASS =b", "highlight PASS",
				"executescript PASS", "type PASS", "storeValue PASS =bob", "click FAIL Unable to find element"),
				steps(scenario, 0));
	}

	public static class Checks extends CxTest {
		public Checks() {
			super(TYPE.WEB);
		}

		@Override
		public void test() {
			find().id("msg").verifyText("Hello");
			find().id("msg").verifyText("Bye");
			find().url().verifyTitle("Actions Form");
			find().url().verifyTitle("Other");
			find().id("msg").verifyElementPresent();
			find().id("nope").verifyElementPresent();
			// "Hel+o" passes against Hello, so the expected text is treated as a pattern, not
			// compared literally.
			find().id("msg").assertText("Hel+o");
			find().url().assertTitle("Actions Form");
			// From here each check runs once where it should pass and once where it should fail.
			// The failures are recorded and the test goes on, unlike after a failed assert.
			find().id("user").isElementEnabled();
			find().id("off").isElementEnabled();
			find().id("off").isElementDisabled();
			find().id("user").isElementDisabled();
			find().id("msg").isElementPresent();
			find().id("nope").isElementPresent();
			find().id("nope").isElementNotPresent();
			find().id("msg").isElementNotPresent();
			find().id("btn").isElementClickable();
			find().id("hidden").isElementClickable();
			find().id("msg").isElementVisible();
			find().id("hidden").isElementVisible();
			find().id("msg").isElementDisplayed();
			find().id("hidden").isElementDisplayed();
			find().id("hidden").isElementInVisible();
			find().id("msg").isElementInVisible();
			find().url().titleIs("Actions Form");
			find().url().titleIs("Other");
			find().id("msg").textToBePresentInElement("ell");
			find().id("msg").textToBePresentInElement("Bye");
			find().id("fade").click();
			// fading goes away after the fade click, so this wait passes. msg never goes away, so
			// the next wait fails with Given Timeout Expired.
			find().id("fading").waitForInvisibility(5, 100);
			find().id("msg").waitForInvisibility(1, 100);
			// The hidden element passes with empty text but fails as Element is visible when
			// Hidden is given.
			find().id("hidden").waitForInvisibilityWithText(1, 100, "");
			find().id("hidden").waitForInvisibilityWithText(1, 100, "Hidden");
			// Shown again, then hidden after 300 ms: its text is the one it showed before it went.
			find().id("fading").executeScript(
					"var e = arguments[0]; e.style.display = ''; setTimeout(function () { e.style.display = 'none'; }, 300)");
			find().id("fading").waitForInvisibilityWithText(5, 100, "Fading");
			// A failed assert clears the execution flag: the next find() gives null and the test
			// ends there.
			find().id("msg").assertText("Bye");
			// Never recorded: the expected list ends at the failed assertText above.
			find().id("msg").verifyText("Hello");
		}
	}

	public static class AfterFailedAssert extends CxTest {
		public AfterFailedAssert() {
			super(TYPE.WEB);
		}

		@Override
		public void test() {
			// Used only as the second test of a run whose first test stops the execution, so this
			// step never runs and no step list is made.
			find().id("msg").verifyText("Hello");
		}
	}

	@Test
	public void checksPassAndFailAndAFailedAssertStopsTheRun() {
		Run scenario = run(new Chrome(Browsers.CHROMEDRIVER), "actions-form.html", null, Checks.class,
				AfterFailedAssert.class);
		assertEquals(Arrays.asList("verifyText PASS",
				"verifyText FAIL Verify Text does not match. Expected Text: \"Bye\" . Actual Text: \"Hello\"",
				"verifyTitle PASS",
				"verifyTitle FAIL Verify Text does not match. Expected Text: \"Other\" . Actual Text: \"Actions Form\"",
				"verifyElementPresent PASS", "verifyElementPresent FAIL Unable to find element", "assertText PASS",
				"assertTitle PASS", "iselementenabled PASS", "iselementenabled FAIL Element is not enabled",
				"iselementdisabled PASS", "iselementdisabled FAIL Element is not disabled", "iselementpresent PASS",
				"iselementpresent FAIL Unable to find element", "iselementnotpresent PASS",
				"iselementnotpresent FAIL Element is present", "iselementclickable PASS",
				"iselementclickable FAIL Element is not clickable", "iselementvisible PASS",
				"iselementvisible FAIL Element is not visible", "iselementdisplayed PASS",
				"iselementdisplayed FAIL Element is not displayed", "iselementinvisible PASS",
				"iselementinvisible FAIL Element is visible", "titleis PASS",
				"titleis FAIL Page with specific title not found.", "texttobepresentinelement PASS",
				"texttobepresentinelement FAIL Element not present with required text", "click PASS",
				"waitforinvisibility PASS", "waitforinvisibility FAIL Given Timeout Expired",
				"waitforinvisibilitywithtext PASS", "waitforinvisibilitywithtext FAIL Element is visible",
				"executescript PASS", "waitforinvisibilitywithtext PASS",
				"assertText FAIL Text mismatch: Hello"), steps(scenario, 0));
		// After the run the flag is still cleared, and the second test's step list is null rather
		// than empty.
		assertFalse(CxScenario.executionFlag);
		assertNull(scenario.getTests().get(1).getResult().getTestSteps());
	}

	public static class DialogsFramesWindows extends CxTest {
		public DialogsFramesWindows() {
			super(TYPE.WEB);
		}

		@Override
		public void test() {
			// No alert is open yet, so this check fails. The click after it opens one.
			find().url().isAlertPresent();
			find().id("alert").click();
			find().url().isAlertPresent();
			find().url().assertAlert("Hello");
			find().id("alert").click();
			// The failed check leaves the alert open: after resume, the next assertAlert passes
			// with no click in between.
			find().url().assertAlert("Bye");
			resume();
			find().url().assertAlert("Hello alert");
			find().id("confirm").click();
			find().url().assertConfirmation("Really");
			find().url().assertAlert("go?");
			find().id("answer").verifyText("yes");
			// No dialog is open by now, so this fails with NoAlertPresentException and counts as a
			// failed assert, hence the resume.
			find().url().assertConfirmation("Really");
			resume();
			// selectFrame on the frame element enters it, and "defaultContent" returns to the top
			// document. selectFrameWithIndex(0) then enters the same frame.
			find().id("frame").selectFrame("inner");
			find().id("inner").verifyText("In frame");
			find().id("inner").selectFrame("defaultContent");
			find().url().selectFrameWithIndex(0);
			find().id("inner").verifyText("In frame");
			// Index -1 returns to the top document, as the check of answer shows. -2 fails with
			// Frame not selected, 3 fails with NoSuchFrameException, and a missing element fails
			// before any frame is tried.
			find().url().selectFrameWithIndex(-1);
			find().id("answer").verifyText("yes");
			find().url().selectFrameWithIndex(-2);
			find().url().selectFrameWithIndex(3);
			find().id("nope").selectFrame("inner");
			// The wait gives the new window time to open before selectWindow(1) switches to it.
			// Windows count from 0, and with only two open, selectWindow(2) fails with Invalid
			// Input.
			find().id("win").clickAndWait(500);
			find().url().selectWindow(1);
			find().url().titleIs("Other");
			find().url().selectWindow(0);
			find().url().titleIs("Dialogs");
			find().url().selectWindow(2);
			// After the failed switch the Dialogs window is still current, so this assertTitle
			// fails. The resume records the third cleared flag.
			find().url().assertTitle("Other");
			resume();
		}
	}

	@Test
	public void alertsFramesAndWindows() {
		flagsAfterFailedAsserts.clear();
		Run scenario = run(new Chrome(Browsers.CHROMEDRIVER), "actions-dialogs.html", null,
				DialogsFramesWindows.class);
		assertEquals(Arrays.asList("isalertpresent FAIL Alert not present ", "click PASS", "isalertpresent PASS",
				"assertAlert PASS", "click PASS", "assertAlert FAIL Alert Text Mismatch Bye", "assertAlert PASS",
				"click PASS", "assertConfirmation PASS", "assertAlert PASS", "verifyText PASS",
				"assertConfirmation FAIL org.openqa.selenium.NoAlertPresentException: no such alert",
				"selectFrame PASS", "verifyText PASS", "selectFrame PASS", "selectFrame PASS", "verifyText PASS",
				"selectFrame PASS", "verifyText PASS", "selectFrame FAIL Frame not selected",
				"selectFrame FAIL org.openqa.selenium.NoSuchFrameException: no such frame",
				"selectFrame FAIL Unable to find element", "clickAndWait PASS", "selectWindow PASS", "titleis PASS",
				"selectWindow PASS", "titleis PASS", "selectWindow FAIL Invalid Input",
				"assertTitle FAIL Title doesn't match: current title set to - Dialogs"), steps(scenario, 0));
		// One false for each of the three failed asserts, each taken just before resume set the
		// flag back.
		assertEquals(Arrays.asList(false, false, false), flagsAfterFailedAsserts);
	}

	public static class StoreScriptKeys extends CxTest {
		public StoreScriptKeys() {
			super(TYPE.WEB);
		}

		@Override
		public void test() {
			find().id("msg").storeText();
			find().id("empty").storeText();
			find().id("filled").storeValue();
			find().id("user").storeValue();
			find().id("msg").storeAttribute("title");
			// data-empty exists without a value and data-none does not exist at all; the two fail
			// with different messages.
			find().id("msg").storeAttribute("data-empty");
			find().id("msg").storeAttribute("data-none");
			find().url().storeTitle();
			// getText also records a step, getText PASS =Hello, besides returning the text.
			gotText = find().id("msg").getText();
			find().id("msg").executeScript("arguments[0].textContent = 'from script'");
			find().id("msg").verifyText("from script");
			find().url().executeScript("document.title = 'Scripted'");
			find().url().titleIs("Scripted");
			// Broken JavaScript fails the step with Javascript injection failed followed by the
			// script text.
			find().url().executeScript("nope(");
			// Each of the 27 key methods is applied to a fresh find of keys, one step each. They
			// fill positions 14 to 40 of the step list, which the test checks as subList(14, 41).
			for (Function<CxAction, CxStep> key : Arrays.<Function<CxAction, CxStep>>asList(CxAction::enterKey,
					CxAction::shiftKey, CxAction::spaceKey, CxAction::tabKey, CxAction::equalsKey,
					CxAction::escapeKey, CxAction::homeKey, CxAction::insertKey, CxAction::pgUpKey,
					CxAction::deleteKey, CxAction::altKey, CxAction::ctrlKey, CxAction::backspaceKey,
					CxAction::arrowRightKey, CxAction::arrowLeftKey, CxAction::arrowDownKey,
					CxAction::arrowUpKey, CxAction::f1Key, CxAction::f2Key, CxAction::f3Key, CxAction::f4Key,
					CxAction::f6Key, CxAction::f7Key, CxAction::f8Key, CxAction::f9Key, CxAction::f10Key,
					CxAction::f11Key))
				key.apply(find().id("keys"));
			// The expected target shows one bracketed name per key, in the order the keys were
			// sent.
			find().id("log").storeText();
			find().id("nope").enterKey();
			// terminateExecution records no step of its own and stops the test. The storeText
			// after it never appears, and the next test records nothing.
			find().url().terminateExecution();
			find().id("msg").storeText();
		}
	}

	@Test
	public void storeScriptKeysAndTerminate() {
		Run scenario = run(new Chrome(Browsers.CHROMEDRIVER), "actions-form.html", null, StoreScriptKeys.class,
				AfterFailedAssert.class);
		List<String> steps = steps(scenario, 0);
		assertEquals(Arrays.asList("storeText PASS =Hello", "storeText FAIL Text is empty ",
				"storeValue PASS =preset", "storeValue FAIL Value is empty ", "storeAttribute PASS =greeting",
				"storeAttribute FAIL Attribute value not set for data-empty",
				"storeAttribute FAIL Attribute value not found", "storeTitle PASS =Actions Form",
				"getText PASS =Hello", "executescript PASS", "verifyText PASS", "executescript PASS", "titleis PASS",
				"executescript FAIL Javascript injection failed nope("), steps.subList(0, 14));
		assertEquals("Hello", gotText);
		// The 27 key steps sit between the first 14 steps and the last two.
		for (String key : steps.subList(14, 41))
			assertTrue(key, key.endsWith("Key PASS"));
		assertEquals(Arrays.asList("storeText PASS =[Enter][Shift][ ][Tab][=][Escape][Home][Insert][PageUp][Delete]"
				+ "[Alt][Control][Backspace][ArrowRight][ArrowLeft][ArrowDown][ArrowUp][F1][F2][F3][F4][F6][F7][F8]"
				+ "[F9][F10][F11]",
				"enterKey FAIL Unable to find element"), steps.subList(41, steps.size()));
		assertFalse(CxScenario.executionFlag);
		assertNull(scenario.getTests().get(1).getResult().getTestSteps());
	}

	public static class TypeData extends CxTest {
		public TypeData() {
			super(TYPE.WEB);
		}

		@Override
		public void test() {
			find().id("user").type(getData("user"));
			find().id("user").storeValue();
			// With phone, getData fails both steps that use it. The verify's error message ends
			// with Parameter name not available in the sheet.
			find().id("user").type(getData("phone"));
			find().id("msg").verifyText(getData("phone"));
			// As in a run given no data set.
			setSet(null);
			find().id("user").type(getData("user"));
			find().id("msg").verifyText(getData("user"));
		}
	}

	@Test
	public void typeFromCsvData() {
		CxDataSet set = new CsvDataReader().readData("src/test/resources/actions/users.csv");
		Run scenario = run(new Chrome(Browsers.CHROMEDRIVER), "actions-form.html", set, TypeData.class);
		List<CxStep> steps = scenario.getTests().get(0).getResult().getTestSteps();
		// Row index 1, set in run(), makes user give bob.
		assertEquals(Arrays.asList("type PASS", "storeValue PASS =bob", "type FAIL Input value is not provided",
				"verifyText FAIL Unable to find element", "type FAIL Input value is not provided",
				"verifyText FAIL Unable to find element"), steps(scenario, 0));
		assertTrue(steps.get(3).getError().getMessage().endsWith("Parameter name not available in the sheet."));
		assertTrue(steps.get(5).getError().getMessage().endsWith("Unable to take Input from file"));
	}

	public static class Session extends CxTest {
		public Session() {
			super(TYPE.WEB);
		}

		@Override
		public void test() {
			// Captured during the test, because the run ends the session and the server's driver
			// is null afterwards.
			seenDriver = getServer().driver;
			find().url().open(Browsers.page("actions-other.html"));
			find().url().verifyTitle("Other");
		}
	}

	static String get(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void localAndRemoteSessionsRunAndStop() throws Exception {
		Run local = run(new LocalBrowser(BROWSER.CHROME, Browsers.CHROMEDRIVER), "actions-form.html", null,
				Session.class);
		assertEquals(Arrays.asList("open PASS", "verifyTitle PASS"), steps(local, 0));
		assertEquals("ChromeDriver", seenDriver.getClass().getSimpleName());
		// After the run, the server has dropped its driver and stopped the chromedriver service it
		// started.
		assertNull(local.getServer().driver);
		assertFalse(local.getServer().chromeService.isRunning());

		int port;
		// Binding port 0 gets a free port from the system. The socket is closed again so
		// chromedriver can take that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String hub = "http://localhost:" + port + "/wd/hub";
		// chromedriver serves its endpoints under /wd/hub, the path RemoteBrowser's hub URL uses.
		// Its output is discarded, so no pipe needs reading.
		Process chromedriver = new ProcessBuilder(Browsers.CHROMEDRIVER, "--port=" + port, "--url-base=/wd/hub")
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		try {
			// Polls /status up to 50 times, sleeping 100 ms after each failure, so for roughly
			// five seconds. If chromedriver never answers, the remote run below fails instead.
			for (int i = 0; i < 50; i++) {
				try {
					get(hub + "/status");
					break;
				} catch (IOException notYet) {
					Thread.sleep(100);
				}
			}
			Run remote = run(new RemoteBrowser(BROWSER.CHROME, "localhost", port), "actions-form.html", null,
					Session.class);
			assertEquals(Arrays.asList("open PASS", "verifyTitle PASS"), steps(remote, 0));
			assertEquals("RemoteWebDriver", seenDriver.getClass().getSimpleName());
			assertNull(remote.getServer().driver);
			// An empty session list shows that the remote session was also closed on the hub, not
			// just dropped locally.
			assertTrue(get(hub + "/sessions").contains("\"value\":[]"));
		} finally {
			// Stops chromedriver even when an assertion above failed.
			chromedriver.destroy();
		}
	}

	public static class Shots extends CxTest {
		public Shots() {
			super(TYPE.WEB);
		}

		@Override
		public void test() {
			// Only this step asks for a screenshot; the second one is the same check without it.
			find().id("msg").withScreenShot().verifyText("Hello");
			find().id("msg").verifyText("Hello");
		}
	}

	@Test
	public void withScreenShotUploadsTheStepScreenshot() throws Exception {
		// Starts a local CxService from cx-data.json, so this run has a service to post its
		// results and screenshots to.
		CxService service = CxService.start("cx-data.json");
		try {
			Run scenario = new Run();
			// Unlike run(), a client and the app, project and scenario ids are set, so the run is
			// registered with the service.
			scenario.setClient(new CxClient());
			scenario.setAppId("A1");
			scenario.setProjectId("P1");
			scenario.setScenarioId(1);
			scenario.setScenarioName("SignUp");
			scenario.setBrowser(new Chrome(Browsers.CHROMEDRIVER));
			scenario.setBaseUrl(Browsers.page("actions-form.html"));
			scenario.addTest(Shots.class);
			scenario.run();
			assertEquals(Arrays.asList("verifyText PASS", "verifyText PASS"), steps(scenario, 0));
			// Screenshots are stored per run as test name, dash, step index. Bytes 1 to 3 of a PNG
			// file read PNG, and the second step, taken without withScreenShot, has no file.
			String run = "functional/" + scenario.getRun().getId() + "/";
			byte[] png = Files.readAllBytes(service.file(run + "Shots-0.png").toPath());
			assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
			assertFalse(service.file(run + "Shots-1.png").exists());
		} finally {
			service.stop();
		}
	}
}
