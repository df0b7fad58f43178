/*
 * Holds one checkpoint as a serializable bean: its eight fields are set together through the full
 * constructor or one at a time through the setters, and no value is checked.
 */
package com.tcs.cxplatform.model;

import java.io.Serializable;

/**
 * One guideline a page or app is checked against, with its weightage in the score.
 */
public class CheckPoint implements Serializable {
	/**
	 * Fixed at 1, so serialized forms stay readable across changes that keep the fields
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String category;
	private String desc;
	/**
	 * A double, so a checkpoint's weight can be fractional; it stays 0 when never set.
	 */
	private double weightage;
	private boolean applicable;
	private String severity;
	private String remediation;

	public CheckPoint() {
		super();
	}

	/**
	 * Arguments follow field order, and nothing here rejects null strings.
	 */
	public CheckPoint(int id, String name, String category, String desc, double weightage,
			boolean applicable, String severity, String remediation) {
		super();
		this.id = id;
		this.name = name;
		this.category = category;
		this.desc = desc;
		this.weightage = weightage;
		this.applicable = applicable;
		this.severity = severity;
		this.remediation = remediation;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public double getWeightage() {
		return weightage;
	}

	public void setWeightage(double weightage) {
		this.weightage = weightage;
	}

	public boolean isApplicable() {
		return applicable;
	}

	public void setApplicable(boolean applicable) {
		this.applicable = applicable;
	}

	public String getSeverity() {
		return severity;
	}

	public void setSeverity(String severity) {
		this.severity = severity;
	}

	public String getRemediation() {
		return remediation;
	}

	public void setRemediation(String remediation) {
		this.remediation = remediation;
	}
}
