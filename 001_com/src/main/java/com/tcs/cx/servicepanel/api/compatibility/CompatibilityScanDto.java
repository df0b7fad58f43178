/*
 * Carries the outcome of a compatibility comparison: a browser list and, for each compared
 * browser's name, the elements that differ from the baseline.
 */
package com.tcs.cx.servicepanel.api.compatibility;

import com.tcs.cxplatform.model.compatibility.Browser;

import java.util.HashMap;
import java.util.List;

public class CompatibilityScanDto {

    private List<Browser> browsers;
    /**
     * Starts as an empty map rather than null, so getCompatibilityScan can put into it directly.
     */
    private HashMap<String,List<CompatibilityElementDto>> defectMap= new HashMap<>();


    public List<Browser> getBrowsers() {
        return browsers;
    }

    public void setBrowsers(List<Browser> browsers) {
        this.browsers = browsers;
    }

    public HashMap<String, List<CompatibilityElementDto>> getDefectMap() {
        return defectMap;
    }

    public void setDefectMap(HashMap<String, List<CompatibilityElementDto>> defectMap) {
        this.defectMap = defectMap;
    }
}
