package com.tcs.cxplatform.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One finding of a check: the element tag it was found on, its message and any further
 * properties by name.
 */
public class Error implements Serializable {
	private static final long serialVersionUID = 1L;

	private String tag;

	private String msg;

	private Map<String, String> extraProps = new HashMap<String, String>();

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Map<String, String> getExtraProps() {
		return extraProps;
	}

	public void setExtraProps(Map<String, String> extraProps) {
		this.extraProps = extraProps;
	}
}
