/*
 * Works on ConfigReader's static state: configFile names the file, and globalProps holds the
 * values that saveProperties writes and loadProperties reads back. Saved credentials are stored
 * encrypted and come back as plain text, and some keys are never written. The scenario runner, run
 * in its own JVM, stops when buildDir is missing.
 */
package com.tcs.cx.servicepanel.api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tcs.cx.servicepanel.api.CxScenarioRunner;

import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigReaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void clear() {
		// globalProps is static and outlives each test, so it is emptied after every one.
		// configFile is not reset, so each test sets its own.
		ConfigReader.globalProps.clear();
	}

	@Test
	public void savedAuthenticationIsEncryptedAndLoadsBackPlain() throws Exception {
		ConfigReader reader = new ConfigReader();
		ConfigReader.configFile = folder.newFile("config.ini");
		ConfigReader.globalProps.put(ConfigReader.BUILD_DIR, folder.getRoot().getPath());
		ConfigReader.globalProps.put(ConfigReader.AUTHENTICATION, "s3cret");
		ConfigReader.globalProps.put(ConfigReader.SERVICE_BASE_URL, "http://localhost:8080/");
		ConfigReader.globalProps.put(ConfigReader.USER_NAME, "ann");
		ConfigReader.globalProps.put(ConfigReader.SECRET, "clientsecret");
		ConfigReader.globalProps.put(ConfigReader.CLIENT_ID, "client1");
		assertTrue(reader.saveProperties());

		Properties saved = new Properties();
		try (FileReader in = new FileReader(ConfigReader.configFile)) {
			saved.load(in);
		}
		// The file is read back as plain properties to see what was stored; neither the password
		// nor the user name appears in clear text.
		assertFalse(saved.getProperty(ConfigReader.AUTHENTICATION).contains("s3cret"));
		assertFalse(saved.getProperty(ConfigReader.USER_NAME).contains("ann"));
		// secret and clientId are never written to config.ini.
		assertFalse(saved.containsKey(ConfigReader.SECRET) || saved.containsKey(ConfigReader.CLIENT_ID));

		// Clearing first proves that the values come back from the file and not from memory.
		reader.clearProperties();
		assertTrue(reader.loadProperties());
		assertEquals("s3cret", ConfigReader.globalProps.get(ConfigReader.AUTHENTICATION));
		assertEquals("ann", ConfigReader.globalProps.get(ConfigReader.USER_NAME));
		assertEquals("http://localhost:8080/", ConfigReader.globalProps.get(ConfigReader.SERVICE_BASE_URL));
	}

	@Test
	public void saveOfANullValueFails() throws Exception {
		ConfigReader reader = new ConfigReader();
		ConfigReader.configFile = folder.newFile("config.ini");
		// As after a credential that could not be decrypted.
		ConfigReader.globalProps.put(ConfigReader.AUTHENTICATION, null);
		assertFalse(reader.saveProperties());
	}

	@Test
	public void missingConfigOrBuildDirStopsTheRunner() throws Exception {
		ConfigReader reader = new ConfigReader();
		ConfigReader.configFile = new File(folder.getRoot(), "config.ini");
		// The file was never created here, so load returns false.
		assertFalse(reader.loadProperties());

		// Without buildDir the runner's config load ends the process before any service call.
		Files.write(ConfigReader.configFile.toPath(),
				"serviceBaseUrl=http://localhost:1/\n".getBytes(StandardCharsets.UTF_8));
		// A separate JVM on this classpath, started in the folder that holds config.ini, so none
		// of this process's static state carries over. stderr is merged in, so the message is
		// found on either stream.
		Process runner = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), CxScenarioRunner.class.getName(), "scenarioid=1",
				"browser=chrome").directory(folder.getRoot()).redirectErrorStream(true).start();
		// All output is read before waitFor so the child cannot block on a full pipe. The runner
		// must still exit with status 0 after stopping.
		String output = IOUtils.toString(runner.getInputStream(), StandardCharsets.UTF_8);
		assertEquals(0, runner.waitFor());
		assertTrue(output, output.contains("Build Directory property missing in config.ini."));
	}
}
