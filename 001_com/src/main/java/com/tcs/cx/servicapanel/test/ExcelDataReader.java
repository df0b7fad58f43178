/*
 * Satisfies the CxDataReader interface without doing anything: exportData is empty and readData
 * returns null for every path.
 */
package com.tcs.cx.servicapanel.test;

import com.tcs.cx.servicepanel.api.CxDataSet;
import com.tcs.cx.servicepanel.api.reader.CxDataReader;

public class ExcelDataReader implements CxDataReader{
	@Override
	public void exportData(String path) {
		
	}

	@Override
	public CxDataSet readData(String path) {
		return null;
	}

}
