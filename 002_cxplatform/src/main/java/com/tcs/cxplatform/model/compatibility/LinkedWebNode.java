package com.tcs.cxplatform.model.compatibility;

import java.util.ArrayList;
import java.util.List;

public class LinkedWebNode extends WebNode {

	public LinkedWebNode matchedNode;

	/**
	 * Constructor 1
	 * 
	 * @param node
	 */
	public LinkedWebNode(WebNode node) {
		// Copies the fields, then wraps each child recursively. Every descendant is therefore a
		// LinkedWebNode, which the casts in linkNode and getChildrenConverted depend on.
		super(node);
		List<WebNode> list = node.getChildren();
		for (WebNode webNode : list) {
			LinkedWebNode n = new LinkedWebNode(webNode);
			this.getChildren().add(n);
		}
	}

	/**
	 * is Matched
	 * 
	 * @return boolean
	 */
	public boolean isMatched() {

		return this.matched;
	}

	/**
	 * Function to link Nodes
	 * 
	 * @param node
	 */
	public void linkNode(WebNode node) {

		// Links to a fresh wrapped copy, but marks the passed node itself as matched.
		matchedNode = new LinkedWebNode(node);

		node.matched = true;

		List<WebNode> nodelist1 = this.getChildren();

		List<WebNode> nodelist2 = node.getChildren();

		// Pairs children by WebNode.equals and links each pair, going down the whole tree.
		for (WebNode webNode1 : nodelist1) {
			for (WebNode webNode2 : nodelist2) {
				if (webNode1.equals(webNode2))
					((LinkedWebNode) webNode1).linkNode(webNode2);

			}
		}

	}
	

	/**
	 * Get Converted Children
	 * 
	 * @return List<LinkedWebNode>
	 */
	public List<LinkedWebNode> getChildrenConverted() {
		List<WebNode> nodelist = this.getChildren();
		List<LinkedWebNode> list = new ArrayList<LinkedWebNode>();

		for (WebNode webNode : nodelist) {
			list.add((LinkedWebNode) webNode);
		}

		return list;
	}

	/**
	 * Function to get List of Nodes from current Node
	 * 
	 * @return ArrayList<LinkedWebNode>
	 */
	public ArrayList<LinkedWebNode> toList() {
		// Pre-order: this node first, then each child's subtree in order.
		ArrayList<LinkedWebNode> list = new ArrayList<LinkedWebNode>();
		list.add(this);
		List<LinkedWebNode> childList = this.getChildrenConverted();

		for (LinkedWebNode linkedWebNode : childList) {
			list.addAll(linkedWebNode.toList());
		}

		return list;
	}

	/**
	 * Get the matched nodes of the current node and all its children
	 * 
	 * @return ArrayList<LinkedWebNode>
	 */
	public ArrayList<LinkedWebNode> matchedList() {
		ArrayList<LinkedWebNode> list = new ArrayList<LinkedWebNode>();
		// matchedNode is null for a node that was never linked, so the list can hold nulls.
		list.add(this.matchedNode);
		List<LinkedWebNode> childList = this.getChildrenConverted();

		for (LinkedWebNode linkedWebNode : childList) {
			String id = linkedWebNode.getAttr().get("id");
			if (id != null && (id.equals("outer-container"))) {

			}
			list.addAll(linkedWebNode.matchedList());
		}

		return list;
	}

	/**
	 * toString Override 
	 */
	@Override
	public String toString() {
		return this.getNodeName() + " : TEXT: " + this.getText();
	}
}
