package com.tcs.cx.servicepanel.api.repository;

import com.tcs.cx.servicepanel.api.model.PageDto;

import java.util.List;

/***
 * The base class for reading test automation scripts from different locations.
 * 
 */
public abstract class CxRepository {
	private String repoPath;
	
	public CxRepository(String repoPath)
	{
		this.repoPath = repoPath;
	}
	
	/**
	 * Subclasses decide how repoPath is used; ServiceRepository ignores it.
	 */
	public abstract List<PageDto> getPages();

	public String getRepoPath() {
		return repoPath;
	}

	public void setRepoPath(String repoPath) {
		this.repoPath = repoPath;
	}

}
