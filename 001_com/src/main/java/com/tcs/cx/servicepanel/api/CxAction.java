/*
 * Runs single browser test commands against a Selenium WebDriver and records each outcome on a
 * shared CxStep, which is handed to the subclass through addStep and then returned. Before a
 * command runs, package-private setters supply the element description, the step, the
 * WebDriverServer, the Screenshot helper and the screenshot flags. Most element commands follow
 * one path: set the command name, call findElement (a fixed sleep, then a locator lookup),
 * highlight, optionally capture a screenshot, act, unhighlight, and let setErrorMessage mark a
 * missing element as failed. Exceptions are mostly caught and turned into FAIL, and assertion
 * commands also clear the static CxScenario.executionFlag.
 */
package com.tcs.cx.servicepanel.api;

import com.tcs.cx.servicepanel.api.accessibility.CxAccessibilityWebCheck;
import com.tcs.cx.servicepanel.api.compatibility.CxCompatibilityWebCheck;
import com.tcs.cx.servicepanel.api.model.CxElementDto;
import com.tcs.cx.servicepanel.api.model.CxLocatorDto;
import com.tcs.cx.servicepanel.api.model.CxStep;
import com.tcs.cx.servicepanel.api.util.CommonUtil;
import com.tcs.cx.servicepanel.api.util.ProjectConstants;
import com.tcs.cx.servicepanel.api.util.ProjectConstants.COMMANDS;
import com.tcs.cx.servicepanel.api.util.ProjectConstants.STATUS;
import com.tcs.cx.servicepanel.api.util.Screenshot;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;
import com.tcs.cxplatform.model.Screen;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Service Command Object
 *
 *
 */
public abstract class CxAction implements CxActionInterface {
	/**
	 * Shared log4j logger. The catch blocks log fixed strings only; the stack trace goes into the
	 * step's error, not into the log.
	 */
	private static final Logger logger = Logger.getLogger(CxAction.class
			.getName());
	/**
	 * Element description for the next command: findElement reads its locator list and its
	 * implicit wait in milliseconds. It is dereferenced without a null check, so setEle must run
	 * before any command that looks up an element.
	 */
	private CxElementDto elementDto;
	/**
	 * Per-action request for a screenshot, set by withScreenShot or setFlag; capturescreen reads
	 * it only when defaultScreenShot is off.
	 */
	private boolean yesflag;
	/**
	 * Per-action opt-out, set by withoutScreenShot; capturescreen reads it only when
	 * defaultScreenShot is on.
	 */
	private boolean noflag;
	/**
	 * Optional replacement for the "Unable to find element" prefix that setErrorMessage writes
	 * when a lookup returned null; null or empty falls back to that default text.
	 */
	private String errorMsg;
	/**
	 * Browser session wrapper: its driver field is the WebDriver used for navigation, lookups,
	 * frames and alerts, and it provides highlightElement and unhighlightElement.
	 */
	private WebDriverServer server;
	/**
	 * Screenshot helper; most calls pass the current element, or null for page-level commands, and
	 * sit behind a capturescreen check.
	 */
	private Screenshot screenshot;
	/**
	 * The step record that each command writes into: command name, PASS or FAIL status, error and,
	 * for store commands, the target value. The same object is returned, so the caller sees its
	 * final state after the command.
	 */
	private CxStep step;
	/**
	 * Run-wide screenshot default; when true, screenshots are taken unless noflag is set.
	 */
	private boolean defaultScreenShot;

	// Find the WebElement based on given locators.
	public WebElement findElement() {
		// el stays null when there are no locators or the lookup throws; callers treat both cases
		// as element not found.
		WebElement el = null;
		List<CxLocatorDto> locators = elementDto.getLocators();

		// Implicit waits above 5000 ms get an extra clickability wait on the first locator, capped
		// at 5000 ms. With 8000 ms, for example, the lookup may wait up to 5 s for clickability
		// and then still sleep the full 8000 ms. Every branch ends in explicitWait, so each lookup
		// sleeps the whole implicit wait.
		long clickableWaitThreshold = 5000L;
		if (elementDto.getImplicitWait() > clickableWaitThreshold) {
			if (locators.size() > 0
					&& !waitForElementClickable(locators.get(0).getValue(),
							clickableWaitThreshold)) {
				explicitWait();
			} else {
				explicitWait();
			}
		} else {
			explicitWait();
		}

		// A missing driver only marks the step FAIL here; the method carries on to the lookup,
		// whose exception is caught below and turned into null.
		if (server.driver == null) {
			step.setStatus(ProjectConstants.STATUS.FAIL.name());
			step.setError(new Exception("Error in initiating browser"));
		}
		// Choosing among several locators is left to CommonUtil.getElementFromLocators; an empty
		// list skips the lookup and the method returns null.
		if (locators.size() > 0) {
			try {
				el = CommonUtil.getElementFromLocators(locators, server.driver);
			} catch (Exception e) {
				logger.error("Exception occured at  findElement method in cxAction class ");
				return null;
			}
		}

		return el;
	}

	/**
	 * Blocks the calling thread for the element's implicit wait in full, whether or not the
	 * element is already present. An interrupt ends the sleep early, is logged and is not
	 * re-raised; catching InterruptedException also leaves the thread's interrupt flag cleared.
	 */
	private void explicitWait() {
		try {
			logger.debug("##########@@@@@@@@@ Explicit wait @@@@@@@@@@############# : "
					+ elementDto.getImplicitWait());
			Thread.sleep(elementDto.getImplicitWait());
		} catch (InterruptedException e) {
			logger.error("Exception occured at  findElement method in cxAction class ");
		}
	}

	/**
	 * Waits up to waitMillis milliseconds for the locator to become clickable, rounded down to whole
	 * seconds (5000 gives 5 s, 1999 gives 1 s). Any exception, a timeout included, yields false
	 * instead of propagating.
	 */
	private boolean waitForElementClickable(String locator, long waitMillis) {
		boolean clickable = false;

		try {
			WebDriverWait wait = new WebDriverWait(server.driver,
					waitMillis / 1000);
			// The locator string goes through getElementBy's prefix rules before Selenium polls
			// for an element that is both visible and enabled.
			wait.until(ExpectedConditions
					.elementToBeClickable(getElementBy(locator)));
			clickable = true;

		} catch (Exception e) {
			logger.error("Exception caught in waitForElementClickable() method of BrowserCommandExecutor class");
			clickable = false;
		}

		return clickable;
	}

	/**
	 * Maps a locator string to a By by its prefix. A string starting with // is used as raw XPath.
	 * The other checks use contains but then delete a fixed number of leading characters, so the
	 * prefix is expected at the very start: "id=login" loses 3 characters and gives
	 * By.id("login"), "name=q" loses 5 and gives By.name("q"). Checks run in the order written, so
	 * the first prefix found wins. A string matching none returns null.
	 */
	private By getElementBy(String target) {
		StringBuffer locator = new StringBuffer(target);

		if (target.startsWith("//")) {
			return By.xpath(locator.toString());

		} else if (target.contains("xpath=")) {
			locator.delete(0, 6);
			return By.xpath(locator.toString());

		} else if (target.contains("id=")) {
			locator.delete(0, 3);
			return By.id(locator.toString());

		} else if (target.contains("name=")) {
			locator.delete(0, 5);
			return By.name(locator.toString());

		} else if (target.contains("css=")) {
			locator.delete(0, 4);
			return By.cssSelector(locator.toString());

		} else if (target.contains("link=")) {
			locator.delete(0, 5);
			return By.linkText(locator.toString());

		}
		return null;
	}

	/**
	 * Navigates to url with driver.get, which waits for the page to load, and then inspects the
	 * resulting URL. It does not call findElement or setErrorMessage. A null server skips both the
	 * navigation and the screenshot but still adds the failed step.
	 */
	@Override
	public CxStep open(String url) {
		step.setCmd(COMMANDS.open.name());
		if (server == null) {
			step.setStatus(STATUS.FAIL.name());
			step.setError(new Exception("Browser Not available"));
		} else {
			try {
				server.driver.get(url);
				/*
				 * If the driver is still on "data:," after loading, the vault
				 * credentials are missing.
				 */
				if (server.driver.getCurrentUrl().equals("data:,")) {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Vault credentials missing"));
					// The 3 s sleep comes after the status is set, so it only delays the
					// screenshot and the return.
					Thread.sleep(3000);
				} else {
					step.setStatus(STATUS.PASS.name());
				}
			} catch (Exception e) {
				logger.error("Exception occured at  open method in cxAction class ");
				step.setStatus(STATUS.FAIL.name());
				// The stack trace is printed into a string and wrapped in a new Exception, so the
				// step's error message holds the full trace text instead of the original exception
				// object; the same pattern recurs in the catch blocks below.
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				String exceptionAsString = sw.toString();
				step.setError(new Exception(exceptionAsString));
			}
			// The screenshot is taken once the status is decided, with null passed in place of an
			// element.
			if (capturescreen()) {
				screenshot.takeScreenShot(null, false);
			}
		}
		// addStep is the subclass hook; it receives the same step object that this method returns.
		addStep(step);
		return step;

	}

	/**
	 * Captures the element while highlighted, removes the highlight and only then clicks, so the
	 * screenshot shows the target before the click and no highlight is left on it. PASS is set
	 * only after click returns; a null or stale element throws and ends as FAIL in the catch.
	 */
	@Override
	public CxStep click() {
		step.setCmd(COMMANDS.click.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}	
				server.unhighlightElement(ele);
				ele.click();
				step.setStatus(STATUS.PASS.name());
			}
		} catch (Exception e) {
			logger.error("Exception occured at  click method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			// On failure the screenshot gets whatever element was found, possibly null, to capture
			// the state at the error.
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}			
		}
		// Runs after both the normal and the failure path: when the lookup returned null it forces
		// FAIL and puts the not-found text in front of the error already recorded.
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Unlike click, PASS is set before the screenshot and the unhighlight, so an exception from
	 * either of those replaces the PASS with FAIL.
	 */
	@Override
	public CxStep clear() {
		step.setCmd(COMMANDS.clear.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.clear();
				step.setStatus(STATUS.PASS.name());
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  clear method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());

			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}		
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Writes value into the element with sendKeys, which appends to any text already in the field
	 * because nothing clears it first.
	 */
	@Override
	public CxStep type(String value) {
		step.setCmd(COMMANDS.type.name());
		WebElement ele = null;
		try {

			// "Data_Sheet_Not_Found" and "Key_Not_Matched" arrive in place of real input when the
			// data lookup failed. The step fails with a specific message and value becomes empty,
			// but the lookup and highlight still run; with a browser available, the empty-value
			// branch then replaces that message with "Input value is not provided". A null value
			// throws here and fails the step with its trace.
			if (value.equals("Data_Sheet_Not_Found")) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception(
						"Unable to take Input from file."));
				value = "";
			} else if (value.equals("Key_Not_Matched")) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception(
						"Parameter name not available in the sheet."));
				value = "";
			}
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				// Only non-empty input is sent; an empty string fails the step rather than doing
				// nothing.
				if (!value.isEmpty()) {
					ele.sendKeys(value);
					step.setStatus(STATUS.PASS.name());
				} else {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Input value is not provided"));
				}
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  type method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));

			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}

		if (!"Data_Sheet_Not_Found".equals(value)
				&& !"Key_Not_Matched".equals(value)) {
			setErrorMessage(ele);
		}
		addStep(step);
		return step;

	}

	/**
	 * Exact, case-sensitive comparison of the element's visible text with text, with no trimming:
	 * expected "Save" against actual "Save " fails. The marker values fail without any lookup, so
	 * ele stays null and setErrorMessage adds the not-found prefix to their message.
	 */
	@Override
	public CxStep verifyText(String text) {
		step.setCmd(COMMANDS.verifyText.name());
		WebElement ele = null;
		String actualText;
		try {
			// The Data_Sheet_Not_Found check ignores case; the Key_Not_Matched check does not.
			if (text.equalsIgnoreCase("Data_Sheet_Not_Found")) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Unable to take Input from file"));
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
			} else if (text.equals("Key_Not_Matched")) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception(
						"Parameter name not available in the sheet."));
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
			} else {
				ele = findElement();
				if (server == null) {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Browser not available"));
				} else if (ele != null) {
					server.highlightElement(ele);
					actualText = ele.getText();
					if (actualText.equals(text)) {
						step.setStatus(STATUS.PASS.name());
					} else {
						step.setStatus(STATUS.FAIL.name());
						step.setError(new Exception(
								"Verify Text does not match. Expected Text: \""
										+ text + "\" . Actual Text: \""
										+ ele.getText() + "\""));
					}
					if (capturescreen()) {
						screenshot.takeScreenShot(ele, false);
					}	
					server.unhighlightElement(ele);
				} else {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Element not found"));
				}
			}
		} catch (Exception e) {
			logger.error("Exception occured at  verifyText method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));

			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}		
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Passes when the open alert's text contains msg as a substring; msg "saved" matches "Record
	 * saved.". Only a matching alert is accepted, while a mismatched one stays open. Each failure
	 * path also sets the static CxScenario.executionFlag to false, a flag shared by all instances.
	 */
	@Override
	public CxStep assertAlert(String msg) {
		step.setCmd(COMMANDS.assertAlert.name());
		Alert alert = null;
		try {
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				CxScenario.executionFlag = false;
				step.setError(new Exception("Browser Not available"));
			} else {
				if (server.driver != null) {
					// switchTo().alert() throws NoAlertPresentException when no alert is open, so
					// that case arrives in the catch below; the alert == null branch is reached
					// only when the driver is null.
					alert = server.driver.switchTo().alert();
				}
				if (alert != null) {
					String alertstring = alert.getText();
					if (alertstring.contains(msg)) {
						if (capturescreen()) {
							screenshot.takeScreenShot(null, true);
						}
						// The screenshot is taken before accept, while the alert is still open.
						alert.accept();
						step.setStatus(STATUS.PASS.name());
						logger.info("assertAlert is ok");
					} else {
						if (capturescreen()) {
							screenshot.takeScreenShot(null, true);
						}
						step.setStatus(STATUS.FAIL.name());
						CxScenario.executionFlag = false;
						step.setError(new Exception("Alert Text Mismatch "
								+ msg));
					}
				} else {
					screenshot.takeScreenShot(null, true);
					step.setStatus(STATUS.FAIL.name());
					CxScenario.executionFlag = false;
					step.setError(new Exception("Alert not Present " + msg));
				}

			}
		} catch (Exception e) {
			logger.error("Exception occured at  assertAlert method in cxAction class ");
			if (capturescreen()) {
				screenshot.takeScreenShot(null, true);
			}
			step.setStatus(STATUS.FAIL.name());
			CxScenario.executionFlag = false;
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));

		}
		addStep(step);
		return step;
	}

	/**
	 * Checks the open alert's text for msg as a substring, as assertAlert does, but never accepts
	 * or dismisses it, so the next command still faces the same dialog. Each failure clears
	 * CxScenario.executionFlag; the screenshot follows either outcome.
	 */
	@Override
	public CxStep assertConfirmation(String msg) {
		step.setCmd(COMMANDS.assertConfirmation.name());
		Alert alert = null;
		try {
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				CxScenario.executionFlag = false;
				step.setError(new Exception("Browser Not available"));
			} else {
				if (server.driver != null) {
					alert = server.driver.switchTo().alert();
				}
				if (alert != null) {
					String alertstring = alert.getText();
					if (alertstring.contains(msg)) {
						step.setStatus(STATUS.PASS.name());
					} else {
						step.setStatus(STATUS.FAIL.name());
						CxScenario.executionFlag = false;
						step.setError(new Exception(
								"Mismatch in Confirmation Alert " + msg));
					}
				} else {
					step.setStatus(STATUS.FAIL.name());
					CxScenario.executionFlag = false;
					step.setError(new Exception(
							"Confirmation Alert not Present" + msg));
				}
				if (capturescreen()) {
					screenshot.takeScreenShot(null, true);
				}
			}
		} catch (Exception e) {
			logger.error("Exception occured at  assertConfirmation method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			CxScenario.executionFlag = false;
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(null, true);
			}
		}
		addStep(step);
		return step;
	}

	/**
	 * text is a regular expression matched with String.matches, so it must fit the whole trimmed
	 * text: "Total: \\d+" passes for visible text "Total: 42", while "Total" alone does not.
	 * Literal expectations containing characters such as "(", "." or "$" need escaping. The
	 * visible text is tried first, then the trimmed value attribute; either match passes. Failures
	 * clear CxScenario.executionFlag.
	 */
	@Override
	public CxStep assertText(String text) {
		step.setCmd(COMMANDS.assertText.name());
		String elementText = null;
		String attributeValue = null;
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				CxScenario.executionFlag = false;
				step.setError(new Exception("Browser Not available"));
			} else {
				// A missing element throws at the getAttribute call below, so a not-found lookup
				// ends as FAIL in the catch. Trimming keeps surrounding whitespace from affecting
				// the match.
				if (ele != null)
					elementText = ele.getText().trim();
				if (ele.getAttribute("value") != null)
					attributeValue = ele.getAttribute("value").trim();
				server.highlightElement(ele);
				if (elementText != null || attributeValue != null) {
					// The value attribute is tried only when the visible text does not match the
					// pattern.
					if (elementText.matches(text.trim())
							|| attributeValue != null && attributeValue.matches(text.trim())) {
						step.setStatus(STATUS.PASS.name());
						logger.info("Assert Text");
					} else {
						step.setStatus(STATUS.FAIL.name());
						CxScenario.executionFlag = false;
						// The failure message shows the value attribute when the visible text is
						// empty, as for input fields, and the visible text otherwise.
						if (elementText.isEmpty()) {
							step.setError(new Exception("Text mismatch: "
									+ attributeValue));
						} else {
							step.setError(new Exception("Text mismatch: "
									+ elementText));
						}
					}
					if (capturescreen()) {
						screenshot.takeScreenShot(ele, false);
					}
					server.unhighlightElement(ele);
				}
			}
		} catch (Exception e) {
			logger.error("Exception occured at  assertText method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			CxScenario.executionFlag = false;
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Exact, case-sensitive title comparison; a mismatch clears CxScenario.executionFlag. It
	 * requires a live server: there is no try block, so an exception from getTitle reaches the
	 * caller before addStep runs.
	 */
	@Override
	public CxStep assertTitle(String title) {
		step.setCmd(COMMANDS.assertTitle.name());
		String actualTitle = server.driver.getTitle();
		if (!actualTitle.equals(title)) {
			step.setStatus(STATUS.FAIL.name());
			CxScenario.executionFlag = false;
			step.setError(new Exception(
					"Title doesn't match: current title set to - " + actualTitle));
		} else {
			step.setStatus(STATUS.PASS.name());
			logger.info("assert Title");
		}
		if (capturescreen()) {
			screenshot.takeScreenShot(null, true);
		}
		addStep(step);
		return step;
	}

	/**
	 * time is a pause in milliseconds taken after the click: "1500" waits 1.5 s. It is parsed only
	 * after the click, so a non-numeric value fails the step although the click has already
	 * happened.
	 */
	@Override
	public CxStep clickAt(String time) {
		step.setCmd(COMMANDS.clickAt.name());
		WebElement ele = null;
		try {
			ele = findElement();
			server.highlightElement(ele);
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
			Actions action = new Actions(server.driver);
			// Actions moves the pointer onto the element and clicks at that position, going
			// through pointer input rather than WebElement.click.
			action.moveToElement(ele).click().build().perform();
			Thread.sleep(Long.parseLong(time));
			step.setStatus(STATUS.PASS.name());
			logger.info("ClickAt");

			server.unhighlightElement(ele);
		} catch (Exception e) {
			logger.error("Exception occured at  findElement method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
			step.setError(new Exception(exceptionAsString));
		}
		setErrorMessage(ele);
		addStep(step);
		return step;

	}

	/**
	 * deleteAllCookies removes the cookies held for the current domain. The screenshot is taken
	 * whatever the outcome.
	 */
	@Override
	public CxStep deleteCookies() {
		step.setCmd(COMMANDS.deleteCookies.name());
		try {
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.driver.manage().deleteAllCookies();
				step.setStatus(STATUS.PASS.name());
				logger.info("deletecookies");
			}
		} catch (Exception e) {
			logger.error("Exception occured at  deleteCookies method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
		}
		if (capturescreen()) {
			screenshot.takeScreenShot(null, false);
		}

		addStep(step);
		return step;
	}

	/**
	 * Leaves the element highlighted: this command never calls unhighlightElement, and it does not
	 * call setErrorMessage, so its status comes only from whether highlightElement throws.
	 */
	@Override
	public CxStep highlight() {
		step.setCmd(COMMANDS.highlight.name());
		try {
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(findElement());
				step.setStatus(STATUS.PASS.name());
			}
		} catch (Exception e) {
			logger.error("Exception occured at  findElement method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
		}
		if (capturescreen()) {
			screenshot.takeScreenShot(null, false);
		}
		addStep(step);
		return step;
	}

	/**
	 * Moves the pointer over the element through Actions and then sleeps a fixed 5 s, giving
	 * hover-triggered content time to appear before the step is marked PASS.
	 */
	@Override
	public CxStep onMouseOver() {
		step.setCmd(COMMANDS.onMouseOver.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				Actions action = new Actions(server.driver);
				action.moveToElement(ele).build().perform();
				Thread.sleep(5000);
				step.setStatus(STATUS.PASS.name());
				logger.info("onmouseover");
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  onMouseOver method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * time is milliseconds as a decimal string: "2000" sleeps 2 s. A non-numeric value, or a
	 * negative one that Thread.sleep rejects, fails the step.
	 */
	@Override
	public CxStep pause(String time) {
		step.setCmd(COMMANDS.pause.name());
		try {
			Thread.sleep(Long.parseLong(time));
			step.setStatus(STATUS.PASS.name());
		} catch (Exception e) {
			logger.error("Exception occured at  pause method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
		}
		if (capturescreen()) {
			screenshot.takeScreenShot(null, false);
		}
		addStep(step);
		return step;
	}

	/**
	 * Same order as click. After the click it sleeps for millis milliseconds.
	 */
	@Override
	public CxStep clickAndWait(long millis) {
		step.setCmd(COMMANDS.clickAndWait.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}				
				server.unhighlightElement(ele);
				ele.click();
				// A negative millis makes Thread.sleep throw after the click, so the step fails
				// even though the click took place.
				Thread.sleep(millis);
				step.setStatus(STATUS.PASS.name());
			}
		} catch (Exception e) {
			logger.error("Exception occured at  clickAndWait method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * There is no server check; a null server throws a NullPointerException that the catch turns
	 * into FAIL.
	 */
	@Override
	public CxStep refresh() {
		step.setCmd(COMMANDS.refresh.name());
		try {
			server.driver.navigate().refresh();
			logger.info("refresh");
			step.setStatus(STATUS.PASS.name());
		} catch (Exception e) {
			logger.error("Exception occured at  refresh method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
		}
		if (capturescreen()) {
			screenshot.takeScreenShot(null, false);
		}
		addStep(step);
		return step;
	}

	/**
	 * value names the selection strategy by a six-character prefix: "label=Blue" selects by
	 * visible text "Blue", "index=2" by zero-based index 2, "value=b" by option value "b". Any
	 * other form fails with "Not Selected". The Select constructor throws when the element is not
	 * a select element, which ends in the catch. This command does not call setErrorMessage.
	 */
	@Override
	public CxStep select(String value) {
		step.setCmd(COMMANDS.select.name());
		WebElement ele = null;
		try {
			ele = findElement();
			// findElement runs before the marker checks, so even a "Data_Sheet_Not_Found" or
			// "Key_Not_Matched" value costs the full implicit wait.
			if (value.equals("Data_Sheet_Not_Found")) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception(
						"Unable to take Input from file"));
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
			} else if (value.equals("Key_Not_Matched")) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception(
						"Parameter name not available in the sheet."));
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
			} else {
				// All three prefixes are six characters long, so each branch deletes six
				// characters to leave the bare argument.
				StringBuffer label = new StringBuffer(value);
				if (label.toString().startsWith("label=")) {
					label.delete(0, 6);
					new Select(ele).selectByVisibleText(label.toString());
					step.setStatus(STATUS.PASS.name());
				} else if (label.toString().startsWith("index=")) {
					label.delete(0, 6);
					new Select(ele).selectByIndex(Integer.parseInt(label
							.toString()));
					step.setStatus(STATUS.PASS.name());
				} else if (label.toString().startsWith("value=")) {
					label.delete(0, 6);
					new Select(ele).selectByValue(label.toString());
					step.setStatus(STATUS.PASS.name());
				}

				else {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Not Selected " + value));
				}
				server.highlightElement(ele);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  select method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));

			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		addStep(step);
		return step;
	}

	/**
	 * Same prefix rules as select, without the data-sheet marker checks and without any extra
	 * wait. A null element skips the selection here, leaving the outcome to setErrorMessage.
	 */
	@Override
	public CxStep selectAndWait(String value) {
		step.setCmd(COMMANDS.selectAndWait.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else if (ele != null) {
				StringBuffer label = new StringBuffer(value);
				if (label.toString().startsWith("label=")) {
					label.delete(0, 6);
					new Select(ele).selectByVisibleText(label.toString());
					step.setStatus(STATUS.PASS.name());
				} else if (label.toString().startsWith("index=")) {
					label.delete(0, 6);
					new Select(ele).selectByIndex(Integer.parseInt(label
							.toString()));
					step.setStatus(STATUS.PASS.name());
				} else if (label.toString().startsWith("value=")) {
					label.delete(0, 6);
					new Select(ele).selectByValue(label.toString());
					step.setStatus(STATUS.PASS.name());
				}

				else {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Not Selected " + value));
				}
				server.highlightElement(ele);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  selectAndWait method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));

			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;

	}

	/**
	 * value "defaultContent" returns to the top-level document; any other non-null value switches
	 * into the located frame element, so the value itself matters only for that check and the
	 * error text. Both branches need a non-null element, so even the return to the top document
	 * waits for a successful lookup.
	 */
	@Override
	public CxStep selectFrame(String value) {
		step.setCmd(COMMANDS.selectFrame.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (value != null && ele != null) {
				if (value.equals("defaultContent")) {
					server.driver.switchTo().defaultContent();
					step.setStatus(STATUS.PASS.name());
				} else {
					server.driver.switchTo().frame(ele);
					step.setStatus(STATUS.PASS.name());
				}
			} else {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Frame not selected for " + value));
			}
			
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  selectFrame method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;

	}

	/**
	 * -1 returns to the top-level document, 0 and above enter the frame at that zero-based index
	 * in the current context (0 is the first frame), and anything below -1 fails. The step is
	 * recorded under the selectFrame command name, so reports do not tell the two commands apart.
	 */
	@Override
	public CxStep selectFrameWithIndex(int index) {
		logger.debug("index : " + index);
		step.setCmd(COMMANDS.selectFrame.name());
		try {
			if (index == -1) {
				server.driver.switchTo().defaultContent();
				step.setStatus(STATUS.PASS.name());
			} else if (index >= 0) {
				server.driver.switchTo().frame(index);
				step.setStatus(STATUS.PASS.name());
			} else {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Frame not selected"));
			}
		} catch (Exception e) {
			logger.error("Exception occured at  selectFrameWithIndex method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
		}
		if (capturescreen()) {
			screenshot.takeScreenShot(null, false);
		}
		addStep(step);
		return step;

	}

	/**
	 * index is a zero-based position in the order getWindowHandles returns. A negative or
	 * out-of-range index, such as 2 with two windows open, fails with "Invalid Input".
	 */
	@Override
	public CxStep selectWindow(int index) {
		step.setCmd(COMMANDS.selectWindow.name());
		int i = 0;
		boolean found = false;
		try {
			// A position counter runs beside the loop because the handle set has no index access;
			// iteration stops at the first handle whose position equals index.
			for (String windowHandle : server.driver.getWindowHandles()) {
				if (i == index) {
					server.driver.switchTo().window(windowHandle);
					step.setStatus(STATUS.PASS.name());
					found = true;
					break;
				}
				i++;
			}
			if (!found) {

				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Invalid Input"));
			}
		} catch (Exception e) {
			logger.error("Exception occured at  selectWindow method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
		}
		if (capturescreen()) {
			screenshot.takeScreenShot(null, false);
		}
		addStep(step);
		return step;
	}

	/**
	 * Saves the attribute named by attributeName into the step's target. A missing attribute and an empty
	 * one fail with different messages.
	 */
	@Override
	public CxStep storeAttribute(String attributeName) {
		step.setCmd(COMMANDS.storeAttribute.name());
		WebElement ele = null;
		try {
			ele = findElement();
			// There is no server check; a null element throws here, and the catch plus
			// setErrorMessage report it.
			String attrValue = ele.getAttribute(attributeName);
			if (attrValue != null) {
				if (!attrValue.isEmpty()) {
					// Stored values reach the caller through the step's target field.
					step.setTarget(attrValue);
					step.setStatus(STATUS.PASS.name());
				} else {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception(
							"Attribute value not set for " + attributeName));
				}
			} else {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Attribute value not found"));
			}
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  storeAttribute method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Reads the element's visible text into the step's target; empty text fails with "Text is
	 * empty ".
	 */
	@Override
	public CxStep storeText() {
		step.setCmd(COMMANDS.storeText.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				String text = ele.getText();
				if (text != null) {
					if (!text.isEmpty()) {
						step.setTarget(text);
						step.setStatus(STATUS.PASS.name());
					} else {
						step.setStatus(STATUS.FAIL.name());
						step.setError(new Exception("Text is empty "));
					}
				}
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  storeText method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * The title goes into target even when empty, unlike storeText and storeValue, which fail on
	 * empty content.
	 */
	@Override
	public CxStep storeTitle() {
		step.setCmd(COMMANDS.storeTitle.name());
		try {
			step.setTarget(server.driver.getTitle());
			step.setStatus(STATUS.PASS.name());
			if (capturescreen()) {
				screenshot.takeScreenShot(null, true);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  storeTitle method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(null, true);
			}	
		}
		addStep(step);
		return step;
	}

	/**
	 * Reads the value attribute, the current content of input fields, into target. Empty content
	 * fails; when the attribute is null, no status is set here.
	 */
	@Override
	public CxStep storeValue() {
		step.setCmd(COMMANDS.storeValue.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				String value = ele.getAttribute("value");
				
				if (value != null) {
					if (!value.isEmpty()) {
						step.setTarget(value);
						step.setStatus(STATUS.PASS.name());
					} else {
						step.setStatus(STATUS.FAIL.name());
						step.setError(new Exception("Value is empty "));
					}
				}

				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  storeValue method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * After highlighting, sleeps a fixed 2 s before PASS, on top of the implicit wait already
	 * spent in findElement.
	 */
	@Override
	public CxStep verifyElementPresent() {
		step.setCmd(COMMANDS.verifyElementPresent.name());
		WebElement ele = null;
		try {
			ele = findElement();

			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				if (ele != null) {
					server.highlightElement(ele);
					Thread.sleep(2000);
					step.setStatus(STATUS.PASS.name());
				} else {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Element is empty "));
				}
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  verifyElementPresent method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Exact title comparison as in assertTitle, but the server is checked first and failures leave
	 * CxScenario.executionFlag untouched.
	 */
	@Override
	public CxStep verifyTitle(String title) {
		step.setCmd(COMMANDS.verifyTitle.name());

		try {
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				if (!server.driver.getTitle().equals(title)) {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception(
							"Verify Text does not match. Expected Text: \""
									+ title + "\" . Actual Text: \""
									+ server.driver.getTitle() + "\""));
				} else {
					logger.info("title verified");
					step.setStatus(STATUS.PASS.name());
				}
				if (capturescreen()) {
					screenshot.takeScreenShot(null, true);
				}
			}
		} catch (Exception e) {
			logger.error("Exception occured at  verifyTitle method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(null, true);
			}
		}
		addStep(step);
		return step;
	}

	/**
	 * Does not observe the page: it sleeps value milliseconds unconditionally, so "5000" costs 5 s
	 * whether or not loading finished. Any failure, including a non-numeric value, is reported as
	 * "Maximum wait time exceeded".
	 */
	@Override
	public CxStep waitForPageToLoad(String value) {
		step.setCmd(COMMANDS.waitForPageToLoad.name());
		try {
			Thread.sleep(Long.parseLong(value));
			step.setStatus(STATUS.PASS.name());
		} catch (Exception e) {
			step.setStatus(STATUS.FAIL.name());
			step.setError(new Exception("Maximum wait time exceeded " + value));
		}
		if (capturescreen()) {
			screenshot.takeScreenShot(null, false);
		}
		addStep(step);
		return step;
	}

	/**
	 * When an element is found, it is passed to the script as arguments[0]; otherwise the script
	 * runs with no arguments. The lookup still costs its implicit wait either way. A failure is
	 * reported with the script text, and the exception as its cause.
	 */
	@Override
	public CxStep executeScript(String javascript) {
		step.setCmd(COMMANDS.executescript.name());
		// Requires a server whose driver implements JavascriptExecutor; the cast sits outside the
		// try, so a failure there reaches the caller without a step being added.
		JavascriptExecutor exe = (JavascriptExecutor) server.driver;
		WebElement ele = null;
		try {
			ele = findElement();

			if (ele == null)
				exe.executeScript(javascript);
			else {
				server.highlightElement(ele);
				exe.executeScript(javascript, ele);
			}
			step.setStatus(STATUS.PASS.name());
		} catch (Exception e) {
			step.setStatus(STATUS.FAIL.name());
			step.setError(new Exception("Javascript injection failed "
					+ javascript, e));
		}
		if (capturescreen()) {
			screenshot.takeScreenShot(null, false);
		}
		// The highlight is removed only after the screenshot, and only when an element was found.
		if (ele != null)
			server.unhighlightElement(ele);
		addStep(step);
		return step;
	}

	/**
	 * Package-private wiring: the element set here is what the next findElement resolves.
	 */
	void setEle(CxElementDto elementDto) {
		this.elementDto = elementDto;
	}

	/**
	 * Fluent switch that forces a screenshot for this action even when defaultScreenShot is off;
	 * it clears noflag at the same time.
	 */
	public CxAction withScreenShot() {
		this.yesflag = true;
		this.noflag = false;
		return this;
	}

	/**
	 * Suppresses screenshots when defaultScreenShot is on; with defaultScreenShot off, none are
	 * taken unless yesflag is set again.
	 */
	public CxAction withoutScreenShot() {
		this.noflag = true;
		this.yesflag = false;
		return this;
	}

	/**
	 * Writes straight into the current step, so setStep must have run first.
	 */
	public CxAction describe(String desc) {
		this.step.setDesc(desc);
		return this;
	}

	/**
	 * Stores the error on the step at once. Commands that pass do not clear it, and failing ones
	 * replace it or, through setErrorMessage, append its text after a prefix.
	 */
	public CxAction withError(String error) {
		this.step.setError(new Exception(error));
		return this;
	}

	CxStep getStep() {
		return step;
	}

	/**
	 * Replaces the step that following commands, describe and withError write into.
	 */
	void setStep(CxStep step) {
		this.step = step;
	}

	public Screenshot getScreenshot() {
		return screenshot;
	}

	void setScreenshot(Screenshot screenshot) {
		this.screenshot = screenshot;
	}

	/**
	 * Subclass hook called with the finished step at the end of each step command's normal flow,
	 * including getText.
	 */
	abstract void addStep(CxStep step);

	/**
	 * Passes when isEnabled is false. When screenshots are on, a failure captures the element
	 * twice: once before the check and once in the failure branch.
	 */
	@Override
	public CxStep isElementDisabled() {
		step.setCmd(COMMANDS.iselementdisabled.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				if (!ele.isEnabled()) {
					step.setStatus(STATUS.PASS.name());
				} else {
					if (capturescreen()) {
						screenshot.takeScreenShot(ele, false);
					}
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Element is not disabled"));
				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  findElement method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Mirror of isElementDisabled: passes when isEnabled is true and fails with "Element is not
	 * enabled".
	 */
	@Override
	public CxStep isElementEnabled() {
		step.setCmd(COMMANDS.iselementenabled.name());
		WebElement ele = null;
		try {
			ele = findElement();

			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				if (ele.isEnabled()) {
					step.setStatus(STATUS.PASS.name());
				} else {
					if (capturescreen()) {
						screenshot.takeScreenShot(ele, false);
					}
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Element is not enabled"));
				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  isElementDisabled method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Decides screenshots from three flags. With defaultScreenShot on, the answer is true unless
	 * noflag is set; with it off, only yesflag gives true. For example default off plus
	 * withScreenShot gives true, default on plus withoutScreenShot gives false, and default on
	 * with neither call gives true.
	 */
	private boolean capturescreen() {
		if (defaultScreenShot) {
			if (noflag) {
				return false;
			} else
				return true;
		} else if (yesflag) {
			return true;
		}
		return false;
	}

	/**
	 * Marks PASS before scanning, so the status does not reflect the scan's result. A Screen
	 * carrying only the current URL as endpoint is passed with the browser to
	 * CxCompatibilityWebCheck, which also receives the server. There is no try block, so a scan
	 * exception reaches the caller before addStep.
	 */
	@Override
	public CxStep scanGUI() {
		step.setCmd(COMMANDS.scanGui.name());
		step.setStatus(STATUS.PASS.name());
		if (capturescreen()) {
			screenshot.takeScreenShot(null, false);
		}
		Screen screen = new Screen();
		screen.setEndpoint(server.driver.getCurrentUrl());
		CxCompatibilityWebCheck cxCompatibilityWebCheck = new CxCompatibilityWebCheck(
				screen, server.getBrowser());
		cxCompatibilityWebCheck.setTestServer(server);
		cxCompatibilityWebCheck.scan();
		addStep(step);
		return step;
	}

	/**
	 * Same shape as scanGUI: PASS up front, then a Screen built from the page title and current
	 * URL is scanned by CxAccessibilityWebCheck with the server; exceptions propagate before
	 * addStep.
	 */
	@Override
	public CxStep scanAccessibility() {
		step.setCmd(COMMANDS.scanAccessibility.name());
		step.setStatus(STATUS.PASS.name());
		if (capturescreen()) {
			screenshot.takeScreenShot(null, false);
		}
		Screen screen = new Screen(server.driver.getTitle(), server.driver.getCurrentUrl());
		CxAccessibilityWebCheck cxAccessibilityWebCheck = new CxAccessibilityWebCheck(
				screen, server);
		cxAccessibilityWebCheck.scan();
		addStep(step);
		return step;
	}

	/**
	 * Same order as click: screenshot while highlighted, unhighlight, then an Actions double-click
	 * after moving the pointer onto the element.
	 */
	@Override
	public CxStep doubleClick() {
		step.setCmd(COMMANDS.doubleClick.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}				
				server.unhighlightElement(ele);
				Actions action = new Actions(server.driver);
				action.moveToElement(ele).doubleClick().build().perform();
				step.setStatus(STATUS.PASS.name());
			}
		} catch (Exception e) {
			logger.error("Exception occured at  click method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * The pointer move and the context click are queued on one Actions builder and performed
	 * together. Unlike most commands, a failure stores the raw exception as error rather than its
	 * trace text, and setErrorMessage is not called.
	 */
	@Override
	public CxStep rightClick() {
		step.setCmd(COMMANDS.rightClick.name());
		WebElement webelement = null;
		try {
			Actions oAction = new Actions(server.driver);
			webelement = findElement();
			server.highlightElement(webelement);
			oAction.moveToElement(webelement);
			oAction.contextClick(webelement).build().perform();
			step.setStatus(STATUS.PASS.name());
		} catch (Exception e) {
			step.setStatus(STATUS.FAIL.name());
			step.setError(e);
		}
		if (capturescreen()) {
			screenshot.takeScreenShot(webelement, false);
		}
		// Unhighlighting has its own try, so a failure there replaces the error with trace text
		// but leaves the status as it was.
		try {
			server.unhighlightElement(webelement);
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(webelement, false);
			}
		}
		addStep(step);
		return step;
	}

	/**
	 * Only acts on a null element: it forces FAIL and builds the error from errorMsg, or "Unable
	 * to find element\n" when errorMsg is null or empty, followed by the current error's text. It
	 * appends step.getError().toString(), so the step must already carry an error when the element
	 * is null. Commands that expect absence, such as isElementNotPresent, do not call it.
	 */
	private void setErrorMessage(WebElement ele) {
		if (ele == null) {
			String error = (errorMsg != null && !errorMsg.isEmpty()) ? errorMsg
					: "Unable to find element\n";
			step.setStatus(STATUS.FAIL.name());
			step.setError(new Exception(error + step.getError().toString()));
		}
	}

	public WebDriverServer getServer() {
		return server;
	}

	void setServer(WebDriverServer server) {
		this.server = server;
	}

	/**
	 * Sets only yesflag and leaves noflag as it was.
	 */
	void setFlag(Boolean yesflag) {
		this.yesflag = yesflag;
	}

	/**
	 * Run-wide default read by capturescreen; per-action flags override it in one direction each.
	 */
	void setDefaultScreenShot(boolean defaultScreenShot) {
		this.defaultScreenShot = defaultScreenShot;
	}

	/**
	 * Prefix used by setErrorMessage in place of the default not-found text.
	 */
	void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * Inverted check: a null lookup is PASS. It does not call setErrorMessage, which would turn
	 * the expected null into a failure. Because findElement also returns null when its lookup
	 * throws, any lookup error counts as absence, and the full implicit wait is still spent.
	 */
	@Override
	public CxStep isElementNotPresent() {
		step.setCmd(COMMANDS.iselementnotpresent.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				if (ele == null) {
					if (capturescreen()) {
						screenshot.takeScreenShot(null, false);
					}
					step.setStatus(STATUS.PASS.name());
				} else {
					server.highlightElement(ele);
					if (capturescreen()) {
						screenshot.takeScreenShot(ele, false);
					}					
					server.unhighlightElement(ele);
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Element is present"));
				}
			}
		} catch (Exception e) {
			logger.error("Exception occured at  isElementPresent method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		addStep(step);
		return step;
	}

	/**
	 * A null lookup fails with "Element is not present", and setErrorMessage then puts errorMsg or
	 * the default text in front of it.
	 */
	@Override
	public CxStep isElementPresent() {
		step.setCmd(COMMANDS.iselementpresent.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				if (ele != null) {
					server.highlightElement(ele);
					if (capturescreen()) {
						screenshot.takeScreenShot(ele, false);
					}
					step.setStatus(STATUS.PASS.name());
				} else {
					if (capturescreen()) {
						screenshot.takeScreenShot(ele, false);
					}
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Element is not present"));
				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  isElementPresent method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Clickable here means displayed and enabled at this instant; nothing waits for that state,
	 * unlike the wait findElement may do. A null element throws at isDisplayed and ends as FAIL.
	 */
	@Override
	public CxStep isElementClickable() {
		step.setCmd(COMMANDS.iselementclickable.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				if (ele.isDisplayed() && ele.isEnabled()) {
					server.highlightElement(ele);
					if (capturescreen()) {
						screenshot.takeScreenShot(ele, false);
					}
					step.setStatus(STATUS.PASS.name());
				} else {
					if (capturescreen()) {
						screenshot.takeScreenShot(ele, false);
					}
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Element is not clickable"));
				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  isElementClickable method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Passes when isDisplayed is true; a null element throws and ends in the catch.
	 */
	@Override
	public CxStep isElementDisplayed() {
		step.setCmd(COMMANDS.iselementdisplayed.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				if (ele.isDisplayed()) {
					server.highlightElement(ele);
					if (capturescreen()) {
						screenshot.takeScreenShot(ele, false);
					}
					step.setStatus(STATUS.PASS.name());
				} else {
					if (capturescreen()) {
						screenshot.takeScreenShot(ele, false);
					}
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Element is not displayed"));
				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  isElementDisplayed method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Same check as isElementDisplayed, with a different failure message.
	 */
	@Override
	public CxStep isElementVisible() {
		step.setCmd(COMMANDS.iselementvisible.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				if (ele.isDisplayed()) {
					server.highlightElement(ele);
					if (capturescreen()) {
						screenshot.takeScreenShot(ele, false);
					}
					step.setStatus(STATUS.PASS.name());
				} else {
					if (capturescreen()) {
						screenshot.takeScreenShot(ele, false);
					}
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Element is not visible"));
				}
				// Errors while removing the highlight are ignored so they cannot change the
				// visibility result.
				try {
					server.unhighlightElement(ele);
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
			logger.error("Exception occured at  isElementVisible method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Passes only when the element is found but not displayed; a missing element throws at
	 * isDisplayed and fails rather than counting as invisible.
	 */
	@Override
	public CxStep isElementInVisible() {
		step.setCmd(COMMANDS.iselementinvisible.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				if (!ele.isDisplayed()) {
					server.highlightElement(ele);
					step.setStatus(STATUS.PASS.name());
				} else {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Element is visible"));
				}
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  isElementInVisible method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * ENTER is sent after the screenshot and the unhighlight, so both act on the page as it was
	 * before the key.
	 */
	@Override
	public CxStep enterKey() {
		step.setCmd(COMMANDS.enterKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				server.unhighlightElement(ele);
				ele.sendKeys(Keys.ENTER);
				step.setStatus(STATUS.PASS.name());
			}
		} catch (Exception e) {
			logger.error("Exception occured at  enterKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Sends SHIFT on its own through sendKeys; no other key is combined with it in this call.
	 */
	@Override
	public CxStep shiftKey() {
		step.setCmd(COMMANDS.shiftKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.SHIFT);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at shiftKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * SPACE goes to the element through sendKeys after highlighting, so the screenshot shows the
	 * state after the key.
	 */
	@Override
	public CxStep spaceKey() {
		step.setCmd(COMMANDS.spaceKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.SPACE);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at spaceKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * TAB is sent before highlighting, so focus may already have moved on when the highlight and
	 * screenshot mark the located element.
	 */
	@Override
	public CxStep tabKey() {
		step.setCmd(COMMANDS.tabKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				ele.sendKeys(Keys.TAB);
				server.highlightElement(ele);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at tabKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Sends the keypad equals key from Selenium's Keys through sendKeys, then captures the
	 * element.
	 */
	@Override
	public CxStep equalsKey() {
		step.setCmd(COMMANDS.equalsKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.EQUALS);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  equalsKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * ESCAPE goes to the element through sendKeys before the screenshot.
	 */
	@Override
	public CxStep escapeKey() {
		step.setCmd(COMMANDS.escapeKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.ESCAPE);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  escapeKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Returns the text itself rather than the step, and an empty string on failure, so empty text
	 * and failure look alike from the return value. The text is also stored in the step's target,
	 * and the step is passed to addStep. It is read after the screenshot and unhighlight.
	 */
	@Override
	public String getText() {
		step.setCmd(COMMANDS.getText.name());
		String text = "";
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				server.unhighlightElement(ele);
				text = ele.getText();
				step.setTarget(text);
				step.setStatus(STATUS.PASS.name());
			}
		} catch (Exception e) {
			logger.error("Exception occured at  getText method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return text;
	}

	/**
	 * HOME goes to the element through sendKeys, then the screenshot is taken.
	 */
	@Override
	public CxStep homeKey() {
		step.setCmd(COMMANDS.homeKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.HOME);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at homeKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * INSERT goes to the element through sendKeys, then the screenshot is taken.
	 */
	@Override
	public CxStep insertKey() {
		step.setCmd(COMMANDS.insertKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.INSERT);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at insertKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * PAGE_UP goes to the element through sendKeys, then the screenshot is taken.
	 */
	@Override
	public CxStep pgUpKey() {
		step.setCmd(COMMANDS.pgUpKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.PAGE_UP);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  pgUpKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Page Down goes through java.awt.Robot as operating-system input to whichever window has
	 * focus, not to the element through WebDriver. Robot needs a graphical desktop; its
	 * constructor throws in a headless environment, which fails the step.
	 */
	@Override
	public CxStep pgDwnKey() {
		step.setCmd(COMMANDS.pgDwnKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				Robot robot = new Robot();
				robot.keyPress(KeyEvent.VK_PAGE_DOWN);
				robot.keyRelease(KeyEvent.VK_PAGE_DOWN);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}				
				server.unhighlightElement(ele);
				step.setStatus(STATUS.PASS.name());
			}
		} catch (Exception e) {
			logger.error("Exception occured at  pgDwnKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * ARROW_UP goes to the element through sendKeys, then the screenshot is taken.
	 */
	@Override
	public CxStep arrowUpKey() {
		step.setCmd(COMMANDS.arrowUpKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.ARROW_UP);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  arrowUpKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * ARROW_DOWN goes to the element through sendKeys, then the screenshot is taken.
	 */
	@Override
	public CxStep arrowDownKey() {
		step.setCmd(COMMANDS.arrowDownKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.ARROW_DOWN);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  arrowDownKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * ARROW_LEFT goes to the element through sendKeys, then the screenshot is taken.
	 */
	@Override
	public CxStep arrowLeftKey() {
		step.setCmd(COMMANDS.arrowLeftKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.ARROW_LEFT);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  arrowLeftKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * ARROW_RIGHT goes to the element through sendKeys, then the screenshot is taken.
	 */
	@Override
	public CxStep arrowRightKey() {
		step.setCmd(COMMANDS.arrowRightKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {

				server.highlightElement(ele);
				ele.sendKeys(Keys.ARROW_RIGHT);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  arrowRightKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * BACK_SPACE goes to the element through sendKeys; the screenshot shows the field after one
	 * character is removed.
	 */
	@Override
	public CxStep backspaceKey() {
		step.setCmd(COMMANDS.backspaceKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.BACK_SPACE);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  backspaceKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Sends CONTROL on its own through sendKeys; no other key is combined with it in this call.
	 */
	@Override
	public CxStep ctrlKey() {
		step.setCmd(COMMANDS.ctrlKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.CONTROL);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  ctrlKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Sends ALT on its own through sendKeys; no other key is combined with it in this call.
	 */
	@Override
	public CxStep altKey() {
		step.setCmd(COMMANDS.altKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.ALT);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  altKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * DELETE goes to the element through sendKeys, then the screenshot is taken.
	 */
	@Override
	public CxStep deleteKey() {
		step.setCmd(COMMANDS.deleteKey.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.DELETE);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  deleteKey method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * F1 goes to the element through sendKeys after highlighting and before the screenshot.
	 */
	@Override
	public CxStep f1Key() {
		step.setCmd(COMMANDS.f1Key.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.F1);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  f1Key method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * F2 goes to the element through sendKeys after highlighting and before the screenshot.
	 */
	@Override
	public CxStep f2Key() {
		step.setCmd(COMMANDS.f2Key.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.F2);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  f2Key method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * F3 goes to the element through sendKeys after highlighting and before the screenshot.
	 */
	@Override
	public CxStep f3Key() {
		step.setCmd(COMMANDS.f3Key.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.F3);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  f3Key method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * F4 goes to the element through sendKeys after highlighting and before the screenshot.
	 */
	@Override
	public CxStep f4Key() {
		step.setCmd(COMMANDS.f4Key.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.F4);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  f4Key method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Unlike F1 to F4, F5 is pressed through java.awt.Robot as operating-system input to the
	 * focused window, and only after the screenshot and the unhighlight.
	 */
	@Override
	public CxStep f5Key() {
		step.setCmd(COMMANDS.f5Key.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);

				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				server.unhighlightElement(ele);
				Robot robot = new Robot();
				robot.keyPress(KeyEvent.VK_F5);
				robot.keyRelease(KeyEvent.VK_F5);
				step.setStatus(STATUS.PASS.name());
			}
		} catch (Exception e) {
			logger.error("Exception occured at  f5Key method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * F6 goes to the element through sendKeys after highlighting and before the screenshot.
	 */
	@Override
	public CxStep f6Key() {
		step.setCmd(COMMANDS.f6Key.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.F6);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  f6Key method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * F7 goes to the element through sendKeys after highlighting and before the screenshot.
	 */
	@Override
	public CxStep f7Key() {
		step.setCmd(COMMANDS.f7Key.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.F7);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  f7Key method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * F8 goes to the element through sendKeys after highlighting and before the screenshot.
	 */
	@Override
	public CxStep f8Key() {
		step.setCmd(COMMANDS.f8Key.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.F8);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  f8Key method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * F9 goes to the element through sendKeys after highlighting and before the screenshot.
	 */
	@Override
	public CxStep f9Key() {
		step.setCmd(COMMANDS.f9Key.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.F9);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  f9Key method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * F10 goes to the element through sendKeys after highlighting and before the screenshot.
	 */
	@Override
	public CxStep f10Key() {
		step.setCmd(COMMANDS.f10Key.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.F10);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  f10Key method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * F11 goes to the element through sendKeys after highlighting and before the screenshot.
	 */
	@Override
	public CxStep f11Key() {
		step.setCmd(COMMANDS.f11Key.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				ele.sendKeys(Keys.F11);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				step.setStatus(STATUS.PASS.name());
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  f11Key method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * F12 is pressed through java.awt.Robot first, then a fixed 2 s sleep passes before the
	 * element is highlighted and captured, so the screenshot shows the window after the key took
	 * effect. The screenshot calls here pass true where the other key commands pass false.
	 */
	@Override
	public CxStep f12Key() {
		step.setCmd(COMMANDS.f12Key.name());
		WebElement ele = null;

		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {

				Robot robot = new Robot();
				robot.keyPress(KeyEvent.VK_F12);
				robot.keyRelease(KeyEvent.VK_F12);
				Thread.sleep(2000);
				server.highlightElement(ele);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, true);
				}
				server.unhighlightElement(ele);
				step.setStatus(STATUS.PASS.name());
			}
		} catch (Exception e) {
			logger.error("Exception occured at  f12Key method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, true);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;

	}

	/**
	 * timeOutInSeconds bounds the whole wait and pollTimeinMillis spaces the checks: (10, 500)
	 * checks about every half second for up to 10 s. Expiry arrives as TimeoutException and is
	 * reported as "Given Timeout Expired"; other exceptions keep their trace text.
	 */
	@Override
	public CxStep waitForInvisibility(int timeOutInSeconds, int pollTimeinMillis) {
		step.setCmd(ProjectConstants.COMMANDS.waitforinvisibility.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				WebDriverWait wait = new WebDriverWait(server.driver,
						timeOutInSeconds, pollTimeinMillis);
				Boolean invisible = wait
						.until(ExpectedConditions.invisibilityOf(ele));
				if (invisible) {
					step.setStatus(STATUS.PASS.name());
				} else {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Element is visible"));
				}
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				server.unhighlightElement(ele);
			}

		} catch (Exception e) {
			step.setStatus(STATUS.FAIL.name());
			// Timeouts get a short message instead of a stack trace because they are the expected
			// way for this wait to fail.
			if (e instanceof TimeoutException) {
				step.setError(new Exception("Given Timeout Expired"));
			} else {
				logger.error("Exception occured at  waitForInvisibility method in cxAction class ");
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				String exceptionAsString = sw.toString();
				step.setError(new Exception(exceptionAsString));
			}
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Same wait as waitForInvisibility; the element's text, read before the wait, must also equal
	 * text exactly.
	 */
	@Override
	public CxStep waitForInvisibilityWithText(int timeOutInSeconds,
			int pollTimeinMillis, String text) {
		step.setCmd(ProjectConstants.COMMANDS.waitforinvisibilitywithtext
				.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				WebDriverWait wait = new WebDriverWait(server.driver,
						timeOutInSeconds, pollTimeinMillis);
				// The text is read before waiting because getText returns only visible text, so
				// once the element is hidden it would yield an empty string.
				String elementText = ele.getText();
				Boolean invisible = wait
						.until(ExpectedConditions.invisibilityOf(ele));
				if (invisible && elementText.equals(text)) {
					step.setStatus(STATUS.PASS.name());
				} else {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception("Element is visible"));
				}
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				server.unhighlightElement(ele);
			}

		} catch (Exception e) {
			step.setStatus(STATUS.FAIL.name());
			if (e instanceof TimeoutException) {
				step.setError(new Exception("Given Timeout Expired"));
			} else {
				logger.error("Exception occured at  waitForInvisibility method in cxAction class ");
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				String exceptionAsString = sw.toString();
				step.setError(new Exception(exceptionAsString));
			}
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;
	}

	/**
	 * Makes one immediate check with no waiting: the element must be displayed and its visible
	 * text must contain text as a substring, case-sensitive.
	 */
	@Override
	public CxStep textToBePresentInElement(String text) {
		step.setCmd(ProjectConstants.COMMANDS.texttobepresentinelement.name());
		WebElement ele = null;
		try {
			ele = findElement();
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				server.highlightElement(ele);
				if (capturescreen()) {
					screenshot.takeScreenShot(ele, false);
				}
				if (ele.isDisplayed() && ele.getText().contains(text)) {
					step.setStatus(STATUS.PASS.name());
				} else {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception(
							"Element not present with required text"));

				}
				server.unhighlightElement(ele);
			}
		} catch (Exception e) {
			logger.error("Exception occured at  textToBePresentInElement method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(ele, false);
			}
		}
		setErrorMessage(ele);
		addStep(step);
		return step;

	}

	/**
	 * Presence is probed with switchTo().alert(), which throws NoAlertPresentException when none
	 * is open; that case gets a short message, others their trace. The alert is neither accepted
	 * nor dismissed, and the first screenshot is taken before the probe.
	 */
	@Override
	public CxStep isAlertPresent() {
		step.setCmd(ProjectConstants.COMMANDS.isalertpresent.name());
		try {
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				if (capturescreen()) {
					screenshot.takeScreenShot(null, true);
				}
				server.driver.switchTo().alert();
				step.setStatus(STATUS.PASS.name());
			}

		} catch (Exception e) {
			step.setStatus(STATUS.FAIL.name());
			if (e instanceof NoAlertPresentException) {
				step.setError(new Exception("Alert not present "));
			} else {
				logger.error("Exception occured at isAlertPresent method in cxAction class ");
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				String exceptionAsString = sw.toString();
				step.setError(new Exception(exceptionAsString));
			}
			if (capturescreen()) {
				screenshot.takeScreenShot(null, true);
			}
		}
		addStep(step);
		return step;
	}

	/**
	 * One immediate, exact comparison of the page title with title; nothing waits for the title to
	 * change.
	 */
	@Override
	public CxStep titleIs(String title) {
		step.setCmd(ProjectConstants.COMMANDS.titleis.name());
		try {
			if (server == null) {
				step.setStatus(STATUS.FAIL.name());
				step.setError(new Exception("Browser Not available"));
			} else {
				if (server.driver.getTitle().equals(title)) {
					step.setStatus(STATUS.PASS.name());
				} else {
					step.setStatus(STATUS.FAIL.name());
					step.setError(new Exception(
							"Page with specific title not found."));
				}
				if (capturescreen()) {
					screenshot.takeScreenShot(null, true);
				}
			}
		} catch (Exception e) {
			logger.error("Exception occured at titleIs method in cxAction class ");
			step.setStatus(STATUS.FAIL.name());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();
			step.setError(new Exception(exceptionAsString));
			if (capturescreen()) {
				screenshot.takeScreenShot(null, true);
			}
		}
		addStep(step);
		return step;
	}

    /**
     * Only clears the shared static CxScenario.executionFlag; the browser, the step and the
     * screenshot flags stay as they are, and no step is added.
     */
    @Override
    public void terminateExecution() {
         CxScenario.executionFlag = false;
    }
}
