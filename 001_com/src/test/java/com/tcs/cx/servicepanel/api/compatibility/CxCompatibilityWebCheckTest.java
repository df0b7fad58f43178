/*
 * Drives the compatibility scan against local pages in one Chrome session, which every test shares
 * and which is started once before the class and stopped after it. Each scan loads a page, runs a
 * CxCompatibilityWebCheck bound to that session and returns its element tree, and byId walks that
 * tree to single elements. The results feed both comparison paths, CompatibilityDefectTransform
 * and WebNodesComparison, and a CxTest step scans its own browser.
 */
package com.tcs.cx.servicepanel.api.compatibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tcs.cx.servicepanel.api.Browsers;
import com.tcs.cx.servicepanel.api.CxTest;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;
import com.tcs.cxplatform.model.Screen;
import com.tcs.cxplatform.model.compatibility.Browser;
import com.tcs.cxplatform.model.compatibility.CompatibilityResultDto;
import com.tcs.cxplatform.model.compatibility.CompatibilityTransformedDto;
import com.tcs.cxplatform.model.compatibility.TransformedWebNode;
import com.tcs.cxplatform.model.compatibility.WebNode;
import com.tcs.cxplatform.model.compatibility.WebNodesComparison;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class CxCompatibilityWebCheckTest {

	/**
	 * Static so that one browser session outlives each test; each new page load replaces whatever
	 * page the last test left open.
	 */
	private static WebDriverServer server;

	@BeforeClass
	public static void start() {
		server = Browsers.startChrome();
	}

	@AfterClass
	public static void stop() {
		server.stopServer();
	}

	/**
	 * The page must be loaded before scan is called, and setTestServer must come before scan so
	 * the check reads that session. The Browser passed in names the result, while the page is
	 * still read in the shared Chrome session.
	 */
	private static CompatibilityResultDto scan(String page, Browser.BROWSER browser) {
		server.driver.get(Browsers.page(page));
		CxCompatibilityWebCheck check = new CxCompatibilityWebCheck(new Screen(), new Browser(browser));
		check.setTestServer(server);
		return check.scan();
	}

	/**
	 * Searches depth-first, parent before children, and returns the first node whose id attribute
	 * matches. A node without an id gives null from the map, which never equals the wanted id. It
	 * returns null when nothing matches, so callers look up only ids the page has.
	 */
	private static WebNode byId(WebNode node, String id) {
		if (id.equals(node.getAttr().get("id"))) {
			return node;
		}
		for (WebNode child : node.getChildren()) {
			WebNode found = byId(child, id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void scanGivesTheElementTreeWithPageBoxes() {
		WebNode root = scan("compatibility-tall.html", Browser.BROWSER.CHROME).getNode();
		assertEquals("BODY", root.getNodeName());
		WebNode box = byId(root, "box");
		assertEquals(100, box.getWidth());
		assertEquals(40, box.getHeight());
		assertTrue(box.isAvailable());
		assertEquals("Compatibility", byId(root, "title").getText());
		// Below the first viewport: seen only after scrolling, with its page-absolute box.
		WebNode footer = byId(root, "footer");
		assertTrue(footer.isAvailable());
		assertTrue(footer.getY() > 700);
		assertFalse(byId(root, "hidden").isAvailable());
		// A short page is tiled too: its element right of the first viewport is seen.
		assertTrue(byId(scan("compatibility-short-wide.html", Browser.BROWSER.CHROME).getNode(), "right").isAvailable());
	}

	@Test
	public void differingElementIsADefectOfTheSecondBrowser() {
		// Short pages with a horizontal scrollbar, collected in a single row of tiles.
		CompatibilityResultDto base = scan("compatibility.html", Browser.BROWSER.CHROME);
		// Labelled FIREFOX though it is loaded in the same Chrome session. The wide page makes the
		// box 160 wide instead of 100, and that label is the key both result maps use.
		CompatibilityResultDto other = scan("compatibility-wide.html", Browser.BROWSER.FIREFOX);

		CompatibilityScanDto dto = new CompatibilityDefectTransform().getCompatibilityScan(Arrays.asList(base, other));
		List<CompatibilityElementDto> defects = dto.getDefectMap().get("FIREFOX");
		assertEquals(1, defects.size());
		assertEquals("DIV", defects.get(0).getTag());
		assertEquals(100, defects.get(0).getBasePosition().getWidth());
		assertEquals(160, defects.get(0).getCurrentPosition().getWidth());

		// The base list's browser, CHROME, names the base. The other browser's differing nodes sit
		// under its name, each identified by its id.
		List<CompatibilityTransformedDto> result = new WebNodesComparison().compareWebnodes(
				Collections.singletonList(base), Collections.singletonList(other));
		assertEquals("CHROME", result.get(0).getBase());
		List<TransformedWebNode> nodes = result.get(0).getMap().get("FIREFOX");
		assertEquals(1, nodes.size());
		assertEquals("box", nodes.get(0).getIdentifier());
		assertEquals(160, nodes.get(0).getWidth());
	}

	@Test
	public void scanGuiStepScansTheStepsBrowser() {
		server.driver.get(Browsers.page("compatibility.html"));
		// An anonymous CxTest whose only step scans the page already open. setServer hands it the
		// shared session and debug runs it, which gives exactly one step.
		CxTest test = new CxTest(CxTest.TYPE.WEB) {
			@Override
			public void test() {
				find().url().scanGUI();
			}
		};
		test.setServer(server);
		test.debug();
		assertEquals(1, test.getSteps().size());
		assertEquals("PASS", test.getSteps().get(0).getStatus());
	}
}
