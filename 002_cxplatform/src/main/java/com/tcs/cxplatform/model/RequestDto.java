/*
 * Bundles an IP string, a Bucket storage location and a script file name for a request, all filled
 * through setters after default construction.
 */
package com.tcs.cxplatform.model;

public class RequestDto {
	private String ip;
	private Bucket bucket;
	private String scriptFileName;
		
	public String getScriptFileName() {
		return scriptFileName;
	}

	public void setScriptFileName(String scriptFileName) {
		this.scriptFileName = scriptFileName;
	}

	public Bucket getBucket() {
		return bucket;
	}

	public void setBucket(Bucket bucket) {
		this.bucket = bucket;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

}
