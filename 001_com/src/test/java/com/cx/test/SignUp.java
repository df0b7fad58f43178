/*
 * Opens the local register page through a path taken relative to the working directory, types the
 * email from the data set, submits with a screenshot, and checks the message shown.
 */
package com.cx.test;

import com.tcs.cx.servicepanel.api.CxTest;

import java.io.File;

/**
 * User test of scenario 1 in src/test/resources/service/cx-data.json.
 */
public class SignUp extends CxTest {

	public SignUp() {
		super(TYPE.WEB);
	}

	@Override
	public void test() {
		find().url().open(new File("../example/site/register.html").toURI().toString());
		find().page("Service_Register").alias("user_email").type(getData("email"));
		find().page("Service_Register").alias("submit").withScreenShot().click();
		find().xpath("//p[@id='message']").verifyText("Registered bob@example.com");
	}
}
