/*
 * Pairs one browser with its test results. Unlike FunctionalReportDto, it has no empty constructor
 * and no annotation that ignores unknown JSON properties.
 */
package com.tcs.cx.servicepanel.api.model;

import com.tcs.cx.servicepanel.api.CxTestResult;
import com.tcs.cxplatform.model.compatibility.Browser;

import java.util.List;

public class FuntionalReportDto {
	
	private Browser browser;
	
	private List<CxTestResult> result;
	
	public FuntionalReportDto(Browser browser, List<CxTestResult> result) {
		super();
		this.browser = browser;
		this.result = result;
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
}
