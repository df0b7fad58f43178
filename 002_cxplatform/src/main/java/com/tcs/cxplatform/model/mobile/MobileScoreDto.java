/*
 * Holds the checks of one category along with its defect count and rating, as plain fields set
 * through the constructor or setters.
 */
package com.tcs.cxplatform.model.mobile;

import java.util.List;

public class MobileScoreDto {
	private List<MobileScoreParamsDto> params;
	private String category;
	private int defectcount;
	private Double rating;

	public MobileScoreDto() {
		
	}
	
	
	public MobileScoreDto(List<MobileScoreParamsDto> params, String category, int defectcount, Double ratings) {
		
		this.params = params;
		this.category = category;
		this.defectcount = defectcount;
		this.rating = ratings;
	}


	public List<MobileScoreParamsDto> getParams() {
		return params;
	}
	public void setParams(List<MobileScoreParamsDto> params) {
		this.params = params;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public int getDefectcount() {
		return defectcount;
	}
	public void setDefectcount(int defectcount) {
		this.defectcount = defectcount;
	}
	/**
	 * getRatings/setRatings and getRating/setRating read and write the same rating field, so
	 * either pair works; as a Double it stays null until set.
	 */
	public Double getRatings() {
		return rating;
	}
	public void setRatings(Double ratings) {
		this.rating = ratings;
	}


	public Double getRating() {
		return rating;
	}


	public void setRating(Double rating) {
		this.rating = rating;
	}
	
}
