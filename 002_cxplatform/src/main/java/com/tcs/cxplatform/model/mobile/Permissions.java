/*
 * Pulls Android permission names out of manifest text and records where each name sits in that
 * text. getPermissions scans first for every plain uses-permission tag and then for every
 * android:-prefixed one, so a mixed manifest yields a list grouped by tag form rather than in
 * document order. flag is never set there and stays false.
 */
package com.tcs.cxplatform.model.mobile;

import java.util.ArrayList;
import java.util.logging.Logger;

public class Permissions {
	private static final Logger logger = Logger.getLogger(Permissions.class.getName());
	private String permissionName;
	private int startIndex;
	private int endIndex;
	private boolean flag;
	
	/**
	 * @return the permissionName
	 */
	public String getPermissionName() {
		return permissionName;
	}
	/**
	 * @param permissionName the permissionName to set
	 */
	public void setPermissionName(String permissionName) {
		this.permissionName = permissionName;
	}
	
	/**
	 * @return the startIndex
	 */
	public int getStartIndex() {
		return startIndex;
	}
	/**
	 * @param startIndex the startIndex to set
	 */
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
	/**
	 * @return the endIndex
	 */
	public int getEndIndex() {
		return endIndex;
	}
	/**
	 * @param endIndex the endIndex to set
	 */
	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}
	/**
	 * @return the flag
	 */
	public boolean isFlag() {
		return flag;
	}
	/**
	 * @param flag the flag to set
	 */
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	
	public static ArrayList<Permissions> getPermissions(String manifestFile){

		ArrayList<Permissions> permissionList = new ArrayList<Permissions>();
		String startTag = "<uses-permission android:name=\"android.permission.";
		String androidStartTag = "<android:uses-permission android:name=\"android.permission.";
		String endTag="\"";
		// Only tags written with exactly this spacing and a double-quoted name starting with
		// android.permission. are found. For the text <uses-permission
		// android:name="android.permission.CAMERA"/> at offset 0, the 50-character prefix ends at
		// 50 and the next quote is at 56, so the name is CAMERA with startIndex 50 and endIndex 56
		// (exclusive).
		int startIndex = manifestFile.indexOf(startTag);
		logger.info("start index in getPermissions");
		while(startIndex!=-1){
				int endIndex = manifestFile.indexOf(endTag, startIndex+startTag.length());
				Permissions tempPermission = new Permissions();
				tempPermission.setPermissionName(manifestFile.substring(startIndex+startTag.length(),endIndex));			
				tempPermission.setStartIndex(startIndex+startTag.length());
				tempPermission.setEndIndex(endIndex);
				// Resuming from the closing quote keeps a tag from being found twice; an empty
				// manifest yields an empty list.
				startIndex = manifestFile.indexOf(startTag, endIndex);				
				permissionList.add(tempPermission);	
		}
		// The plain tag never matches inside the prefixed form, since there uses-permission
		// follows a colon rather than '<', so no permission is counted twice.
		startIndex = manifestFile.indexOf(androidStartTag);
		while(startIndex!=-1){
			int endIndex = manifestFile.indexOf(endTag, startIndex+androidStartTag.length());
			Permissions tempPermission = new Permissions();
			tempPermission.setPermissionName(manifestFile.substring(startIndex+androidStartTag.length(),endIndex));			
			tempPermission.setStartIndex(startIndex+androidStartTag.length());
			tempPermission.setEndIndex(endIndex);
			startIndex = manifestFile.indexOf(androidStartTag, endIndex);				
			permissionList.add(tempPermission);
			logger.info("permissionList in getPermissions method");
		}
		
		
		return permissionList;
	}
	
	
	
	

}
