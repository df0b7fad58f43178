/*
 * Web test that opens Google search, then clicks the page body and the search input found by XPath
 * and types "hello" into it, with screenshots off for the later body clicks and the typing.
 */
package com.tcs.cx.servicepanel.api;

public class GoogleSample extends CxTest {

	public GoogleSample() {
		super(TYPE.WEB);
	}

	@Override
	public void test() {
		


		find().url().
		open("https://www.google.com/?gws_rd=ssl");
		find().xpath("//span[@id='body']/center/div").
		describe("").
		withError("").
		click();
		find().xpath("//input[@id='lst-ib']").describe("").withError("").click();
		find().xpath("//span[@id='body']/center/div").
		withoutScreenShot().
		describe("").
		withError("").
		click();
		find().xpath("//input[@id='lst-ib']").withoutScreenShot().describe("").
		withError("").type("hello");
		find().xpath("//span[@id='body']/center/div").withoutScreenShot().describe("").
		withError("").click();
		// The last step has no description or error text and turns screenshots back on for a click
		// on a header link.
		find().xpath("//*[@id=\"gbw\"]/div/div/div[1]/div[1]/a").
		withScreenShot().
		click();
	}

}
