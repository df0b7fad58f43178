/*
 * Mutable record of one test step, filled in while the step runs. The tests read it back through
 * getCmd, getStatus, getTarget and getError to check what each step did.
 */
package com.tcs.cx.servicepanel.api.model;

/**
 * One recorded step of a test: its number, command, description or target, status and the error
 * that failed it.
 */
public class CxStep {

	private int slno;
	private String cmd;
	private String desc;
	private String target;
	/**
	 * Free text. CxActionTest sees it as PASS or FAIL.
	 */
	private String status;
	/**
	 * Holds the exception itself rather than its message, so a reader can pick what it needs, such
	 * as only the first line of the message.
	 */
	private Exception error;

	public CxStep() {
	}

	public CxStep(int slno) {
		this.slno = slno;
	}

	public int getSlno() {
		return slno;
	}

	public void setSlno(int slno) {
		this.slno = slno;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Exception getError() {
		return error;
	}

	public void setError(Exception error) {
		this.error = error;
	}
}
