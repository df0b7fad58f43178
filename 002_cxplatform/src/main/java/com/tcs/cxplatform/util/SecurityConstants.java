/*
 * Interface fields, implicitly public static final, holding the description texts for checks v1 to
 * v12. Any implementing class can use these names unqualified.
 */
package com.tcs.cxplatform.util;

public interface SecurityConstants {

	/**
	 * Exact wording matters for any code matching description text, as string equality compares
	 * every character.
	 */
	String v1="Test if password field has auto complete ON";
	String v2="Check if application hosted without SSL";
	String v3="Check if X Content type option header missing";
	String v4="Check if application takes user input and use them without validation(Test if XSS protection is enabled in HTTP header)";
	String v5="Validate if session identifier length is less than 8 characters";
	String v6="Validate if cookie is marked for httponly attribute";
	String v7="Validate if session identifiers is communicated over encrypted channel (Validate if cookie is set with secure attribute)";
	String v8="Is application uses Frame or iFrame based structure";
	String v9="Check for Incomplete or No Cache-control and Pragma HTTP Header Set";
	String v10="Check if application has weak server configuration;robots.txt";
	String v11="Test if application allow direct access to files or restricted pages.http://localhost/SMS%20Code/Resourcing.aspxx";
	String v12="Validate if application accept URL with '../' string or wild card entry.";

}
