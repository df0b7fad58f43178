package com.tcs.cxplatform.model;

import java.io.Serializable;

/**
 * Base of every check result: a message and a pass/fail status.
 */
public class Result implements Serializable {
	private static final long serialVersionUID = 1L;

	private String msg;

	private boolean status;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
