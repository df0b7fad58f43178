/*
 * Declares the step operations that test code calls through an implementing object. Every
 * operation returns a CxStep except getText, which returns a String, and terminateExecution, which
 * returns nothing. Most operations take no argument, so what they act on must come from the
 * implementing object. Time values arrive in mixed forms: clickAt, pause and waitForPageToLoad
 * take text, clickAndWait takes a long, and the two wait-for-invisibility operations take ints.
 */
package com.tcs.cx.servicepanel.api;

import com.tcs.cx.servicepanel.api.model.CxStep;

public interface CxActionInterface {
	public CxStep open(String url);

	public CxStep click();

	/**
	 * This and terminateExecution are the only members that do not return a CxStep, so a caller
	 * gets the text itself rather than a step record.
	 */
	public String getText();

	public CxStep type(String value);

	public CxStep verifyText(String text);

	public CxStep assertAlert(String alert);

	public CxStep assertConfirmation(String confirm);

	public CxStep assertText(String text);

	public CxStep assertTitle(String title);

	/**
	 * Clicks the element, then waits the given number of milliseconds (passed as text).
	 */
	public CxStep clickAt(String time);

	public CxStep deleteCookies();

	public CxStep highlight();

	public CxStep onMouseOver();

	/**
	 * The duration arrives as a String here, while clickAndWait takes a long of milliseconds.
	 */
	public CxStep pause(String time);

	public CxStep clickAndWait(long millis);

	public CxStep refresh();

	public CxStep select(String value);

	public CxStep selectAndWait(String value);

	public CxStep selectFrame(String frame);

	/**
	 * Frames can be chosen by name through selectFrame or by int position through this method.
	 */
	public CxStep selectFrameWithIndex(int index);

	public CxStep selectWindow(int index);

	public CxStep storeAttribute(String attributeName);

	public CxStep storeText();

	public CxStep storeTitle();

	public CxStep storeValue();

	public CxStep verifyElementPresent();

	public CxStep verifyTitle(String title);

	public CxStep waitForPageToLoad(String timeout);

	public CxStep executeScript(String script);

	public CxStep isElementEnabled();

	public CxStep isElementDisabled();

	public CxStep clear();

	public CxStep scanGUI();

	public CxStep scanAccessibility();

	public CxStep doubleClick();

	public CxStep rightClick();

	public CxStep isElementPresent();

	public CxStep isElementClickable();

	public CxStep isElementVisible();

	public CxStep enterKey();

	public CxStep shiftKey();

	public CxStep spaceKey();

	public CxStep tabKey();

	public CxStep equalsKey();

	public CxStep escapeKey();

	public CxStep homeKey();

	public CxStep insertKey();

	public CxStep pgUpKey();

	public CxStep pgDwnKey();

	public CxStep deleteKey();

	public CxStep altKey();

	public CxStep ctrlKey();

	public CxStep backspaceKey();

	public CxStep arrowRightKey();

	public CxStep arrowLeftKey();

	public CxStep arrowDownKey();

	public CxStep arrowUpKey();

	public CxStep f1Key();

	public CxStep f12Key();

	public CxStep f11Key();

	public CxStep f10Key();

	public CxStep f9Key();

	public CxStep f8Key();

	public CxStep f7Key();

	public CxStep f6Key();

	public CxStep f5Key();

	public CxStep f4Key();

	public CxStep f3Key();

	public CxStep f2Key();

	public CxStep isElementInVisible();

	public CxStep isElementDisplayed();

	public CxStep isAlertPresent();

	public CxStep titleIs(String text);

	/**
	 * The timeout is given in seconds and the polling interval in milliseconds.
	 */
	public CxStep waitForInvisibility(int timeOutInSeconds, int pollTimeInMillis);

	/**
	 * Takes the same timeout and polling units as waitForInvisibility, plus the text argument.
	 */
	public CxStep waitForInvisibilityWithText(int timeOutInSeconds, int pollTimeInMillis, String text);

	public CxStep textToBePresentInElement(String text);

	public CxStep isElementNotPresent();

	/**
	 * Returns nothing, unlike the step operations.
	 */
	public void terminateExecution();
}
