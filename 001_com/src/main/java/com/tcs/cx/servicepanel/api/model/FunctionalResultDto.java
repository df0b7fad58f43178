/*
 * Holds one browser's test results together with a screen image from a functional run.
 * FunctionalRunReport collects a list of these for each scenario run.
 */
package com.tcs.cx.servicepanel.api.model;

import com.tcs.cx.servicepanel.api.CxTestResult;
import com.tcs.cxplatform.model.Screen;
import com.tcs.cxplatform.model.compatibility.Browser;

import java.util.List;

public class FunctionalResultDto {
	
	private Browser browser;
	private Screen screen;
	
	private List<CxTestResult> result;
	
	/**
	 * The image string is wrapped in a new Screen whose first argument is empty. The result list
	 * is stored as passed.
	 */
	public FunctionalResultDto(Browser browser, List<CxTestResult> result,String image) {
		super();
		this.browser = browser;
		this.result = result;
		this.screen= new Screen("",image);
	}


	public Browser getBrowser() {
		return browser;
	}

	public void setBrowser(Browser browser) {
		this.browser = browser;
	}

	public List<CxTestResult> getResult() {
		return result;
	}

	public void setResult(List<CxTestResult> result) {
		this.result = result;
	}
	
	public Screen getScreen() {
		return screen;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
	}
	
}
