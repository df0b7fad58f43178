/*
 * Models one page element as a tree node with a name, text, rounded position and size, attributes,
 * styles, an availability flag and child nodes. Trees are built by the Map constructor, which
 * recurses into the children entry, while the copy constructor takes one node's own data without
 * its children. Helpers match nodes by name, by one attribute, by all attributes or by geometry
 * within ProjectConstants.TOLERANCE. equals, hashCode(Object) and attributeEquals also write the
 * public identifier field, so its value depends on which of them ran last.
 */
package com.tcs.cxplatform.model.compatibility;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tcs.cxplatform.util.ProjectConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class WebNode extends LiteWebNode implements Serializable {

	private static final Logger logger = Logger.getLogger(WebNode.class.getName());

	private static final long serialVersionUID = 1L;

	/**
	 * Shared by all instances and incremented once per Map constructor call, children included.
	 */
	private static int count = 0;

        
	private int x;

	private int y;

	private int width;

	private int height;
	
	private boolean available;

	 
	
	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	private List<WebNode> children;

	/**
	 * Public and copied by the copy constructor; nothing in this class sets it to true.
	 */
	public boolean matched = false;

	/**
	 * Starts empty and is written as a side effect by equals, hashCode(Object) and
	 * attributeEquals.
	 */
	public String identifier = "";

	/**
	 * Constructor 1
	 */
	public WebNode() {
		super();
		attr = new HashMap<String, String>();
		children = new ArrayList<WebNode>();
		style = new HashMap<String, String>();

	}
	
	/**
	 * Constructor 3
	 * 
	 * @param node
	 */
	public WebNode(WebNode node) {
		super();
		if (null != node) {
			this.x = node.x;
			this.y = node.y;
			this.height = node.height;
			this.width = node.width;
			this.nodeName = node.nodeName;
			this.text = node.text;
			// The attribute and style maps are shared with the source node, not copied, so a
			// change through either node shows in both.
			this.attr = node.attr;
			this.style = node.style;
			this.matched = node.matched;
			this.available = node.available;
		}
		// Children are never copied; the new node starts with an empty list, and with a null
		// source only this list is set here.
		this.children = new ArrayList<WebNode>();
	}

	/**
	 * Constructor 4
	 * 
	 * @param map
	 */
	public WebNode(Map map) {
		// this() creates the empty maps and list first, so a parse failure below still leaves a
		// node whose add methods work.
		this();
		count++;

		try {
			// nodeName, x, y, width, height, available and children are required: a missing one
			// throws, the outer catch logs it, and fields set so far are kept.
			this.nodeName = map.get("nodeName").toString();
			if (null != map.get("text")) {
				this.text = map.get("text").toString();

			}
			
			// Values are parsed as doubles then rounded, so "12.6" becomes 13 and "12.4" becomes
			// 12.
			this.x = (int)Math.round(Double.parseDouble(map.get("x").toString()));
			this.y = (int)Math.round(Double.parseDouble(map.get("y").toString()));

			this.width = (int)Math.round(Double.parseDouble(map.get("width").toString()));
			this.height = (int)Math.round(Double.parseDouble(map.get("height").toString()));

			Map attributes = (Map) map.get("attributes");
			if (attributes != null) {
				Set<Object> aset = attributes.keySet();

				for (Object key : aset) {

					addAttribute(key.toString(), attributes.get(key).toString());
				}

				// Styles are read only when an attributes map exists; an empty style string is
				// skipped before the cast, and style entries with null values are left out.
				if (null != map.get("style")) {
					if (!map.get("style").toString().isEmpty()) {
						Map css = (Map) map.get("style");

						if (css != null) {
							Set<Object> cset = css.keySet();

							for (Object key : cset) {
								if (css.get(key) != null) {
									addStyle(key.toString(), css.get(key).toString());
								}

							}

						}
					}
				}

			}
			
			available = Boolean.valueOf(map.get("available").toString());

			List<Object> children = (List<Object>) map.get("children");

			for (Object child : children) {
				// Each child has its own try, so a child entry that cannot be cast to a Map is
				// skipped while the other children are still added.
				try {
					WebNode node = new WebNode((Map) child);
					this.addChildren(node);

				} catch (Exception e) {
					logger.info("First Exception caught in WebNode() method of WebNode class.");
				}
			}
		} catch (Exception e) {
			logger.info("Second Exception caught in WebNode() method of WebNode class.");
		}

	}

	/**
	 * Constructor 2
	 * 
	 * @param nodeName
	 */
	public WebNode(String nodeName) {
		super();
		this.nodeName = nodeName;
		attr = new HashMap<String, String>();
		children = new ArrayList<WebNode>();
		style = new HashMap<String, String>();
	}

	/**
	 * @return boolean true if the node has a non-zero height or width
	 */

	public boolean findDisplayedState() {

		// Either dimension being non-zero is enough, so 0 by 20 counts as displayed and only 0 by
		// 0 does not.
		return (this.getHeight() != 0 || this.getWidth() != 0) ? true : false;
	}

	/**
	 * This function returns clipped text if length of text is greater than 50
	 */

	public String evalutaClippedText() {

		// Long text is cut to 47 characters plus three dots, giving 50 in all.
		String text = this.getText().length() > 50 ? this.getText().substring(
				0, 47)
				+ "..." : this.getText();

		// <!-- is removed before <! so that a full comment opener vanishes instead of leaving --
		// behind.
		text = text.replaceAll("<!--", "");

		text = text.replaceAll("-->", "");

		text = text.replaceAll("<!", "");
		return text;

	}

	/**
	 * addAttribute
	 * 
	 * @param key
	 * @param value
	 */
	public void addAttribute(String key, String value) {
		this.attr.put(key, value);

	}

	/**
	 * addStyle
	 * 
	 * @param key
	 * @param value
	 */
	public void addStyle(String key, String value) {
		this.style.put(key, value);

	}

	/**
	 * addChildren
	 * 
	 * @param child
	 */
	public void addChildren(WebNode child) {
		this.children.add(child);
	}

	@Override
	public String getNodeName() {
		return nodeName;
	}

	@Override
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public Map<String, String> getAttr() {
		return attr;
	}

	/**
	 * findSpecs returns x,y , width X height
	 * 
	 * @return String
	 */

	public String findSpecs() {
		return (this.x + "," + this.y + "\n" + this.width + " X " + this.height);
	}

	@Override
	public void setAttr(Map<String, String> attr) {
		this.attr = attr;
	}

	public List<WebNode> getChildren() {
		return children;
	}

	public void setChildren(List<WebNode> children) {
		this.children = children;
	}

	@Override
	public Map<String, String> getStyle() {
		return style;
	}

	@Override
	public void setStyle(Map<String, String> style) {
		this.style = style;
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

	/**
	 * findChildCount returns count of children
	 * 
	 * @return int
	 */

	public int findChildCount() {
		// Counts every descendant but not the node itself: two children with one child each give 2
		// + 1 + 1 = 4.
		int descendantCount = this.getChildren().size();
		List<WebNode> childList = this.getChildren();

		for (WebNode webNode : childList) {
			descendantCount += webNode.findChildCount();
		}

		return descendantCount;
	}

	/**
	 * stringify method is used to return the JSON format of this node.
	 * @return String
	 */

	public String stringify() {
		ObjectMapper mapper = new ObjectMapper();
		try {
			// Jackson serializes through the public getters; on failure the exception is logged
			// and an empty string is returned.
			return mapper.writeValueAsString(this);
		} catch (JsonProcessingException e) {
			logger.info("Exception caught in stringify() method of WebNode class.");
		}
		return "";

	}

	/**
	 * evaluateNormalizedText
	 * 
	 * @return String
	 */

	public String evaluateNormalizedText() {
		String text = this.getText();
		// The patterns match a backslash followed by n or t as two characters, not real newline or
		// tab characters, so the four-character text a\nb becomes ab.
		return text.replaceAll("\\\\n", "").replaceAll("\\\\t", "");
	}
	
	/**
	 * equals Override method
	 * 
	 * @return boolean
	 */

	@Override
	public boolean equals(Object obj) {
		try {
			if (!(obj instanceof WebNode)) {

				return false;
			} else {
				WebNode node1 = (WebNode) obj;				
				
				// Only the names are compared, ignoring case; text, attributes and geometry play
				// no part.
				if (node1.getNodeName().equalsIgnoreCase(nodeName)) {
					
					// The identifier comes from this node, trying clipped text, then id, name and
					// class, and keeps its old value if all are empty.
					if (!evalutaClippedText().isEmpty())
						identifier = evalutaClippedText();
					else if (!ifNullEmpty(this.getAttr().get("id")).isEmpty())
						identifier = this.getAttr().get("id");
					else if (!ifNullEmpty(this.getAttr().get("name")).isEmpty())
						identifier = this.getAttr().get("name");
					else if (!ifNullEmpty(this.getAttr().get("class")).isEmpty())
						identifier = this.getAttr().get("class");

				} else
					return false;
			}
		} catch (Exception e) {
			// Any exception, such as from a null name or text, makes the result false.
			return false;
		}

		return true;

	}

	/**
	 * Matches equals, which compares node names regardless of case.
	 */
	@Override
	public int hashCode() {
		// Lower-casing mirrors the case-insensitive name test in equals, so nodes equal by name
		// share a hash.
		return nodeName == null ? 0 : nodeName.toLowerCase().hashCode();
	}

	/**
	 * hashcode() method
	 * 
	 * @return int
	 */

	public int hashCode(Object obj) {

		// An overload, not the Object.hashCode override, so hash-based collections never call it;
		// it sets identifier the same way equals does.
		if (obj instanceof WebNode) {
			WebNode node1 = (WebNode) obj;
			if (node1.getNodeName().equalsIgnoreCase(nodeName)) {
				
				if (!evalutaClippedText().isEmpty())
					identifier = evalutaClippedText();
				else if (!ifNullEmpty(this.getAttr().get("id")).isEmpty())
					identifier = this.getAttr().get("id");
				else if (!ifNullEmpty(this.getAttr().get("name")).isEmpty())
					identifier = this.getAttr().get("name");
				else if (!ifNullEmpty(this.getAttr().get("class")).isEmpty())
					identifier = this.getAttr().get("class");

				// On a name match the hash comes from this node's id attribute, or from an empty
				// string when it is missing.
				return ifNullEmpty(this.getAttr().get("id")).hashCode();
			}

			else
				return obj.hashCode();
		} else
			return obj.hashCode() - 1;
	}

	/**
	 * attributeEquals method used to compare only href attribute
	 * 
	 * @return boolean
	 */

	public boolean attributeEquals(WebNode node, String attributeName) {
		

		String value;

		// A missing attribute on this node is compared as an empty string.
		value = attr.get(attributeName) != null ? attr.get(attributeName) : "";

		if (attributeName.equals("href")) {
			// Only this node's href loses its query part, so a.html?x=1 becomes a.html and matches
			// a node whose href is exactly a.html.
			value = value.contains("?") ? value.split("\\?")[0] : value;

		}

		// The other node's value is used raw, so when it lacks the attribute the result is false
		// even if this node lacks it too.
		boolean flag = value.equals(node.getAttr().get(attributeName));

		if (flag)
			identifier = attributeName + "=" + value;

		return flag;
	}

	/**
	 * attributeAllEquals method used to compare all attribute
	 * 
	 * @return boolean
	 */
	public boolean attributeAllEquals(WebNode node) {
		
		// True only when the other node has at least one non-null key and each maps to an equal
		// value here; an empty map gives false, and extra keys on this node are ignored.
		boolean flag = false;
		Map attribsSrc = node.attr;
		Map attribsTarget = this.attr;
		if (attribsSrc != null) {
			Set<Object> aset = attribsSrc.keySet();
			for (Object key : aset) {
				if (key != null) {
					if (attribsSrc.get(key).equals(attribsTarget.get(key)))
						flag = true;
					else {
						return false;
					}
				}
			}
		}
		return flag;
	}

	

	/**
	 * compare method is used to compare two WebNode
	 * 
	 * @return boolean
	 */

	public boolean compare(WebNode o) {
		
		if (o != null) {

			// Each of x, y, height and width must differ by no more than the tolerance; a null
			// node gives false.
			return (stat(this.getX(), o.getX()) && stat(this.getY(), o.getY())
					&& stat(this.getHeight(), o.getHeight()) && stat(
					this.getWidth(), o.getWidth())) ? true : false;
		}
		return false;
	}

	/**
	 * stat method compares two positions of frames of 2 different nodes
	 * 
	 * @return boolean
	 */	
	public boolean stat(int v1, int v2) {
		// The bound is inclusive, so a difference equal to ProjectConstants.TOLERANCE still
		// passes.
		return (Math.abs(v1 - v2) <= ProjectConstants.TOLERANCE);
	}
	
	/**
	 * ifNullEmpty returns an empty string for null, otherwise the string value
	 * 
	 * @return String
	 */
	
	public String ifNullEmpty(Object str)
	{
		if (null == str)
			return "";
		else
			return str.toString();
	
	}
}
