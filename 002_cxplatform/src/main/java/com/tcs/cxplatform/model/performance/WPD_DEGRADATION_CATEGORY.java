/*
 * Defines six degradation categories, each with a display label, a description, a hex color code
 * and an id, and groups a list of WPDDefect objects under them. Grouping goes through WPD_RULES:
 * each defect's key is turned into a category label by WPD_RULES.getCategory, and that label is
 * compared, ignoring case, with each constant's msg.
 */
package com.tcs.cxplatform.model.performance;

import java.util.ArrayList;
import java.util.List;

public enum WPD_DEGRADATION_CATEGORY {

	APPLICATION_DESIGN("Application Design","Application design in development cause performance degradation.","#FFC0CB","application-design"),
	BACKEND_SERVER("Backend Server","The backend server could be optimized to improve Time to First Byte and subsequently " +
			"other values as well.","#7dd2d1","backend-server"),
	COMMON_SLIPS("Common Slips","Common Slips in development cause performance degradation.","#feca8d","common-slips"),
	IMAGES("Images","Images for application cause performance degradation.","#f44170","images"),
	PAGE_DESIGN("Page Design","Page Design for application cause performance degradation.","#5f41f4","page-design"),
	SERVER_ROUND_TRIP("Server Round Trips","The Server Round Trips involves sending of requests and reception of responses." +
			" The more the number of server round trips, the slower the page load.","#f441d9","server-round-trips");
	
	
	
	/**
	 * Must equal, ignoring case, the category strings used in WPD_RULES, or defects of that
	 * category are never grouped here.
	 */
	private String msg;
	private String description;
	private String colorCode;
	private String id;
	
	
	private WPD_DEGRADATION_CATEGORY(String msg, String description, String colorCode, String id) {
		this.msg = msg;
		this.description = description;
		this.colorCode = colorCode;
		this.id = id;
	}
	public String getMsg() {
		return msg;
	}
	public String getDescription() {
		return description;
	}
	public String getColorCode() {
		return colorCode;
	}
	public String getId() {
		return id;
	}
	
	/**
	 * Returns one entry per category that has at least one matching defect, in declaration order;
	 * categories with no match are left out, and an empty input list gives an empty result.
	 */
	public static List<WPDDefectCategory> getWPDDefectCategoryList(List<WPDDefect> wpdDefects) {
		List<WPDDefectCategory> wpdDefectCategories = new ArrayList<>();
		WPD_DEGRADATION_CATEGORY [] categories = WPD_DEGRADATION_CATEGORY.values();

	    for(WPD_DEGRADATION_CATEGORY category : categories) {
	    	// Reset for every category; the first matching defect creates the entry and later ones
	    	// only append their description, so duplicate descriptions are kept.
	    	WPDDefectCategory wpdDefectCategory = null;
	    	for(WPDDefect wpdDefect: wpdDefects) {
				if(category.getMsg().equalsIgnoreCase(WPD_RULES.getCategory(wpdDefect.getKey()))
				  && null == wpdDefectCategory) {
					wpdDefectCategory = new WPDDefectCategory();
                  wpdDefectCategory.setName(category.getMsg());
                  WPDDefectCategoryItem wpdDefectCategoryItem = new WPDDefectCategoryItem();
                  wpdDefectCategoryItem.setDescription(category.getDescription());
                  wpdDefectCategoryItem.setColorCode(category.getColorCode());
                  wpdDefectCategoryItem.setId(category.getId());
                  wpdDefectCategoryItem.getWpdDefects().add(wpdDefect.getDescription());
                  wpdDefectCategory.setWpdDefectCategoryItem(wpdDefectCategoryItem);
		  }else if(category.getMsg().equalsIgnoreCase(WPD_RULES.getCategory(wpdDefect.getKey()))
				  && null != wpdDefectCategory) {
					   wpdDefectCategory.getWpdDefectCategoryItem().getWpdDefects().add(wpdDefect.getDescription());
				  }
			}
	    	// The share divides by the full input size, including defects whose key maps to no
	    	// category; e.g. 3 Page Design defects out of 10 gives 3/10*100 = 30.0, and the double
	    	// cast keeps it from truncating to 0.
	    	if(null != wpdDefectCategory) {
	    		wpdDefectCategory.getWpdDefectCategoryItem()
	    		                 .setPercentage(((double)(wpdDefectCategory.getWpdDefectCategoryItem().getWpdDefects().size())/wpdDefects.size())*100);
	    		
	    		wpdDefectCategories.add(wpdDefectCategory);
	    	}
	    
	    
	    }
		
		
		return wpdDefectCategories;
		
	}


}
