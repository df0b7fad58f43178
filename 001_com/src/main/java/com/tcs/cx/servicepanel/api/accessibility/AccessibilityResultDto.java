package com.tcs.cx.servicepanel.api.accessibility;

import com.tcs.cx.servicepanel.api.model.NonFunctionalResultDto;
import com.tcs.cx.servicepanel.api.util.ProjectConstants;
import com.tcs.cxplatform.model.CheckPointResult;
import com.tcs.cxplatform.model.Screen;

import java.util.List;

/**
 * The accessibility result of one page posted to the service: the page and its scored checkpoint
 * results.
 */
public class AccessibilityResultDto extends NonFunctionalResultDto<List<CheckPointResult>> {

	private Screen screen;

	public AccessibilityResultDto() {
		super(ProjectConstants.RUN.ACCESSIBILITY);
	}

	public Screen getScreen() {
		return screen;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
	}
}
