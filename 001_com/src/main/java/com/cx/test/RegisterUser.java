package com.cx.test;

import com.tcs.cx.servicepanel.api.CxTest;

/**
 * Example test of the scenarios in example/cx-data.json: fills in the register page of
 * example/site and checks the message it shows.
 */
public class RegisterUser extends CxTest {

	public RegisterUser() {
		super(TYPE.WEB);
	}

	@Override
	public void test() {
		find().page("Register_WPEverest").alias("user_login").type(getData("username"));
		find().page("Register_WPEverest").alias("user_email").withScreenShot().type("jane@example.com");
		find().page("Register_WPEverest").alias("submit").click();
		find().xpath("//p[@id='message']").withScreenShot().verifyText("Registered jane@example.com");
	}

}
