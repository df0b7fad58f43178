package com.tcs.cxplatform.model.compatibility;

import java.util.ArrayList;
import java.util.List;

/**
 * Transformed nodes of one browser together with that browser's overall status.
 */
public class TransformedWebnodeStatus {

	public enum BrowserStatus {
		SUCCESS, FAILURE;
	}
	
	private List<TransformedWebNode> list;
	/**
	 * @return the list
	 */
	public List<TransformedWebNode> getList() {
		return list;
	}

	public TransformedWebnodeStatus(){
	
		list=new ArrayList<TransformedWebNode>();
	}
	/**
	 * @param list the list to set
	 */
	public void setList(List<TransformedWebNode> list) {
		this.list = list;
	}

	
	/**
	 * @return the browserstatus
	 */
	public BrowserStatus getBrowserstatus() {
		return browserstatus;
	}
	/**
	 * @param browserstatus the browserstatus to set
	 */
	public void setBrowserstatus(BrowserStatus browserstatus) {
		this.browserstatus = browserstatus;
	}
	/**
	 * Stays SUCCESS until a caller sets FAILURE.
	 */
	private BrowserStatus browserstatus=BrowserStatus.SUCCESS;
}
