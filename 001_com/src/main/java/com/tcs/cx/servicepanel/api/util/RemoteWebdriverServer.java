/*
 * Declares an empty public class with no fields or methods.
 */
package com.tcs.cx.servicepanel.api.util;

public class RemoteWebdriverServer {
}
