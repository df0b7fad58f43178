/*
 * Security checkpoint categories, each fixed to an integer weightage at construction and read back
 * through getCategoryWeightage.
 */
package com.tcs.cxplatform.model.securityweb;

public enum SecurityCheckPointCategories {

	Authentication(21),
	ConfigManagement(18),
	Authorization(18),
	SessionManagement(92),
	Clientsideattack(165);

	private int categoryWeightage;

	private SecurityCheckPointCategories(int categoryWeightage){
		this.categoryWeightage = categoryWeightage;
	}
	public int getCategoryWeightage(){
		return categoryWeightage;
	}

}
