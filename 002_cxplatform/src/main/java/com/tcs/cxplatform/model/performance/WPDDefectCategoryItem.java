/*
 * Holds one category's description, colour code, id, share and defect texts as a plain bean.
 */
package com.tcs.cxplatform.model.performance;

import java.util.ArrayList;
import java.util.List;

/**
 * Description, colour, id and share of one degradation category, with the defect texts in it.
 */
public class WPDDefectCategoryItem {

	private String description;
	private String colorCode;
	private String id;
	/**
	 * A double, so a share need not be whole; nothing here limits its range.
	 */
	private double percentage;
	/**
	 * Starts empty, and the getter returns this same list, so defects are added in place;
	 * setWpdDefects replaces the list.
	 */
	private List<String> wpdDefects = new ArrayList<String>();

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getColorCode() {
		return colorCode;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public double getPercentage() {
		return percentage;
	}

	public void setPercentage(double percentage) {
		this.percentage = percentage;
	}

	public List<String> getWpdDefects() {
		return wpdDefects;
	}

	public void setWpdDefects(List<String> wpdDefects) {
		this.wpdDefects = wpdDefects;
	}
}
