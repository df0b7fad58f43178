package com.tcs.cx.servicepanel.api.model;

/**
 * A test case of a scenario; its name is the simple name of a CxTest class in com.cx.test.
 */
public class TestCaseDto {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
