/*
 * Checks WebNode equality, hashing and attribute comparison, and how WebNodesComparison pairs the
 * children of two trees. The helper builds nodes that are available and have empty text.
 */
package com.tcs.cxplatform.model.compatibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tcs.cxplatform.model.Screen;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class WebNodeTest {

	/**
	 * Attributes come as name-value pairs; an odd count would index past the end of the array.
	 */
	private static WebNode node(String name, String... attributes) {
		WebNode node = new WebNode();
		node.setNodeName(name);
		node.setText("");
		node.setAvailable(true);
		for (int i = 0; i < attributes.length; i += 2) {
			node.addAttribute(attributes[i], attributes[i + 1]);
		}
		return node;
	}

	@Test
	public void equalNodesShareAHash() {
		Set<WebNode> set = new HashSet<WebNode>();
		set.add(node("DIV", "id", "a"));
		// The stored DIV with id "a" must match a "div" with id "b", so the equality and hash the
		// set uses tolerate both tag case and a different id.
		assertTrue(set.contains(node("div", "id", "b")));
		// without an id the hash is that of ""
		assertEquals("".hashCode(), node("DIV").hashCode(node("DIV")));
	}

	@Test
	public void attributeAllEqualsComparesEachAttributeWithItsOwn() {
		assertTrue(node("A", "id", "a", "class", "b").attributeAllEquals(node("A", "id", "a", "class", "b")));
		assertFalse(node("A", "id", "a", "class", "b").attributeAllEquals(node("A", "id", "a", "class", "c")));
	}

	@Test
	public void comparisonPairsChildrenOfTheSameTag() {
		// The base DIV is the current DIV, not the wider SPAN before it.
		WebNode base = node("BODY");
		base.getChildren().add(node("DIV"));
		WebNode current = node("BODY");
		WebNode span = node("SPAN");
		span.setWidth(50);
		current.getChildren().add(span);
		current.getChildren().add(node("DIV"));
		List<CompatibilityTransformedDto> result = new WebNodesComparison().compareWebnodes(
				Collections.singletonList(new CompatibilityResultDto(new Screen(), new Browser(Browser.BROWSER.CHROME), base)),
				Collections.singletonList(new CompatibilityResultDto(new Screen(), new Browser(Browser.BROWSER.FIREFOX), current)));
		assertTrue(result.get(0).getMap().get("FIREFOX").isEmpty());
	}
}
