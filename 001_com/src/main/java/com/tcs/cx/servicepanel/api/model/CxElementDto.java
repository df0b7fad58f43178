/*
 * Describes a page element by its alias and a list of locators, plus an optional page, node,
 * attributes, occurrence count and wait. Locators can come from a JSON array file, a JSON string,
 * a single XPath or a list the caller passes in. getLocatorsJSON writes them out in the format
 * parseLocators reads back. Only the page-based constructor sets id and page, and the last two
 * constructors leave attributes null.
 */
package com.tcs.cx.servicepanel.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tcs.cx.servicepanel.api.model.CxLocatorDto.LOCATORTYPE;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Jackson skips unknown JSON properties when it binds this class.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class CxElementDto {
	
	private final static Logger logger = Logger.getLogger(CxElementDto.class
			.getName());
	
	/**
	 * Reads a JSON array of locators from the file at absPath and copies it into a new list. A
	 * missing file is logged and gives an empty list, and so does a null parse result. The reader
	 * is closed in finally whether or not parsing succeeds.
	 */
	public List<CxLocatorDto> getLocatorsFromRepo(String absPath) {
		List<CxLocatorDto> cxLocatorList = new ArrayList<CxLocatorDto>();
		Gson gson = new Gson();
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(absPath));
			CxLocatorDto[] cxLocatorArray = gson.fromJson(br,
					CxLocatorDto[].class);

			if (cxLocatorArray != null)
				for (CxLocatorDto locator : cxLocatorArray) {
					cxLocatorList.add(locator);
				}
		} catch (FileNotFoundException e) {
			logger.error("Exception : ");
		} finally {
			try {
				if (br != null)
					br.close();
			} catch (IOException ex) {
				logger.error("IOException : ");
			}
		}
		return cxLocatorList;
	}
	
	

	private String id;

	private String alias;

	private List<CxLocatorDto> locators;

	private long implicitWait;
	
	private PageDto page;
	
	private String node;
	
	private int occuranceCount;
	
	private List<Attribute> attributes;


	/**
	 * The page must not be null. id joins the page name and alias with no separator, so page
	 * "Home" with alias "search" gives "Homesearch". The XPath becomes the only locator.
	 */
	public CxElementDto(String alias, String xpath,PageDto page) {
		this.alias = alias;
		this.page=page;
		this.id=page.getPageName()+alias;
		this.locators = new ArrayList<CxLocatorDto>();
		this.locators.add(new CxLocatorDto(LOCATORTYPE.XPATH, xpath));
		this.attributes=new ArrayList<Attribute>();
	}
	
	public CxElementDto(String alias) {
		this.alias = alias;
		this.locators = new ArrayList<CxLocatorDto>();
		this.attributes=new ArrayList<Attribute>();
		this.implicitWait = 0;
	}
	
	public CxElementDto() {
		alias = "";
		locators = new ArrayList<CxLocatorDto>();
		implicitWait = 0;
		this.attributes=new ArrayList<Attribute>();
	}
	
	/**
	 * Loads the locators from a JSON file through getLocatorsFromRepo. Attributes stay null here.
	 */
	public CxElementDto(String alias, String absPath) {
		
		this.locators = getLocatorsFromRepo(absPath);
		this.alias = alias;
	}
	
	/**
	 * Keeps the caller's list object itself, so a later addLocator adds to that same list.
	 */
	public CxElementDto(String alias, List<CxLocatorDto> locatorsList) {
		this.alias = alias;
		this.locators = locatorsList;
	}
	
	

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public List<CxLocatorDto> getLocators() {
		return locators;
	}

	public void setLocators(List<CxLocatorDto> locators) {
		this.locators = locators;
	}

	public long getImplicitWait() {
		return implicitWait;
	}

	public void setImplicitWait(long implicitWait) {
		this.implicitWait = implicitWait;
	}

	// Parses the attribute JSON; the result is not stored.
	public void parseAttributes(String atributes) {
		Gson gson = new Gson();
		Type type = new TypeToken<HashMap<String, Attribute>>() {
		}.getType();
		gson.fromJson(atributes, type);

	}

	/**
	 * Replaces the whole locator list with the parsed JSON array. A null parse leaves locators
	 * null, and addLocator then throws.
	 */
	public void parseLocators(String locators) {
		Gson gson = new Gson();
		Type type = new TypeToken<ArrayList<CxLocatorDto>>() {
		}.getType();
		this.locators = gson.fromJson(locators, type);
	}
	/**
	 * Writes the current locators as a JSON array that parseLocators can read back.
	 */
	public String getLocatorsJSON() {
		Gson gson = new Gson();
		return gson.toJson(this.locators);
	}

	public void addLocator(CxLocatorDto loc) {
		this.locators.add(loc);
	}

	public PageDto getPage() {
		return page;
	}

	public void setPage(PageDto page) {
		this.page = page;
	}

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}
	
	public List<Attribute> getAttributes() {
		return attributes;
	}

	public void setAttributes(List<Attribute> attributes) {
		this.attributes = attributes;
	}

	public int getOccuranceCount() {
		return occuranceCount;
	}

	public void setOccuranceCount(int occuranceCount) {
		this.occuranceCount = occuranceCount;
	}

}
