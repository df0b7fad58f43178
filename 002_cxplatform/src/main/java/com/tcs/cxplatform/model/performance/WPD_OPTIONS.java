/*
 * Lists command-line flags, each pairing the flag text as key with a one-line usage message that
 * begins with the same flag. Nothing here parses arguments; the constants only hold text.
 */
package com.tcs.cxplatform.model.performance;

public enum WPD_OPTIONS {
  HELP("--help","--help               output usage information"),
  VERSION("--version","--version            output the version number"),
  INFO("--info","--info <info>        specify the information to display/log (basic|grade|stats|comps|all) [all]"),
  FORMAT("--format","--format <format>    specify the output results format (json|xml|plain|tap|junit) [json]"),
  RULESET("--ruleset","--ruleset <ruleset>  specify the YSlow performance ruleset to be used (ydefault|yslow1|yblog) [ydefault]"),
  BEACON("--beacon","--beacon <url>       specify an URL to log the results"),
  DICT("--dict","--dict               include dictionary of results fields"),
  VERBOSE("--verbose","--verbose            output beacon response information"),
  /**
   * The embedded \r\n makes this message print on two lines, the second showing example threshold
   * values.
   */
  THRESHOLD("--threshold","--threshold <score>  for test formats, the threshold to test scores ([0-100]|[A-F]|{JSON}) [80]\r\n" + 
  		"e.g.: -t B or -t 75 or -t '{\"overall\": \"B\", \"ycdn\": \"F\", \"yexpires\": 85}'"),
  USER_AGENT("--ua","--ua \"<user agent>\"  specify the user agent string sent to server when the page requests resources"),
  VIEW_PORT("--viewport","--viewport <WxH>    specify page viewport size WxY, where W = width and H = height [400x300]"),
  HEADERS("--headers","--headers <JSON>    specify custom request headers, e.g.: -ch '{\"Cookie\": \"foo=bar\"}'"),
  CONSOLE("--console","--console <level>    output page console messages (0: none, 1: message, 2: message + line + source) [0]"),
  /**
   * The comma before the semicolon is legal Java and adds no constant.
   */
  CDNS("--cdns","--cdns \"<list>\"          specify comma separated list of additional CDNs"),;
  
  
  private WPD_OPTIONS() {
	  
  }
  private WPD_OPTIONS(String key, String msg) {
	this.key = key;
	this.msg = msg;
}
  
  private String key;
  private String msg;
/**
 * Key and msg are set only through the two-argument constructor and have no setters, so they stay
 * fixed per constant.
 */
public String getKey() {
	return key;
}
public String getMsg() {
	return msg;
}
  
  
}
