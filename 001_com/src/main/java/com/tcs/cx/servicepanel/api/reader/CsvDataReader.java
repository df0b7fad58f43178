package com.tcs.cx.servicepanel.api.reader;

import com.tcs.cx.servicepanel.api.CxData;
import com.tcs.cx.servicepanel.api.CxDataSet;
import com.tcs.cx.servicepanel.api.util.CommonUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/***
 * An implementation of cxDataReader for reading csv File and format file
 *
 */
public class CsvDataReader implements CxDataReader {
	
	private static final Logger logger = Logger.getLogger(CsvDataReader.class.getName());

	private String splitBy;
	
	public String getSplitBy() {
		return splitBy;
	}

	/**
	 * split parameter can be passed in the class constructor.
	 * @param splitBy
	 */
	public CsvDataReader(String splitBy) {
		this.splitBy = splitBy;

	}

	/**
	 * if split parameter is not passed in the constructor, then "," is set as the default split parameter.
	 */
	public CsvDataReader() {
		splitBy = ",";

	}


	public void setSplitBy(String splitBy) {
		this.splitBy = splitBy;
	}

	/**
	 * returns CxDataSet object after reading the csv File which is located on path.  
	 */
	@Override
	public CxDataSet readData(String path) {
		// Both readers open the same file: headerReader reads only the header to fix the column count, and
		// br rereads every line, header included.
		BufferedReader headerReader = null;
		BufferedReader br = null;
		List<CxData> cxData = new ArrayList<CxData>();
		CxDataSet cxDataSet = new CxDataSet();
		try {
			// i counts rows read; row 0 is the header and creates one CxData per column.
			int i = 0, j;
			headerReader = new BufferedReader(new FileReader(path));
			int columns = 0;
			if (headerReader != null) {
				//counting number of columns
				columns = CommonUtil.readSingleLine(headerReader).split(splitBy).length;
			}
			//new instance of BufferedReader so that all lines, header included, are read from the start
			br = new BufferedReader(new FileReader(path));
			List<String> lines = null;
			if (br != null) {
				lines = CommonUtil.readLines(br);
				for (String line : lines) {
					// String.split takes a regular expression, so splitBy is a regex pattern, and
					// trailing empty fields are dropped. With header "a,b,c", the line "1,,"
					// splits to ["1"], so b and c get "".
					String[] row = line.split(splitBy);
					// The column count is fixed by the header; fields past it in later rows are
					// ignored.
					for (j = 0; j < columns; j++) {
						if (i == 0) {
							cxData.add(new CxData(row[j]));
						} else {
							// One or more values maybe missing and 
							// exception handling will ensure that a blank is set in that case
							try {
								// A short row throws here, and the blank added in the catch keeps
								// every column's value list the same length.
								cxData.get(j).getValues().add(row[j]);
							} catch (ArrayIndexOutOfBoundsException ae) {
								cxData.get(j).getValues().add("");
							}
						}
					}
					i++;
				}
			}
			// Reached only when reading succeeds; after a failure the data set is returned without
			// this list.
			cxDataSet.setList(cxData);
		} catch (FileNotFoundException e) {
			logger.error("FileNotFoundException in readData method of CsvDataReader class.", e);
		} catch (IOException e) {
			logger.error("IOException in readData method of CsvDataReader class.", e);
		} finally {
			//Frees the allocated resources
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				logger.error("Error in releaseing the object in readData method of CsvDataReader class.");
			}
			try {
				if (headerReader != null) {
					headerReader.close();
				}
			} catch (IOException e) {
				logger.error("Error in releaseing the object in readData of CsvDataReader class.");
			}
		}
		// Never null, even when the file is missing or unreadable; failures are only logged.
		return cxDataSet;
	}

	@Override
	public void exportData(String path) {
	}

}
