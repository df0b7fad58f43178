/*
 * Adds a Screen and a request id to the fields inherited from RequestDto, both filled through
 * setters.
 */
package com.tcs.cxplatform.model.accessibility;

import com.tcs.cxplatform.model.RequestDto;
import com.tcs.cxplatform.model.Screen;

public class AccessibilityRequestDto extends RequestDto{
	private Screen scr;

	public Screen getScr() {
		return scr;
	}

	public void setScr(Screen scr) {
		this.scr = scr;
	}
	
	private String requestId;

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

}
