/*
 * Pairs a Screen with its list of CheckPointResult entries and an overall score that is only set
 * through its setter.
 */
package com.tcs.cxplatform.model.accessibility;

import com.tcs.cxplatform.model.CheckPointResult;
import com.tcs.cxplatform.model.Screen;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityResultDto{
	private Screen screen;
	private List<CheckPointResult> results;
	private double score;
	
	
	public AccessibilityResultDto(Screen screen, List<CheckPointResult> results) {
			super();
			// Spaces in the trimmed name become underscores on the passed Screen itself, so " Home
			// Page " becomes "Home_Page"; a name with no inner space is kept untrimmed, and a null
			// screen is stored as is.
			if(null!=screen && screen.getName().trim().contains(" ")){
				String trimmedName= screen.getName().trim();
				String underscoredName= trimmedName.replaceAll(" ", "_");
				screen.setName(underscoredName);
				this.screen = screen; 
			}else{
				this.screen = screen;
			}
		this.results = results;
	}
	public AccessibilityResultDto() {
		// Only the list is created here; screen stays null and score 0.0.
		results = new ArrayList<CheckPointResult>();
	}
	public Screen getScreen() {
		return screen;
	}
	public void setScreen(Screen screen) {
		this.screen = screen;
	}
	public List<CheckPointResult> getResults() {
		return results;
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
