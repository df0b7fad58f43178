/*
 * Fetches the page list from the platform through a CxClient; the repository path passed to the
 * constructor is not used by getPages.
 */
package com.tcs.cx.servicepanel.api.repository;

import com.tcs.cx.servicepanel.api.client.CxClient;
import com.tcs.cx.servicepanel.api.model.PageDto;
import com.tcs.cx.servicepanel.api.util.ConfigReader;

import java.util.List;

/***
 * An implementation of cxRepository for reading test automation scripts from CxPlatform
 *
 */
public class ServiceRepository extends CxRepository {
	
	private CxClient client;
	
	public CxClient getClient() {
		return client;
	}

	public void setClient(CxClient client) {
		this.client = client;
	}

	public ServiceRepository(String repoPath)
	{
		super(repoPath);
	}

	@Override
	public List<PageDto> getPages() {
		// The client must be set first; the URL appends pageobjects/application/, the appId and
		// /pages directly after serviceBaseUrl, adding no separator.
		client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")
				+ "pageobjects/application/"
				+ ConfigReader.globalProps.get("appId") + "/pages");
		return client.getPages();
	}

	
}
