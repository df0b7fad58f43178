/*
 * Carries the outcome of one checkpoint as a Result subclass: a pass flag, an applicable flag, a
 * score, a level, an error count and a list of Error entries. Constructors that take a CheckPoint
 * copy its id into checkid. The last two also copy its description into the inherited message and
 * wrap the evidence and message passed in as a single Error.
 */
package com.tcs.cxplatform.model;

import java.util.ArrayList;
import java.util.List;

/**
 * This object encapsulates CheckPoint results.
 */

public class CheckPointResult extends Result {
	private static final long serialVersionUID = 1L;

	// Check Point Status
	private boolean status;

	// Check Point Errors
	public List<Error> errors = new ArrayList<Error>();

	// Applicable Status
	private boolean applicable;

	// CheckId
	private int checkid;

	// Check Point Score
	private double score;
	
	/**
	 * Set only through its setter; nothing here keeps it in step with the size of errors.
	 */
	private int errorCount;
	
	private int levelId;
	
	public int getErrorCount() {
		return errorCount;
	}

	public void setErrorCount(int errorCount) {
		this.errorCount = errorCount;
	}


	/**
	 * Constructor 1
	 */
	public CheckPointResult() {
		super();
		errors = new ArrayList<Error>();
	}

	/**
	 * Constructor 2
	 */
	public CheckPointResult(boolean status, List<Error> errors,
			boolean applicable) {
		super();
		this.status = status;
		this.errors = errors;
		this.applicable = applicable;
	}

	/**
	 * Constructor 3
	 */
	public CheckPointResult(boolean status, Error error, CheckPoint ch) {
		super();
		this.status = status;
		// Relies on the field initializer having already created the list; applicable, score and
		// levelId keep their defaults of false and zero.
		errors.add(error);
		this.checkid = ch.getId();
	}

	/**
	 * Constructor 4
	 */
	public CheckPointResult(String evidenceurl, String msg, boolean status,
			CheckPoint ch) {
		super();
		// The inherited message comes from the checkpoint description, while the msg argument goes
		// into the Error below.
		super.setMsg(ch.getDesc());
		this.checkid = ch.getId();
		this.status = status;
		Error error = new Error();
		error.setTag(evidenceurl);
		error.setMsg(msg);
		errors.add(error);
	}
	
public CheckPointResult(List<String> evidenceurlinstances, String msg, boolean status,
			CheckPoint ch) {
		super();
		super.setMsg(ch.getDesc());
		this.checkid = ch.getId();
		this.status = status;
		// Each URL is followed by a line break tag, so [a, b] gives the tag a<br>b<br>; an empty
		// list leaves the tag with no text.
		String tag="";
		for(String evidenceurl:evidenceurlinstances)
		{
			tag=tag+evidenceurl+"<br>";
		}
		Error error = new Error();
		error.setTag(tag);
		error.setMsg(msg);
		errors.add(error);
	}

	/**
	 * Getter
	 */
	public int getCheckid() {
		return checkid;
	}

	/**
	 * Setter
	 */
	public void setCheckid(int checkid) {
		this.checkid = checkid;
	}

	/**
	 * Getter
	 */
	@Override
	public boolean isStatus() {
		return status;
	}

	/**
	 * Setter
	 */
	@Override
	public void setStatus(boolean status) {
		this.status = status;
	}

	/**
	 * Getter
	 */
	public List<Error> getErrors() {
		return errors;
	}

	/**
	 * Setter
	 */
	public void setErrors(List<Error> errors) {
		this.errors = errors;
	}

	/**
	 * Getter
	 */
	public boolean isApplicable() {
		return applicable;
	}

	/**
	 * Setter
	 */
	public void setApplicable(boolean applicable) {
		this.applicable = applicable;
	}

	/**
	 * Getter
	 */
	public double getScore() {
		return score;
	}

	/**
	 * Setter
	 */
	public void setScore(double score) {
		this.score = score;
	}

	public int getLevelId() {
		return levelId;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}

}
