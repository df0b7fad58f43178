package com.tcs.cx.servicepanel.api.reader;

import com.tcs.cx.servicepanel.api.CxDataSet;
import com.tcs.cx.servicepanel.api.client.CxClient;
import com.tcs.cx.servicepanel.api.util.ConfigReader;

import org.apache.log4j.Logger;

/***
 * An implementation of cxDataReader for reading data from CxPlatform
 *
 */
public class ServiceDataReader implements CxDataReader {
	
	private static final Logger logger = Logger.getLogger(ServiceDataReader.class.getName());

	private CxClient client;
	private String datasetId;

	public CxClient getClient() {
		return client;
	}

	public void setClient(CxClient client) {
		this.client = client;
	}

	/**
	 * Sets dataset id which is retrieved from the Cx Platform
	 * @param datasetId
	 */
	public void setDatasetId(String datasetId) {
		this.datasetId = datasetId;
	}

	/**
	 * Returns dataset id which is retrieved from the Cx Platform
	 * @return
	 */
	public String getDatasetId() {
		return datasetId;
	}

	/**
	 * datasource here is not used. 
	 * CxClient is used to get the CxDataSet from the Cx Platform. 
	 */
	@Override
	public CxDataSet readData(String datasource) {
		// The datasource argument is ignored. The client and datasetId must be set first, since
		// this call is outside the try. No separator is added, so serviceBaseUrl must end with
		// "/".
		client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl") + "datasets/"
				+ datasetId);
		try {
			return client.getDataSet();
		} catch (Exception e) {
			logger.error("Error in getting dataset ");
			// Any failure yields null, so callers must check the result.
			return null;
		} 
	}

	@Override
	public void exportData(String format) {
	}

}
