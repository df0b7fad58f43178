/*
 * Maps 23 rule keys to a readable message and a category label, and offers static lookups over
 * them. getDescription and getCategory scan all constants, compare keys ignoring case and return
 * the first match's value, or an empty string for a null, empty or unknown key.
 * getCategoryPercentage reports how much of the rule list belongs to one category.
 */
package com.tcs.cxplatform.model.performance;

public enum WPD_RULES {
	
	YNUMREQ("ynumreq", "Make fewer HTTP requests","Server Round Trips"),
	YCDN("ycdn", "Use a Content Delivery Network (CDN)","Backend Server"),
	YEMPTYSRC("yemptysrc", "Avoid empty src or href","Common Slips"),
	YEXPIRES("yexpires", "Add Expires headers","Server Round Trips"),
	YCOMPRESS("ycompress", "Compress components with gzip","Common Slips"),
	YCSSTOP("ycsstop", "Put CSS at top","Page Design"),
	YJSBOTTOM("yjsbottom", "Put JavaScript at bottom","Page Design"),
	YEXPRESSIONS("yexpressions", "Avoid CSS expressions","Page Design"),
	YEXTERNAL("yexternal", "Make JavaScript and CSS external # SKIP score N/A","Application Design"),
	YDNS("ydns", "Reduce DNS lookups","Application Design"),
	YMINIFY("yminify", "Minify JavaScript and CSS","Common Slips"),
	YREDIRECTS("yredirects", "Avoid URL redirects","Application Design"),
	YDUPES("ydupes", "Remove duplicate JavaScript and CSS","Common Slips"),
	YETAGS("yetags", "Configure entity tags (ETags)","Server Round Trips"),
	YXHR("yxhr", "Make AJAX cacheable","Server Round Trips"),
	YXHRMETHOD("yxhrmethod", "Use GET for AJAX requests","Application Design"),
	YMINDOM("ymindom", "Reduce the number of DOM elements","Page Design"),
	YNO404("yno404", "Avoid HTTP 404 (Not Found) error","Common Slips"),
	YMINCOOKIE( "ymincookie", "Reduce cookie size","Application Design"),
	YCOOKIEFREE( "ycookiefree", "Use cookie-free domains","Application Design"),
	YNOFILTER( "ynofilter", "Avoid AlphaImageLoader filter","Images"),
	YIMGNOSCALE( "yimgnoscale", "Do not scale images in HTML","Images"),
	YFAVICON( "yfavicon", "Make favicon small and cacheable","Server Round Trips");
	
	
	
	private String key;
	private String msg;
	/**
	 * Must match, ignoring case, a WPD_DEGRADATION_CATEGORY label, since that enum groups defects
	 * by comparing against this value.
	 */
	private String category;
	
	private WPD_RULES(String key, String msg, String category) {
		this.key = key;
		this.msg = msg;
		this.category = category;
	}

	public String getKey() {
		return key;
	}

	public String getMsg() {
		return msg;
	}

	public String getCategory() {
		return category;
	}
	
	 /**
	  * Linear scan over values(); every key is distinct, so scan order does not change the result.
	  */
	 public static String getDescription(String key) {
		 
		 if(null != key && !key.isEmpty()) {
		        WPD_RULES [] rules = WPD_RULES.values();
		        
		        for(WPD_RULES rule : rules) {
		        	if(rule.getKey().equalsIgnoreCase(key))
		        		return rule.getMsg();
		        }
		        
		       return "";
		 }
		 return "";
	 }
	 
	 /**
	  * The empty string returned for unknown keys equals no category label, so such defects join
	  * no group in WPD_DEGRADATION_CATEGORY.
	  */
	 public static String getCategory(String key) {
		 
		 if(null != key && !key.isEmpty()) {
		        WPD_RULES [] rules = WPD_RULES.values();
		        
		        for(WPD_RULES rule : rules) {
		        	if(rule.getKey().equalsIgnoreCase(key))
		        		return rule.getCategory();
		        }
		        
		       return "";
		 }
		 return "";
	 }
	 
	 public static String getCategoryPercentage(String category) {
		int count = 0;
		 for(WPD_RULES rule: values()) {
			 if(rule.getCategory().equalsIgnoreCase(category))
				 count++;
		 }
		 
		 // Integer arithmetic truncates: Server Round Trips has 5 of 23 rules, so 500/23 gives
		 // "21"; an unknown or null category counts 0 and gives "0".
		 return String.valueOf(count*100/values().length);
	 }
	
}
