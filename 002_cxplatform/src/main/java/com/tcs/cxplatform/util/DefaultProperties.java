/*
 * Holds configuration lookup keys, each string equal to its own constant name. The keys cover
 * browser executables and profiles, a proxy, the WPT endpoints, SEETEST device and cloud settings,
 * iOS performance files, the deployment environment and the SMARTBEAR credentials.
 */
package com.tcs.cxplatform.util;

public final class DefaultProperties {

    /**
     * One executable-path key for each entry in ProjectConstants.BROWSERS except SAFARI and EDGE;
     * PHANTOMJS_PATH pairs with PHANTOM.
     */
    public static final String FIREFOX_PATH = "FIREFOX_PATH";
    public static final String CHROME_PATH = "CHROME_PATH";
    public static final String INTERNETEXPLORER_PATH = "INTERNETEXPLORER_PATH";
    public static final String PHANTOMJS_PATH = "PHANTOMJS_PATH";

    /**
     * Only Firefox has a version key; Firefox and Chrome each have a profile key.
     */
    public static final String FIREFOX_VERSION = "FIREFOX_VERSION";
    public static final String FIREFOX_PROFILE = "FIREFOX_PROFILE";

    public static final String CHROME_PROFILE = "CHROME_PROFILE";

    /**
     * Proxy host and port are looked up under two separate keys.
     */
    public static final String CX_PROXY = "CX_PROXY";
    public static final String CX_PROXY_PORT = "CX_PROXY_PORT";

    /**
     * WPT keys: two run-test URLs and one run-script URL, numbered 1 to 3, followed by the
     * status-check, create-video and download-video URLs.
     */
    public static final String WPT_RUN_TEST_URL_1 = "WPT_RUN_TEST_URL_1";
    public static final String WPT_RUN_TEST_URL_2 = "WPT_RUN_TEST_URL_2";
    public static final String WPT_RUN_SCRIPT_URL_3 = "WPT_RUN_SCRIPT_URL_3";
    public static final String WPT_STATUS_CHECK_URL = "WPT_STATUS_CHECK_URL";
    public static final String WPT_CREATE_VIDEO_URL = "WPT_CREATE_VIDEO_URL";
    public static final String WPT_DOWNLOAD_VIDEO_URL = "WPT_DOWNLOAD_VIDEO_URL";

    /**
     * Device identifier keys: one serial number for Android and two UDIDs for iOS, one of them for
     * performance runs.
     */
    public static final String SEETEST_ANDROID_SERIAL_NUMBER = "SEETEST_ANDROID_SERIAL_NUMBER";
    public static final String SEETEST_IOS_UDID_NUMBER = "SEETEST_IOS_UDID_NUMBER";
    public static final String SEETEST_IOS_PERFORMANCE_UDID_NUMBER = "SEETEST_IOS_PERFORMANCE_UDID_NUMBER";
    public static final String SEETEST_ACCESS_KEY = "SEETEST_ACCESS_KEY";
    // URL for seetest cloud
    public static final String SEETEST_URL = "SEETEST_URL";
    // URL to upload file for test on cloud
    public static final String SEETEST_URL_TO_UPLOAD_FILE = "SEETEST_URL_TO_UPLOAD_FILE";
    /**
     * Web-side counterparts of the access key and URL keys above.
     */
    public static final String SEETEST_WEB_ACCESS_KEY = "SEETEST_WEB_ACCESS_KEY";
    public static final String SEETEST_WEB_URL = "SEETEST_WEB_URL";
    /**
     * File locations for the iOS performance template, its trace output and a locally stored app.
     */
    public static final String IOS_PERFORMANCE_TEMPLATE_PATH = "IOS_PERFORMANCE_TEMPLATE_PATH";
    public static final String IOS_PERFORMANCE_TRACE_FILE_PATH = "IOS_PERFORMANCE_TRACE_FILE_PATH";
    public static final String IOS_LOCAL_APP_PATH = "IOS_LOCAL_APP_PATH";

    public static final String DEPLOYMENT_ENVIRONMENT = "DEPLOYMENT_ENVIRONMENT";

    /**
     * Username and auth key are read as a pair under these two keys.
     */
    public static final String SMARTBEAR_USERNAME = "SMARTBEAR_USERNAME";
    public static final String SMARTBEAR_AUTHKEY = "SMARTBEAR_AUTHKEY";

}
