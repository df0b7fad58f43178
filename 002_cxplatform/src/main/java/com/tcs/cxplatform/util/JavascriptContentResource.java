package com.tcs.cxplatform.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Reads a JavaScript file shipped on the classpath.
 */
public class JavascriptContentResource {

	/**
	 * Returns the text of the script name + ".js" in the classpath folder path (which ends with
	 * '/'). A script that is not there is an IOException.
	 */
	public String getJavascriptContent(String path, String name) throws IOException {
		String location = path + name + ".js";
		try (InputStream in = JavascriptContentResource.class.getResourceAsStream(location)) {
			if (in == null) {
				throw new IOException("Script not found: " + location);
			}
			try (Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
				return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
			}
		}
	}
}
