/*
 * Web test that opens a portal page, types username data into the element aliased username, then
 * clicks and fills the PASSWORD field and clicks the login button.
 */
package com.tcs.cx.servicapanel.test;

import com.tcs.cx.servicepanel.api.CxTest;

public class UltimatixTest extends CxTest {
	
	public UltimatixTest(TYPE type) {
		super(TYPE.WEB);
	}

	@Override
	public void test() {
		
		find().url().withScreenShot().describe("").withError("").open("https://www.portal.example/");
		  
		  find().alias("username").withScreenShot().type(getData("username"));
		    
		  
		  find().xpath("//*[@id='PASSWORD']").clickAndWait(1000L);
		  find().xpath("//*[@id='PASSWORD']").type(getData("password"));
		  find().xpath("//*[@id='login_button']").clickAndWait(5000L);
	}
}
