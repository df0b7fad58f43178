/*
 * Builds the fixed catalogue of web security checkpoints as CheckPoint objects and, when run on
 * its own, writes that catalogue to a JSON file with Jackson. The static factory is the working
 * path: it creates thirteen entries with ids 1 to 13 and codes v1 to v13 in order. Each entry
 * takes its category from SecurityCheckPointCategories and its severity from
 * ProjectConstants.Severity. Both enums are passed as their constant names, for example
 * "Clientsideattack" and "HIGH", because neither overrides toString. The instance fields and
 * getters are separate from that list and hold only Java defaults on a new object.
 */
package com.tcs.cxplatform.model.securityweb;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.tcs.cxplatform.model.CheckPoint;
import com.tcs.cxplatform.util.ProjectConstants;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class SecurityWebCheckPoints {

	private static final Logger logger = Logger.getLogger(SecurityWebCheckPoints.class.getName());
	/**
	 * On a fresh instance these read as null for name, category and severity, and 0 for weightage
	 * and id, since no constructor or setter here assigns them.
	 */
	private String checkName;
	private int weightage;
	private int Checkid;
	private SecurityCheckPointCategories cat;
	private ProjectConstants.Severity severity;

	/**
	 * Creates a new list on every call, so a caller can add to or remove from it without affecting
	 * later calls. The entries' weightages sum to 360.0.
	 */
	public static List<CheckPoint> getSecurityCheckpoints(){

		List<CheckPoint> chks = new ArrayList<>();

		// Argument order used by every entry: numeric id, short code, category name, check
		// description, weightage as a double, a flag that is true in all thirteen entries,
		// severity name, then the expected remediation text.
		chks.add(new CheckPoint(1,
				"v1",
				SecurityCheckPointCategories.Authentication.toString(),
				"Test if password field has auto complete ON",
				21.0,
				true,
				ProjectConstants.Severity.MEDIUM.toString(),
				"The AutoComplete attribute must be set as off for password fields"));

		chks.add(new CheckPoint(2,
				"v2",
				SecurityCheckPointCategories.ConfigManagement.toString(),
				"Check if application hosted without SSL",
				42.0,
				true,
				ProjectConstants.Severity.LOW.toString(),
				"The application should be hosted on SSL"));

		chks.add(new CheckPoint(3,
				"v3",
				SecurityCheckPointCategories.Clientsideattack.toString(),
				"Check if X Content type option header missing",
				21.0,
				true,
				ProjectConstants.Severity.HIGH.toString(),
				"X Content type option header attribute must be set to 'no-sniff'"));

		chks.add(new CheckPoint(4,
				"v4",
				SecurityCheckPointCategories.Clientsideattack.toString(),
				"Check if application takes user input and use them without validation(Test if XSS protection is enabled in HTTP header)",
				40.0,
				true,
				ProjectConstants.Severity.HIGH.toString(),
				"XSS protection HTTP header must be set as 1 or block"));

		chks.add(new CheckPoint(5,
				"v5",
				SecurityCheckPointCategories.SessionManagement.toString(),
				"Validate if session identifier length is less than 8 characters",
				28.0,
				true,
				ProjectConstants.Severity.MEDIUM.toString(),
				"session identifier(Session cookie) length should not be 8 characters"));

		chks.add(new CheckPoint(6,
				"v6",
				SecurityCheckPointCategories.SessionManagement.toString(),
				"Validate if cookie is marked for httponly attribute",
				28.0,
				true,
				ProjectConstants.Severity.MEDIUM.toString(),
				"Session cookie must have httponly attribute"));

		chks.add(new CheckPoint(7,
				"v7",
				SecurityCheckPointCategories.SessionManagement.toString(),
				"Validate if session identifiers is communicated over encrypted channel (Validate if cookie is set with secure attribute)",
				28.0,
				true,
				ProjectConstants.Severity.MEDIUM.toString(),
				"Session cookie must be set as secure"));


		chks.add(new CheckPoint(8,
				"v8",
				SecurityCheckPointCategories.Clientsideattack.toString(),
				"Check if X Frame option header missing",
				42.0,
				true,
				ProjectConstants.Severity.HIGH.toString(),
				"The X-frame option header must be set to 'SAMEORIGIN/DENY'"));

		chks.add(new CheckPoint(9,
				"v9",
				SecurityCheckPointCategories.Clientsideattack.toString(),
				"Check for Incomplete or No Cache-control and Pragma HTTP Header Set",
				27.0,
				true,
				ProjectConstants.Severity.MEDIUM.toString(),
				"Incomplete or No Cache-control and Pragma HTTP Header must be set"));

		chks.add(new CheckPoint(10,
				"v10",
				SecurityCheckPointCategories.ConfigManagement.toString(),
				"Check if application has weak server configuration),robots.txt",
				9.0,
				true,
				ProjectConstants.Severity.LOW.toString(),
				"The path disallowed in Robots.txt must not be navigable"));

		chks.add(new CheckPoint(11,
				"v11",
				SecurityCheckPointCategories.Authorization.toString(),
				"Test if application allow direct access to files or restricted pages.http://localhost/SMS%20Code/Resourcing.aspxx",
				9.0,
				true,
				ProjectConstants.Severity.LOW.toString(),
				"Application must not allow direct access to restricted pages"));

		chks.add(new CheckPoint(12,
				"v12",
				SecurityCheckPointCategories.Authorization.toString(),
				"Validate if application accept URL with '../' string or wild card entry.",
				9.0,
				true,
				ProjectConstants.Severity.LOW.toString(),
				"Application URL must be properly encoded and must not allow wild card characters"));

		chks.add(new CheckPoint(13,
				"v13",
				SecurityCheckPointCategories.Clientsideattack.toString(),
				"Is application uses Frame or iFrame based structure",
				56.0,
				true,
				ProjectConstants.Severity.HIGH.toString(),
				"iframes shouldn't be used without noscript tag"));

		// Returns exactly thirteen checkpoints, ordered by ascending id.
		return chks;
	}


	/**
	 * Plain accessors for the instance fields; none of them read the list built by
	 * getSecurityCheckpoints.
	 */
	public int getCheckid() {
		return Checkid;
	}

	public SecurityCheckPointCategories getCat() {
		return cat;
	}

	public String getCheckName() {
		return checkName;
	}

	public int getWeightage() {
		return weightage;
	}

	public ProjectConstants.Severity getSeverity() {
		return severity;
	}

	/**
	 * Standalone entry point that logs once per checkpoint and then exports the whole catalogue as
	 * JSON.
	 */
	public static void main(String[] args) {

		SecurityWebCheckPoints sec=new SecurityWebCheckPoints();

		// The static method is reached through an instance here; the instance contributes no data
		// to the result.
		List<CheckPoint> chks=sec.getSecurityCheckpoints();

		for(CheckPoint ch:chks){
			// The same fixed text is logged for each of the thirteen entries; no checkpoint field
			// is included.
			logger.info("channel description");
		}

		ObjectMapper mapper = new ObjectMapper();
		try {
			// Jackson serialises the list as a JSON array of CheckPoint objects. The path is built
			// from the D: drive plus the platform separator, giving D:\securitycheckpoints.json on
			// Windows.
			mapper.writeValue(new File("D:" + File.separator + "securitycheckpoints.json"), chks);
		} catch (IOException e) {

			// A write failure, such as a missing drive, is only logged as a warning; main then
			// returns normally.
			logger.warning("Exception : in securitycheckpoints");
		}
	}

}
