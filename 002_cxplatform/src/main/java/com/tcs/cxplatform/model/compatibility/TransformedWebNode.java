/*
 * Records, for one differing element, its box in the base browser and its box in the compared
 * browser as separate integer fields, so the two can be shown side by side. Every value arrives
 * through a setter, and ints that are never set stay 0.
 */
package com.tcs.cxplatform.model.compatibility;

import java.util.Map;

/**
 * An element whose box differs between the base browser and another one: the base box, the box
 * in the other browser and the other browser's attributes.
 */
public class TransformedWebNode {

	private String nodeName;
	private String identifier;
	/**
	 * baseX through baseHeight hold the element's box as the base browser's result gave it.
	 */
	private int baseX;
	private int baseY;
	private int baseWidth;
	private int baseHeight;
	/**
	 * x through height hold the box in the compared browser. For the wide page, the box element's
	 * width here is 160 and its identifier is its id, "box".
	 */
	private int x;
	private int y;
	private int width;
	private int height;
	private Map<String, String> attr;

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public int getBaseX() {
		return baseX;
	}

	public void setBaseX(int baseX) {
		this.baseX = baseX;
	}

	public int getBaseY() {
		return baseY;
	}

	public void setBaseY(int baseY) {
		this.baseY = baseY;
	}

	public int getBaseWidth() {
		return baseWidth;
	}

	public void setBaseWidth(int baseWidth) {
		this.baseWidth = baseWidth;
	}

	public int getBaseHeight() {
		return baseHeight;
	}

	public void setBaseHeight(int baseHeight) {
		this.baseHeight = baseHeight;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public Map<String, String> getAttr() {
		return attr;
	}

	public void setAttr(Map<String, String> attr) {
		this.attr = attr;
	}
}
