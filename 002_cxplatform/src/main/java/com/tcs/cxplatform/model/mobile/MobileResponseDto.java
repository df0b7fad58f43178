/*
 * Carries one mobile assessment result: the per-category score entries, the screen, the mobile OS,
 * the device details and an overall score. Every member is a plain get/set or constructor
 * assignment, so score is stored as given rather than computed from mobileResult.
 */
package com.tcs.cxplatform.model.mobile;

import com.tcs.cxplatform.model.Screen;
import com.tcs.cxplatform.util.ProjectConstants;

import java.util.List;

public class MobileResponseDto {

	private List<MobileScoreDto> mobileResult;
	private Screen screen;
	private ProjectConstants.MOBILEOS os;
	private DeviceInfo info;
	private double score;
	
	public MobileResponseDto() {
		
	}

	
	public MobileResponseDto(List<MobileScoreDto> mobileResult, Screen screen, ProjectConstants.MOBILEOS os, DeviceInfo info,
			double score) {
	
		// Keeps the caller's list itself, not a copy, so later changes to that list show through
		// getMobileResult.
		this.mobileResult = mobileResult;
		this.screen = screen;
		this.os = os;
		this.info = info;
		this.score = score;
	}




	public List<MobileScoreDto> getMobileResult() {
		return mobileResult;
	}

	public void setMobileResult(List<MobileScoreDto> mobileResult) {
		this.mobileResult = mobileResult;
	}

	public Screen getScreen() {
		return screen;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
	}

	public ProjectConstants.MOBILEOS getOs() {
		return os;
	}

	public void setOs(ProjectConstants.MOBILEOS os) {
		this.os = os;
	}

	public DeviceInfo getInfo() {
		return info;
	}

	public void setInfo(DeviceInfo info) {
		this.info = info;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

}
