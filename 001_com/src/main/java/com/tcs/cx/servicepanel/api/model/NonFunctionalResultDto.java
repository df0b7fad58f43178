/*
 * Carries the outcome of a non-functional run: the run id, the browser, the run type and a result
 * whose type R the caller chooses. Both constructors leave the id at 0 and the browser and result
 * null until the setters fill them.
 */
package com.tcs.cx.servicepanel.api.model;

import com.tcs.cx.servicepanel.api.util.ProjectConstants.RUN;
import com.tcs.cxplatform.model.compatibility.Browser;

public class NonFunctionalResultDto<R> {
	
	private int nonfunctionalrunid;
	private Browser browser;
	private RUN runtype;
	private R result;
	
	public NonFunctionalResultDto() {
		
	}
	
	public NonFunctionalResultDto(RUN runtype) {
		this.runtype=runtype;
	}
	
	public int getNonfunctionalrunid() {
		return nonfunctionalrunid;
	}

	public void setNonfunctionalrunid(int nonfunctionalrunid) {
		this.nonfunctionalrunid = nonfunctionalrunid;
	}

	public RUN getRuntype() {
		return runtype;
	}

	public void setRuntype(RUN runtype) {
		this.runtype = runtype;
	}

	public R getResult() {
		return result;
	}

	public void setResult(R result) {
		this.result = result;
	}
	public Browser getBrowser() {
		return browser;
	}

	public void setBrowser(Browser browser) {
		this.browser = browser;
	}

}
