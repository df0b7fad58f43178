package com.tcs.cx.servicepanel.api;

public class FlikartBuyProduct extends CxTest {

	public FlikartBuyProduct() {
		super(TYPE.WEB);
	}

	public void test() {
		// browse to the starting url
		find().url()
				// take a screenshot
				.withScreenShot()
				// visit the url
				.open("https://portal.example/");
		// type in the username
		find().alias("username")
				// take a screenshot
				.withScreenShot()
				// type the specified text
				.type(getData("username"));
		// The password field is clicked and given 1000 ms before typing into it.
		find().xpath("//*[@id='PASSWORD']")
				// click and wait for 1 sec
				.clickAndWait(1000);
		find().xpath("//*[@id='PASSWORD']")
				// type the data
				.type(getData("password"));
		// Waits 5000 ms after submitting the login.
		find().xpath("//*[@id='login_button']").clickAndWait(5000);
	}

}
