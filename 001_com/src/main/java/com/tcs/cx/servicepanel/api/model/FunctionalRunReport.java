/*
 * Groups the per-browser functional results of one scenario run under the scenario name and a
 * numeric run id. The single constructor sets all three values, and the setters can replace them.
 * The result list is stored as passed, not copied.
 */
package com.tcs.cx.servicepanel.api.model;

import java.util.List;

public class FunctionalRunReport {
	
	private String scenarioName;
	
	private int functionalRunId;
	
	private List<FunctionalResultDto> result;
	
	public FunctionalRunReport(String scenarioName, int functionalRunId, List<FunctionalResultDto> result) {
		super();
		this.functionalRunId = functionalRunId;
		this.result = result;
		this.scenarioName=scenarioName;
	}

	public int getFunctionalRunId() {
		return functionalRunId;
	}

	public void setFunctionalRunId(int functionalRunId) {
		this.functionalRunId = functionalRunId;
	}
	
	public String getScenarioName() {
		return scenarioName;
	}

	public void setScenarioName(String scenarioName) {
		this.scenarioName = scenarioName;
	}

	public List<FunctionalResultDto> getResult() {
		return result;
	}

	public void setResult(List<FunctionalResultDto> result) {
		this.result = result;
	}

}
