/*
 * Describes one checkpoint result: its id, name, description, Severity, Remidiation text and the
 * list of Error entries found, with a getter and setter for each.
 */
package com.tcs.cxplatform.model.mobile;

import com.tcs.cxplatform.model.Error;

import java.util.ArrayList;
import java.util.List;

public class MobileScoreParamsDto {
	private int checkid;
	private String checkpointname;
	private String checkpointDesc;
	private List<Error> errors;
	private String Remidiation;
	private String Severity;
	
	public MobileScoreParamsDto() {
		
	}
	
	/**
	 * Parameters come in the order id, name, description, Severity, errors, remidiation, which
	 * differs from the field order. The errors list is copied, so later changes to the caller's
	 * list do not reach this object, and passing null throws NullPointerException.
	 */
	public MobileScoreParamsDto(int checkid, String checkpointname, String checkpointDesc,String Severity, List<Error> errors,
			String remidiation) {
		
		this.checkid = checkid;
		this.checkpointname = checkpointname;
		this.checkpointDesc = checkpointDesc;
		this.errors = new ArrayList<Error>(errors);
		this.Remidiation = remidiation;
		this.Severity = Severity;
	}


	public int getCheckid() {
		return checkid;
	}
	public void setCheckid(int checkid) {
		this.checkid = checkid;
	}
	public String getCheckpointname() {
		return checkpointname;
	}
	public void setCheckpointname(String checkpointname) {
		this.checkpointname = checkpointname;
	}
	public String getCheckpointDesc() {
		return checkpointDesc;
	}
	public void setCheckpointDesc(String checkpointDesc) {
		this.checkpointDesc = checkpointDesc;
	}
	public List<Error> getErrors() {
		return errors;
	}
	/**
	 * Unlike the constructor, stores the given list without copying it.
	 */
	public void setErrors(List<Error> errors) {
		this.errors = errors;
	}
	public String getRemidiation() {
		return Remidiation;
	}
	public void setRemidiation(String remidiation) {
		Remidiation = remidiation;
	}
	public String getSeverity() {
		return Severity;
	}
	public void setSeverity(String severity) {
		Severity = severity;
	}

}
