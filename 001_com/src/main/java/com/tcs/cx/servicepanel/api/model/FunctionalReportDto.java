/*
 * Pairs one browser with its list of test results for a report. Jackson ignores unknown JSON
 * properties when binding. The empty constructor lets a mapper create an instance and fill it
 * through the setters.
 */
package com.tcs.cx.servicepanel.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.tcs.cx.servicepanel.api.CxTestResult;
import com.tcs.cxplatform.model.compatibility.Browser;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class FunctionalReportDto {
	
	private Browser browser;
	
	private List<CxTestResult> result;
	
	public FunctionalReportDto() {
		
	}

	public FunctionalReportDto(Browser browser, List<CxTestResult> result) {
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
