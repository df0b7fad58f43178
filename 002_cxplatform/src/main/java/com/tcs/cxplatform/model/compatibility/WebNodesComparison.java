/*
 * Compares element trees captured for the same pages in different browsers against the first list,
 * reporting elements that differ. compareWebnodes pairs base entry i with entry i of each other
 * list, has rec link each base node to a counterpart, then walks the flattened base tree and
 * records each differing pair under the other browser's name.
 */
package com.tcs.cxplatform.model.compatibility;

import java.util.ArrayList;
import java.util.List;

public class WebNodesComparison {
	
	public List<CompatibilityTransformedDto> compareWebnodes(List<CompatibilityResultDto>... results){
		
		// The first argument is the base that every other list is compared to; with no arguments
		// at all, this index throws ArrayIndexOutOfBoundsException.
		List<CompatibilityResultDto> base = results[0];
		List<CompatibilityTransformedDto> finalResult=new ArrayList<>();
		for(int i=0;i<base.size();i++){
				CompatibilityResultDto baseRes = base.get(i);
				CompatibilityTransformedDto trans=new CompatibilityTransformedDto();
				trans.setBase(baseRes.getBrowser().getBrowser().name());
				trans.setBaseBrowserVersion(baseRes.getBroswserVersion());
				trans.setScreen(baseRes.getScreen());
				trans.setPageId(baseRes.getPageId());
				
				finalResult.add(trans);
				for(int j=1;j<results.length;j++){
					List<CompatibilityResultDto> curr = results[j];
					
					// Pairing is by position, so each later list must follow the base order and be
					// at least as long, or get throws IndexOutOfBoundsException.
					CompatibilityResultDto currRes = curr.get(i);
					trans.getMap().put(currRes.getBrowser().getBrowser().name(), new ArrayList<>());
					trans.getBrowserVersionMap().put(currRes.getBrowser().getBrowser().name(), currRes.getBroswserVersion());
					WebNode baseRoot = baseRes.getNode();
					LinkedWebNode node1 = new LinkedWebNode(baseRoot);
					
					WebNode currRoot = currRes.getNode();
					LinkedWebNode node2 = new LinkedWebNode(currRoot);
					rec(node1,node2);
					ArrayList<LinkedWebNode> list = node1.toList();
					for (LinkedWebNode linkedWebNode : list) {
						// Only nodes that found a partner are compared, and a pair is skipped when
						// neither side is available.
						if(linkedWebNode.matchedNode != null && (linkedWebNode.isAvailable() || linkedWebNode.matchedNode.isAvailable())){
							if(!linkedWebNode.compare(linkedWebNode.matchedNode)){
								
								// Record the differing node with base and compared geometry
								TransformedWebNode transformedNode =new TransformedWebNode();
								transformedNode.setNodeName(linkedWebNode.getNodeName());
								transformedNode.setBaseX(linkedWebNode.getX());
								transformedNode.setBaseY(linkedWebNode.getY());
								transformedNode.setBaseHeight(linkedWebNode.getHeight());
								transformedNode.setBaseWidth(linkedWebNode.getWidth());
								
								transformedNode.setX(linkedWebNode.matchedNode.getX());
								transformedNode.setY(linkedWebNode.matchedNode.getY());
								transformedNode.setIdentifier(linkedWebNode.identifier);
								transformedNode.setHeight(linkedWebNode.matchedNode.getHeight());
								transformedNode.setWidth(linkedWebNode.matchedNode.getWidth());
								transformedNode.setAttr(linkedWebNode.matchedNode.getAttr());
								
								trans.getMap().get(currRes.getBrowser().getBrowser().name()).add(transformedNode);
							}
						}
					}
				}
		}
		
		return finalResult;
		
	}
	
	/**
	 * Links node1 to node2 and marks node2 as taken. It then gives each child of node1 the first
	 * still-unmatched equal child of node2 and recurses into that pair. A child with no equal
	 * partner keeps matchedNode null, so its whole subtree stays unmatched.
	 */
	public void rec(LinkedWebNode node1,LinkedWebNode node2) {
		node1.matchedNode = node2;
		node2.matched = true;
		List<LinkedWebNode> children1 = node1.getChildrenConverted();
			for (LinkedWebNode child1 : children1) {
				List<LinkedWebNode> children2 = node2.getChildrenConverted();
				for (int i=0; i<children2.size(); i++) {
					LinkedWebNode child2 = children2.get(i);
					if(child1.matchedNode==null && !child2.isMatched()){
						if(child1.equals(child2)){
		
							rec(child1,child2);
						}			
					}
				}
		
		}
	}
	
}
