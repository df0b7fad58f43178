/*
 * Checks how CommonUtil.getLocatorFromExpression maps a locator expression to its type and value.
 */
package com.tcs.cx.servicepanel.api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tcs.cx.servicepanel.api.model.CxLocatorDto;
import com.tcs.cx.servicepanel.api.model.CxLocatorDto.LOCATORTYPE;

import org.junit.Test;

public class CommonUtilTest {

	private void assertLocator(LOCATORTYPE type, String value, String expression) {
		CxLocatorDto locator = CommonUtil.getLocatorFromExpression(expression);
		assertEquals(type, locator.getType());
		assertEquals(value, locator.getValue());
	}

	@Test
	public void locatorExpressionsGiveTheirTypeAndValue() {
		// A bare expression starting with // is an XPath. Otherwise the text before the first '='
		// picks the type, and everything after it is the value, including any further '=' as in
		// the css case. An unknown prefix such as tag gives null.
		assertLocator(LOCATORTYPE.XPATH, "//input[@id='q']", "//input[@id='q']");
		assertLocator(LOCATORTYPE.ID, "user", "id=user");
		assertLocator(LOCATORTYPE.NAME, "password", "name=password");
		assertLocator(LOCATORTYPE.CSS, "a[href='x=y']", "css=a[href='x=y']");
		assertLocator(LOCATORTYPE.XPATH, "(//a)[2]", "xpath=(//a)[2]");
		assertLocator(LOCATORTYPE.LINK, "Home", "link=Home");
		assertNull(CommonUtil.getLocatorFromExpression("tag=div"));
	}
}
