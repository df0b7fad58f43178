/*
 * Carries a set of request settings on top of the fields inherited from Screen: an id, connection,
 * browser choice, two IP strings, a script file name, a Bucket and an open-ended map of extra
 * parameters. It has only getters and setters, so any checking of these values is left to callers.
 */
package com.tcs.cxplatform.model.performance;

import com.tcs.cxplatform.model.Bucket;
import com.tcs.cxplatform.model.Screen;
import com.tcs.cxplatform.util.ProjectConstants;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PerformanceRequestDto extends Screen implements Serializable{

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	


public PerformanceRequestDto() {
		super();
	}


	private String requestId;
	private String indName;
	private String connection;
	private String wptInstanceIp;
	/**
	 * Typed as the ProjectConstants.BROWSERS enum, so only its constants or null can be stored.
	 */
	private ProjectConstants.BROWSERS browser;
	private String ip;
	
	public String getScriptFileName() {
		return scriptFileName;
	}


	public void setScriptFileName(String scriptFileName) {
		this.scriptFileName = scriptFileName;
	}


	public String getIndName() {
		return indName;
	}


	public void setIndName(String indName) {
		this.indName = indName;
	}


	public Bucket getBucket() {
		return bucket;
	}


	public void setBucket(Bucket bucket) {
		this.bucket = bucket;
	}


	/**
	 * Starts as an empty HashMap, so getParams is non-null until setParams is given null; the
	 * getter hands back this same map, so callers add entries by mutating it directly.
	 */
	private Map<String,Object> params = new HashMap<>();
	private Bucket bucket;


	private String scriptFileName; 
	public String getConnection() {
		return connection;
	}


	public void setConnection(String connection) {
		this.connection = connection;
	}


	public ProjectConstants.BROWSERS getBrowser() {
		return browser;
	}


	public void setBrowser(ProjectConstants.BROWSERS browser) {
		this.browser = browser;
	}


	public String getIp() {
		return ip;
	}


	public void setIp(String ip) {
		this.ip = ip;
	}


	public String getRequestId() {
		return requestId;
	}


	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}


	public Map<String, Object> getParams() {
		return params;
	}


	public void setParams(Map<String, Object> params) {
		this.params = params;
	}


	public String getWptInstanceIp() {
		return wptInstanceIp;
	}


	public void setWptInstanceIp(String wptInstanceIp) {
		this.wptInstanceIp = wptInstanceIp;
	}



	
	
}
