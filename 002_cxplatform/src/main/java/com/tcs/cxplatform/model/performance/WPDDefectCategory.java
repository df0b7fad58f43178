/*
 * Pairs a category name with a single WPDDefectCategoryItem holding its details;
 * WPD_DEGRADATION_CATEGORY.getWPDDefectCategoryList fills both, taking the name from the category
 * label.
 */
package com.tcs.cxplatform.model.performance;

public class WPDDefectCategory {

	private String name;
	private WPDDefectCategoryItem wpdDefectCategoryItem;
	
	
	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public WPDDefectCategoryItem getWpdDefectCategoryItem() {
		return wpdDefectCategoryItem;
	}


	public void setWpdDefectCategoryItem(WPDDefectCategoryItem wpdDefectCategoryItem) {
		this.wpdDefectCategoryItem = wpdDefectCategoryItem;
	}
	

	
	
}
