/*
 * Holds an element's name, text, attribute map and style map as a bean with no behaviour of its
 * own.
 */
package com.tcs.cxplatform.model.compatibility;

import java.util.Map;

/**
 * The name, text, attributes and style of a page element, without its box or children.
 */
public class LiteWebNode {

	/**
	 * Protected so subclasses can set these fields directly; the two maps stay null until they are
	 * set.
	 */
	protected String nodeName;

	protected String text;

	protected Map<String, String> attr;

	protected Map<String, String> style;

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Map<String, String> getAttr() {
		return attr;
	}

	public void setAttr(Map<String, String> attr) {
		this.attr = attr;
	}

	public Map<String, String> getStyle() {
		return style;
	}

	public void setStyle(Map<String, String> style) {
		this.style = style;
	}
}
