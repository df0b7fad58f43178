/*
 * Holds a test's name and the steps it recorded; CxTest.addResult fills both after test() runs.
 */
package com.tcs.cx.servicepanel.api;

import com.tcs.cx.servicepanel.api.model.CxStep;

import java.util.List;

public class CxTestResult {

	public String name;
	private List<CxStep> testSteps;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public List<CxStep> getTestSteps() {
		return testSteps;
	}

	public void setTestSteps(List<CxStep> testSteps) {
		this.testSteps = testSteps;
	}

}
