/*
 * Describes one application page: an id, a name, a base and an app path, plus its elements and its
 * accessibility and compatibility runs. The name-and-paths constructor leaves the id and all lists
 * null. The six-argument constructor fills everything except the compatibility runs, which only
 * the setter sets.
 */
package com.tcs.cx.servicepanel.api.model;

import java.util.List;

import org.apache.log4j.Logger;

public class PageDto {

	private final static Logger logger = Logger.getLogger(PageDto.class.getName());

	private String id;

	private String pageName;

	/**
	 * Exposed as basePath through getBasePath and setBasePath, so getter-based tools see that name
	 * instead of base.
	 */
	private String base;
	
	private String appPath;

	private List<CxElementDto> elements;
	
	private List<AccessibilityRunDto> accessibilityruns;
	
	private List<CompatibilityRunDto> compatibilityruns;
	
	public List<CompatibilityRunDto> getCompatibilityruns() {
		return compatibilityruns;
	}

	public void setCompatibilityruns(List<CompatibilityRunDto> compatibilityruns) {
		this.compatibilityruns = compatibilityruns;
	}

	public PageDto() {
		
	}
	
	/**
	 * CxElementDto builds element ids from the name set here. Set it before creating elements with
	 * this page.
	 */
	public PageDto(String name, String appBase,
			String path) {
		this.pageName=name;
		this.base = appBase;
		this.appPath = path;
	}
	
	public PageDto(String pageId ,
			String name, String appBase, String path,List<CxElementDto> elements,List<AccessibilityRunDto> accessibilityruns) {
		this.id=pageId;
		this.pageName = name;
		this.base = appBase;
		this.elements = elements;
		this.accessibilityruns = accessibilityruns;
		this.appPath =path;
	}

	public List<AccessibilityRunDto> getAccessibilityruns() {
		return accessibilityruns;
	}

	public void setAccessibilityruns(List<AccessibilityRunDto> accessibilityruns) {
		this.accessibilityruns = accessibilityruns;
	}

	public String getBasePath() {
		return base;
	}

	public void setBasePath(String base) {
		this.base = base;
	}

	public String getAppPath() {
		return appPath;
	}

	
	public void setAppPath(String appPath) {
		this.appPath = appPath;
	}

	public String getPageName() {
		return pageName;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public List<CxElementDto> getElements() {
		return elements;
	}

	public void setElements(List<CxElementDto> elements) {
		this.elements = elements;
	}
	

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
