package com.tcs.cx.servicepanel.api.reporter;

import com.tcs.cx.servicepanel.api.CxTestResult;

import java.util.List;

/***
 * Base of the reporters: each writes the results of a run into the folder reportPath.
 *
 */
public abstract class CxReporter {

	protected String reportPath;

	public CxReporter(String reportPath) {
		this.reportPath = reportPath;
	}

	/**
	 * Writes the report of the given test results, run against baseurl, for target.
	 */
	public abstract void prepareReport(List<CxTestResult> results, String baseurl, String target);
}
