package com.tcs.cx.servicepanel.api;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of test data: its key (the column name) and its values, one per data row.
 */
public class CxData {

	private String key;

	private List<String> values = new ArrayList<String>();

	public CxData() {
	}

	public CxData(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}
}
