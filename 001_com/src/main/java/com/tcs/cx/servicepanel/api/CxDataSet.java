package com.tcs.cx.servicepanel.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of test data: its columns, each a CxData.
 */
public class CxDataSet {

	private List<CxData> list = new ArrayList<CxData>();

	public List<CxData> getList() {
		return list;
	}

	public void setList(List<CxData> list) {
		this.list = list;
	}
}
