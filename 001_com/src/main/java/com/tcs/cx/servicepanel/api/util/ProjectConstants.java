/*
 * Groups the fixed value sets the program shares as nested enums: kinds of run, browser
 * availability, pass or fail outcomes, run lifecycle states, data execution modes, and the names
 * of the step commands a test script can hold.
 */
package com.tcs.cx.servicepanel.api.util;

public class ProjectConstants {

	public enum RUN {
		ACCESSIBILITY, COMPATIBILITY, FUNCTIONAL
	}	
	
	public enum BROWSERSTATUS {
		BUSY, FREE
	}	

	public enum STATUS {
		PASS, FAIL
	}

	public enum RUNSTATUS {
		STARTED,
		PENDING,
		RUNNING,
		COMPLETED,
		ERROR,
		NOSTATUS,
		PUBLISHED,
		INPROGRESS
		
	}
	
	public enum DATAEXECUTIONMODE {
		ALTERNATE, 
		CONTINOUS
	}
	
	/**
	 * Constant names are mixed case and are matched exactly by name() and valueOf, so renaming or
	 * recasing any constant changes the text it corresponds to.
	 */
	public enum COMMANDS {
		click, type, clickAndWait, select, open, verifyText, assertAlert,
		assertConfirmation, assertText, assertTitle, clickAt,
		deleteCookies, highlight, onMouseOver, pause,
		refresh, selectAndWait, selectFrame,
		selectWindow, storeAttribute, storeText, storeTitle,
		storeValue, verifyElementPresent, verifyTitle,
		waitForPageToLoad, executescript, clear, iselementenabled,iselementdisabled, scanGui, scanAccessibility,
		doubleClick, rightClick,
		iselementpresent, iselementnotpresent, iselementclickable, iselementvisible, enterKey, shiftKey, spaceKey, tabKey, equalsKey, escapeKey, homeKey,
		insertKey, pgUpKey, pgDwnKey, deleteKey, altKey, ctrlKey, backspaceKey, arrowRightKey, arrowLeftKey, arrowDownKey, arrowUpKey, f1Key,
		f12Key, f11Key, f10Key, f9Key, f8Key, f7Key, f6Key, f5Key, f4Key, f3Key, f2Key, iselementinvisible, iselementdisplayed, waitforinvisibility,
		isalertpresent, titleis, waitforinvisibilitywithtext, texttobepresentinelement , getText
	}

}
