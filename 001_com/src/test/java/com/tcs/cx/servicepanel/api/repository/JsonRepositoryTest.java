/*
 * Reads page repositories from JSON: a page carries its name, paths and elements, and each element
 * carries its alias and its locators in file order. An element can also be built from a single
 * XPath. A file that cannot be read gives null, not an empty list.
 */
package com.tcs.cx.servicepanel.api.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tcs.cx.servicepanel.api.model.CxElementDto;
import com.tcs.cx.servicepanel.api.model.CxLocatorDto.LOCATORTYPE;
import com.tcs.cx.servicepanel.api.model.PageDto;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JsonRepositoryTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsPagesWithTheirElementsAndLocators() throws Exception {
		File json = folder.newFile("pages.json");
		// One page with one element holding two locators. The type string "ID" maps to the
		// LOCATORTYPE enum, and the second locator keeps its place in the list.
		Files.write(json.toPath(), ("[{\"id\":\"P1\",\"pageName\":\"Login\",\"basePath\":\"http://localhost/\","
				+ "\"appPath\":\"login.html\",\"elements\":[{\"id\":\"E1\",\"alias\":\"user\","
				+ "\"locators\":[{\"type\":\"ID\",\"value\":\"user\"},{\"type\":\"XPATH\",\"value\":\"//input\"}]}]}]")
				.getBytes(StandardCharsets.UTF_8));

		List<PageDto> pages = new JsonRepository(json.getPath()).getPages();

		assertEquals(1, pages.size());
		PageDto page = pages.get(0);
		assertEquals("Login", page.getPageName());
		assertEquals("http://localhost/", page.getBasePath());
		CxElementDto user = page.getElements().get(0);
		assertEquals("user", user.getAlias());
		assertEquals(LOCATORTYPE.ID, user.getLocators().get(0).getType());
		assertEquals("//input", user.getLocators().get(1).getValue());
	}

	@Test
	public void elementMadeWithAnXpathHasItAsItsLocator() {
		PageDto page = new PageDto();
		page.setPageName("Login");
		// Built from alias, XPath and page; its locators serialize to a one-item JSON array of
		// type XPATH.
		CxElementDto user = new CxElementDto("user", "//input", page);
		assertEquals("[{\"type\":\"XPATH\",\"value\":\"//input\"}]", user.getLocatorsJSON());
	}

	@Test
	public void unreadableRepositoryGivesNull() {
		assertNull(new JsonRepository(new File(folder.getRoot(), "none.json").getPath()).getPages());
	}
}
