package com.tcs.cx.servicepanel.api.reader;

import com.tcs.cx.servicepanel.api.CxDataSet;

/***
 * Interface for reading any kind of datasource and converting it into CxDataSet.
 *
 */
public interface CxDataReader {
	/**
	 * Reads data from different sources.
	 * @param datasource
	 * @return CxDataSet
	 */
	public CxDataSet readData(String datasource);

	/**
	 * Export the input data into different formats.
	 * @param exportFormat
	 */
	public void exportData(String exportFormat);

}
