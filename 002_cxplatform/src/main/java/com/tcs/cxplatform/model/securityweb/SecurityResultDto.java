/*
 * Holds one screen's security check results together with a computed score. The full constructor
 * stores the given list reference as is, while the no-argument constructor starts with an empty
 * mutable list that callers fill through getResults or replace with setResults.
 */
package com.tcs.cxplatform.model.securityweb;

import com.tcs.cxplatform.model.CheckPointResult;
import com.tcs.cxplatform.model.Screen;

import java.util.ArrayList;
import java.util.List;

public class SecurityResultDto {

	private List<CheckPointResult> results;
	private Screen screen;
	private double score;

	public SecurityResultDto(Screen screen, List<CheckPointResult> results,double score) {
		super();
		this.screen = screen;
		this.results = results;
		this.score=score;
	}

	/**
	 * Screen stays null and score stays 0.0 here; only the results list is initialised.
	 */
	public SecurityResultDto() {
		results=new ArrayList<>();
	}

	public List<CheckPointResult> getResults() {
		return results;
	}

	public Screen getScreen() {
		return screen;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
	}

	public void setResults(List<CheckPointResult> results) {
		this.results = results;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}


}
