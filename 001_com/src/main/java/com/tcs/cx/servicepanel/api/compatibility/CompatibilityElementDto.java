package com.tcs.cx.servicepanel.api.compatibility;

/**
 * An element whose box differs from the base browser: its tag, its attributes as JSON and both
 * boxes.
 */
public class CompatibilityElementDto {

	private String tag;
	private String property;
	private Position basePosition;
	private Position currentPosition;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public Position getBasePosition() {
		return basePosition;
	}

	public void setBasePosition(Position basePosition) {
		this.basePosition = basePosition;
	}

	public Position getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(Position currentPosition) {
		this.currentPosition = currentPosition;
	}
}
