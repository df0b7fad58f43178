/*
 * Result holder for compatibility runs, typed to CompatibilityResultDto and tagged by its
 * constructor with the COMPATIBILITY run constant.
 */
package com.tcs.cx.servicepanel.api.compatibility;

import com.tcs.cx.servicepanel.api.model.NonFunctionalResultDto;
import com.tcs.cx.servicepanel.api.util.ProjectConstants;
import com.tcs.cxplatform.model.compatibility.CompatibilityResultDto;

public class CompatibilityPageDto extends NonFunctionalResultDto<CompatibilityResultDto> {


    public CompatibilityPageDto(){
    	super(ProjectConstants.RUN.COMPATIBILITY);
    }

}
