/*
 * Compares the page tree captured in a baseline browser with the trees from the other browsers and
 * groups the differing elements by browser name. getCompatibilityScan treats the first result as
 * the baseline and calls compare once for each later result. compare wraps both trees in
 * LinkedWebNode, and rec links matching nodes. The base tree is then flattened, and each linked
 * pair that differs becomes a CompatibilityElementDto holding the tag, its attributes as JSON and
 * both positions.
 */
package com.tcs.cx.servicepanel.api.compatibility;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tcs.cxplatform.model.compatibility.CompatibilityResultDto;
import com.tcs.cxplatform.model.compatibility.LinkedWebNode;
import com.tcs.cxplatform.model.compatibility.WebNode;

import java.util.ArrayList;
import java.util.List;

public class CompatibilityDefectTransform {
    public CompatibilityScanDto getCompatibilityScan(List<CompatibilityResultDto> compatibilityResultDtos){
        CompatibilityScanDto dto = new CompatibilityScanDto();
        // The first result is only the baseline and gets no map entry. An empty list throws
        // IndexOutOfBoundsException, and a single result leaves the map empty.
        CompatibilityResultDto base = compatibilityResultDtos.get(0);
        for (int i =1; i<compatibilityResultDtos.size();i++){
            CompatibilityResultDto curr = compatibilityResultDtos.get(i);
            // Keys use the browser enum's name, so a later result for the same browser replaces
            // the earlier list.
            dto.getDefectMap().put(curr.getBrowser().getBrowser().name(), new ArrayList<>());
            dto.getDefectMap().get(curr.getBrowser().getBrowser().name()).addAll(compare(base.getNode(),curr.getNode()));
        }
        return dto;
    }

    public List<CompatibilityElementDto> compare(WebNode basenode, WebNode currnode){
        List<CompatibilityElementDto> elementlist = new ArrayList<>();
        LinkedWebNode base = new LinkedWebNode(basenode);
        LinkedWebNode curr = new LinkedWebNode(currnode);
        // rec must run before toList, because the loop below reads the matchedNode links that rec
        // sets on the base tree.
        rec(base,curr);
        ArrayList<LinkedWebNode> list = base.toList();
        for (LinkedWebNode linkedWebNode : list) {
            // Base nodes that rec never paired have a null matchedNode and are not reported.
            if (linkedWebNode.matchedNode!=null){
                // A pair is reported only when at least one side is available and compare finds a
                // difference.
                if((linkedWebNode.isAvailable()||linkedWebNode.matchedNode.isAvailable()) && !linkedWebNode.compare(linkedWebNode.matchedNode)){
                    CompatibilityElementDto element = new CompatibilityElementDto();
                    element.setTag(linkedWebNode.getNodeName());
                    ObjectMapper mapper = new ObjectMapper();
                    try {
                        element.setProperty(mapper.writeValueAsString(linkedWebNode.getAttr()));
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }
                    Position baseposition = new Position(linkedWebNode.getX(),linkedWebNode.getY(),linkedWebNode.getWidth(),linkedWebNode.getHeight());
                    Position currposition = new Position(linkedWebNode.matchedNode.getX(),linkedWebNode.matchedNode.getY(),linkedWebNode.matchedNode.getWidth(),linkedWebNode.matchedNode.getHeight());
                    element.setBasePosition(baseposition);
                    element.setCurrentPosition(currposition);
                    elementlist.add(element);
                }
            }
        }
        return elementlist;
    }

    /**
     * Links node1 to node2, then, for each child of node1, looks through node2's children for one
     * not yet marked matched that equals it. It recurses on the first one found; once child1 has a
     * matchedNode, the remaining candidates fail the check.
     */
    public void rec(LinkedWebNode node1,LinkedWebNode node2){
        node1.matchedNode=node2;
        node2.matched=true;
        List<LinkedWebNode> children1 = node1.getChildrenConverted();
        for (LinkedWebNode child1 : children1) {
            List<LinkedWebNode> children2 = node2.getChildrenConverted();
            for(int i=0; i<children2.size();i++){
                LinkedWebNode child2 = children2.get(i);
                if (child1.matchedNode==null && !child2.isMatched()){
                    if (child1.equals(child2))
                        rec(child1,child2);
                }
            }
        }
    }
}
