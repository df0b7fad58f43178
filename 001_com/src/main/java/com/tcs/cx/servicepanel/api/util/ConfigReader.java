/*
 * Loads config.ini from the working directory into the shared static map globalProps and writes
 * that map back. loadProperties requires a buildDir property naming an existing directory and ends
 * the process otherwise; as it copies entries in, it decrypts the authentication and uName values
 * through Encryptor. saveProperties reverses this: it encrypts those two values again, leaves out
 * secret and clientId, and overwrites the file with the rest. Both the map and configFile are
 * static, so a ConfigReader must be constructed before either call, and all instances share the
 * same loaded values.
 */
package com.tcs.cx.servicepanel.api.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

public class ConfigReader {
	private static final Logger logger = Logger.getLogger(ConfigReader.class.getName());
	/**
	 * Shared by every instance and caller. loadProperties adds to it without clearing, so call
	 * clearProperties first to drop keys that were removed from the file.
	 */
	public static final HashMap<String, Object> globalProps = new HashMap<>();
	public static File configFile = null;
	public static final String APP_ID = "appId";
	public static final String PROJECT_ID = "projectId";
	public static final String USER_NAME = "uName";
	public static final String AUTHENTICATION = "authentication";
	public static final String SERVICE_BASE_URL = "serviceBaseUrl";
	public static final String SERVICE_PANEL_BASE_URL = "servicePanelBaseUrl";
	public static final String AUTH_BASE_URL = "authBaseUrl";
	public static final String CLIENT_ID = "clientId";
	public static final String SECRET = "secret";
   public static final String DATASET_ID="datasetId";
   public static final String TOLERANCE="tolerance";
   public static final String DATAEXECUTIONMODE="dataexecutionmode";
   public static final String BUILD_DIR = "buildDir";

	/**
	 * Instantiates a new config reader for config.ini.
	 */
	public ConfigReader() {
			// Resolved against the process working directory and assigned to the static field, so
			// it affects every instance.
			configFile = new File("config.ini");
	}

	/**
	 * Load properties.
	 */
	public boolean loadProperties() {
		FileReader reader = null;
		if (!configFile.exists()) {
			logger.error("Properties does not exist.");
			return false;
		} else {
			Properties prop = new Properties();
			try {

				reader = new FileReader(configFile);
				prop.load(reader);
				Set<Object> keys = prop.keySet();
				// A missing or invalid buildDir ends the whole process with exit status 0 rather
				// than returning to the caller.
				if (!keys.contains(BUILD_DIR)) {
					logger.error("Build Directory property missing in config.ini.");
					System.exit(0);
					return false;
                }
				String builddirpath = prop.getProperty(BUILD_DIR);
                File file = new File(builddirpath);
                if (!(file.exists())) {
                	logger.error("Build path incorrect");
                    System.exit(0);
					return false;
                } else if (!file.isDirectory()) {
					logger.error("Please provide proper build path");
					System.exit(0);
					return false;
				} else {
					Iterator<Object> iterator = keys.iterator();
					while (iterator.hasNext()) {
						Object key = iterator.next();
						String value = prop.getProperty(key.toString());

						// Only these two keys are held encrypted in the file. If decryption fails,
						// Encryptor returns null, and null is stored as the value.
						if (key.toString().equals(AUTHENTICATION))
							globalProps.put(key.toString(), Encryptor.decrypt(value));
						else if (key.toString().equals(USER_NAME))
							globalProps.put(key.toString(), Encryptor.decrypt(value));
						
						else
							globalProps.put(key.toString(), value);
					}
				}
			} catch (FileNotFoundException e) {
				logger.error("FileNotFoundException : ");
				logger.error("FileNotFoundException caught in loadProperties() method of Settings class.");
				return false;
			} catch (IOException e) {
				logger.error("IOException : ");
				logger.error("IOException caught in loadProperties() method of Settings class.");
				return false;
			} catch (Exception e) {
				logger.error("Exception caught in loadProperties() method of Settings class. : ", e);
				return false;
			} finally {
				try {
					if (reader != null)
						reader.close();
				} catch (IOException e) {
					logger.error("Exception caught in loadProperties() method of Settings class. : ");
				}
			}
			// Reached only after every key has been copied into globalProps.
			return true;
		}
	}

	/**
	 * Clear properties.
	 */
	public void clearProperties() {
		if (globalProps != null)
			globalProps.clear();
	}

	/**
	 * Save properties.
	 */
	public boolean saveProperties() {
		logger.debug("In save config");
		FileReader reader = null;
		if (!configFile.exists()) {
			logger.error("Properties does not exist.");
			return false;
		} else {
			Properties prop = new Properties();
			FileOutputStream output = null;
			try {
				reader = new FileReader(configFile);
				// Iterates the in-memory map, not the file, so the file ends up holding exactly
				// the map's keys minus secret and clientId. A null value in the map throws
				// NullPointerException on toString, which is caught below before the file is
				// opened for writing, leaving the file unchanged.
				Set<String> keys = globalProps.keySet();
				Iterator<String> iterator = keys.iterator();
				while (iterator.hasNext()) {
					Object key = iterator.next();
					if (key.toString().equals(AUTHENTICATION))
						prop.setProperty(key.toString(), Encryptor.encrypt(globalProps.get(key.toString()).toString()));
					else if (key.toString().equals(USER_NAME))
						prop.setProperty(key.toString(), Encryptor.encrypt(globalProps.get(key.toString()).toString()));
					else if (key.toString().equals(SECRET) || key.toString().equals(CLIENT_ID))
						continue;
					else
						prop.setProperty(key.toString(), globalProps.get(key.toString()).toString());
				}
				// Opening the stream truncates config.ini, so the file is rewritten only after all
				// values are prepared; store writes "config" as a comment header followed by a
				// timestamp line.
				output = new FileOutputStream(configFile);
				prop.store(output, "config");

			} catch (FileNotFoundException e) {
				logger.error("FileNotFoundException is found in the saveProperties method of the ConfigReader class.");
				logger.error("FileNotFoundException caught in loadProperties() method of Settings class.");
				return false;
			} catch (IOException e) {
				logger.error("IOException is found in the saveProperties method of the ConfigReader class.");
				logger.error("IOException caught in loadProperties() method of Settings class.");
				return false;
			} catch (Exception e) {
				logger.error("Exception : ");
				logger.error("Exception caught in loadProperties() method of Settings class. : ", e);
				return false;
			} finally {
				try {
					if (reader != null)
						reader.close();
				} catch (IOException e) {
					logger.error("Exception caught in saveProperties() method of Settings class. : ");
				}
				try {
					if (output != null)
						output.close();
				} catch (IOException e) {
					logger.error("Exception caught in saveProperties() method of Settings class. : ");
				}
			}
			return true;
		}
	}
}
