/*
 * Describes one element-level check with an id, a repair technique, an error message and a
 * severity level.
 */
package com.tcs.cxplatform.model.accessibility;

public class ElementCheck {
	private int check_id;
	private String repair_technique;
	private String error_message;
	private int severityLevel;

	public void setError_message(String error) {
		error_message = error;
	}

	public String getError_message() {
		return error_message;
	}

	public void setRepair_technique(String repairtechnique) {
		repair_technique = repairtechnique;
	}

	public String getRepair_technique() {
		return repair_technique;
	}

	/**
	 * getCheckid/setCheckid and getCheck_id/setCheck_id read and write the same check_id field, so
	 * either pair can be used.
	 */
	public int getCheckid() {
		return check_id;
	}

	public void setCheckid(int checkid) {
		check_id = checkid;
	}

	public int getCheck_id() {
		return check_id;
	}

	public void setCheck_id(int check_id) {
		this.check_id = check_id;
	}

	public int getSeverityLevel() {
		return severityLevel;
	}

	public void setSeverityLevel(int severityLevel) {
		this.severityLevel = severityLevel;
	}
	
	
}
