/*
 * Pairs a sub-group id and a level id with the list of checkpoints in that group.
 */
package com.tcs.cxplatform.model.accessibility;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of accessibility checkpoints, scored together, at one conformance level.
 */
public class AccessibilitySubGroups {

	private int subGroupId;

	private int levelId;

	/**
	 * Starts empty, and the getter hands out this same list, so callers add checkpoints to it
	 * directly. setCheckpoints replaces the list, and a null passed there would reach callers.
	 */
	private List<AccessibilityCheckpoint> checkpoints = new ArrayList<AccessibilityCheckpoint>();

	public int getSubGroupId() {
		return subGroupId;
	}

	public void setSubGroupId(int subGroupId) {
		this.subGroupId = subGroupId;
	}

	public int getLevelId() {
		return levelId;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}

	public List<AccessibilityCheckpoint> getCheckpoints() {
		return checkpoints;
	}

	public void setCheckpoints(List<AccessibilityCheckpoint> checkpoints) {
		this.checkpoints = checkpoints;
	}
}
