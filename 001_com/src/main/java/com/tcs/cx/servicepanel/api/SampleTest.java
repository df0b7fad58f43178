/*
 * Web test that opens Google search and types "hello" into the search input found by CSS, then
 * clicks and types "hello" and "hello 1" into the input found by XPath, with a click on the page
 * body between steps.
 */
package com.tcs.cx.servicepanel.api;

public class SampleTest extends CxTest {

	public SampleTest() {
		super(TYPE.WEB);
	}

	@Override
	public void test() {
		find().url().open("https://www.google.com/?gws_rd=ssl");
		find().xpath("//span[@id='body']/center/div")
				.describe("").withError("").click();
		// The only step that finds its element by CSS selector; it takes a screenshot before
		// typing.
		find().css("#lst-ib")
				.withScreenShot().describe("").withError("").type("hello");
		find().xpath("//span[@id='body']/center/div")
				.describe("").withError("").click();
		find().xpath("//div[@id='gs_lc0']/input").withoutScreenShot().describe(
				"").withError("").click();
		find().xpath("//div[@id='gs_lc0']/input").withoutScreenShot().describe(
				"").withError("").type("hello");
		find().xpath("//div[@id='gs_lc0']/input")
				.withScreenShot().describe("").withError("").type("hello 1");

		// The final body click takes a screenshot, so the last page state is captured.
		find().xpath("//span[@id='body']/center/div")
				.withScreenShot().describe("").withError("").click();
	}

}
