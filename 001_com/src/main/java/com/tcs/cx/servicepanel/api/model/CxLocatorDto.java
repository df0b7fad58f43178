/*
 * Holds one element locator as a type and a value. They can be set directly, parsed from a
 * prefixed string, or set from a type name string.
 */
package com.tcs.cx.servicepanel.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CxLocatorDto implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public CxLocatorDto() {
		
	}

	private String id;
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public CxLocatorDto(LOCATORTYPE type, String value) {
		this.type = type;
		this.value = value;
	}

	/**
	 * A leading "//" means XPath. Otherwise the text before the first "=" is upper-cased to name
	 * the type, so "css=.btn" gives CSS with value ".btn". An unknown prefix makes valueOf throw.
	 * A string in neither form leaves type and value null.
	 */
	public CxLocatorDto(String loc) {
		if (loc.startsWith("//")) {
			this.value = loc;
			this.type = LOCATORTYPE.XPATH;
		} else if (loc.contains("=")) {
			String typeName = loc.split("=")[0].toUpperCase();
			this.value = loc.replace(loc.split("=")[0] + "=", "");
			this.type = LOCATORTYPE.valueOf(typeName);
		}
	}

	private LOCATORTYPE type;

	public LOCATORTYPE getType() {
		return type;
	}
	public void setType(LOCATORTYPE type) {
		this.type = type;
	}
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public enum LOCATORTYPE {
		ID, NAME, CSS, XPATH, LINK, PARTIALLINK;
	}
	
	 /**
	  * A blank name keeps the current type but is still stored. Any other name must match an enum
	  * constant exactly, case included.
	  */
	 public void setLocatortype(String locatortype) {
		 if(!locatortype.trim().equals("")){
	       this.type = LOCATORTYPE.valueOf(locatortype);
		 }
	       this.locatortype = locatortype;
	    }
	 
	 public String getLocatortype() {
		return locatortype;
	}
	 	private String locatortype;

}
