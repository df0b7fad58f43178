/*
 * Extends CheckPoint with a list of ElementCheck entries that starts empty, so callers can add to
 * getChecks() directly; the eight-argument constructor hands everything else to CheckPoint
 * unchanged.
 */
package com.tcs.cxplatform.model.accessibility;

import com.tcs.cxplatform.model.CheckPoint;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityCheckpoint extends CheckPoint{

	private static final long serialVersionUID = 1L;
	
	private List<ElementCheck> checks = new ArrayList<ElementCheck>();
	
	public AccessibilityCheckpoint() {
		super();
	}

	public AccessibilityCheckpoint(int id, String name, String category,
			String desc, double weightage, boolean applicable,
			String severity, String remediation) {
		super(id, name, category, desc, weightage, applicable, severity, remediation);
	}

	public List<ElementCheck> getChecks() {
		return checks;
	}

	public void setChecks(List<ElementCheck> checks) {
		this.checks = checks;
	}

}
