/*
 * Six usability checks, each with a numeric id, a lookup name, a weightage and a category string
 * of navigation, presentation or interaction. All four values are fixed at construction and are
 * only readable through getters.
 */
package com.tcs.cxplatform.model.usability;

public enum UsabilityCheckPoint {
	
	/**
	 * Weightages sum to 35. Ids run 1 to 6 in declaration order, so each id equals ordinal() plus
	 * one.
	 */
	HOMEPAGE_ACCESS_CHECK(1,"accessToHomePage",10,"navigation"),
	MIXEDCASE_READING_PROSE_CHECK(2,"mixedProse",5,"presentation"),
	FONT_SIZE_CHECK(3,"fontSize",10,"presentation"),
	FIRST_LETTER_CAPITALIZE_CHECK(4,"allCapitalizeCheck",2,"presentation"),
	FIRST_TEXTFIELD_FOCUS_CHECK(5,"getFirstFormFieldFocus",5,"interaction"),
	HORIZONTAL_SCROLL_CHECK(6,"horizontalScroll",3,"interaction")
	;
	
	private int checkId;
	private String checkName;
	private int weightage;
	private String category;

	private UsabilityCheckPoint(int checkId,String checkName,int weightage,String category){
		this.checkId = checkId;
		this.checkName = checkName;
		this.weightage=weightage;
		this.category=category;
	}
	
	public int getCheckId() {
		return checkId;
	}
	
	public String getCategory() {
		return category;
	}
	
	public int getWeightage() {
		return weightage;
	}
	
	public String getCheckName() {
		return checkName;
	}
}
