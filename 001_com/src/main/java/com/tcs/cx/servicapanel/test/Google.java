/*
 * Web test that opens the Google home page, clicks the search box with a screenshot, types
 * selenium into it and clicks one more element, listing alternative locators per element.
 */
package com.tcs.cx.servicapanel.test;

import com.tcs.cx.servicepanel.api.CxTest;

public class Google extends CxTest{
	
	public Google() {
		super(TYPE.WEB);
	}

	@Override
	public void test() {
		find().url().open("https://www.google.com/");
		find().all("//div[@id='gs_lc0']/input","name=q","//input[@id='lst-ib']","id=lst-ib","css=#lst-ib").withScreenShot().click();
		find().all("//div[@id='gs_lc0']/input","name=q","//input[@id='lst-ib']","id=lst-ib","css=#lst-ib").type("selenium");
		find().all("//span[@id='body']/center/div","//div[@id='lga']","id=lga","css=#lga").click();
	}
}
