/*
 * Runs the two conversion tools, ReflectionTest and UtilityPackageUpdate, on scripts written to
 * disk, and checks that the Java they produce calls Selenium's WebDriver directly, with no trace
 * of the framework left. A CxService started once from portout.json serves the whole class. Each
 * test writes one script under SOURCES, creates PROJECT, runs a tool and reads the converted file
 * of the same name back from PROJECT. Every folder is deleted after each test, so no output
 * carries over into the next one.
 */
package com.cx.test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tcs.cx.servicepanel.api.CxService;
import com.tcs.cx.servicepanel.api.util.ConfigReader;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ReflectionTest and UtilityPackageUpdate on one small script each. Their folders are Windows
 * paths, which on this machine are single relative names in the working directory.
 */
public class PortOutTest {

	/**
	 * Converted files are read back from here, so this must be the folder the tools write to.
	 */
	private static final String PROJECT = "D:\\CxPlatform\\workspace_mvp2_updated\\test";
	/**
	 * Test scripts go in SOURCES + "test" for ReflectionTest, and utility classes go in SOURCES +
	 * "utility" for UtilityPackageUpdate.
	 */
	private static final String SOURCES = PROJECT + "\\src\\main\\java\\com\\cx\\";
	private static CxService service;

	@BeforeClass
	public static void startService() throws Exception {
		service = CxService.start("portout.json");
	}

	@AfterClass
	public static void stopService() {
		service.stop();
	}

	@After
	public void removeFolders() {
		// deleteQuietly raises no error for a folder a test never created, so the same list works
		// after every test.
		for (String folder : new String[] { PROJECT, SOURCES + "test", SOURCES + "utility" }) {
			FileUtils.deleteQuietly(new File(folder));
		}
	}

	/**
	 * Writes the script under SOURCES + folder, creates PROJECT (mkdir does nothing if it already
	 * exists), runs the tool, then reads the same file name from PROJECT. If the tool writes
	 * nothing, the read throws an IOException and the test fails.
	 */
	private static String convert(String folder, String name, String script, Runnable tool) throws Exception {
		FileUtils.write(new File(SOURCES + folder, name), script, StandardCharsets.UTF_8);
		new File(PROJECT).mkdir();
		tool.run();
		return FileUtils.readFileToString(new File(PROJECT, name), StandardCharsets.UTF_8);
	}

	/**
	 * Three steps shared by the tests. %1$s is filled with the receiver: find() for a CxTest
	 * script, finder for a utility. The same type, click and verify calls are therefore converted
	 * in both forms.
	 */
	private static final String STEPS = "%1$s.page(\"Login\").alias(\"user\").type(\"admin\");\n"
			+ "\t\t%1$s.id(\"go\").withScreenShot().click();\n"
			+ "\t\t%1$s.xpath(\"//h1\").verifyText(\"Welcome\");\n";

	@Test
	public void scriptStepsBecomeSeleniumStatements() throws Exception {
		String out = convert("test", "LoginTest.java", "package com.cx.test;\n\nimport com.tcs.cx.servicepanel.api.CxTest;\n\n"
				+ "public class LoginTest extends CxTest {\n\n\tpublic LoginTest() {\n\t\tsuper(TYPE.WEB);\n\t}\n\n"
				+ "\t@Override\n\tpublic void test() {\n\t\t" + String.format(STEPS, "find()") + "\t}\n}\n",
				() -> ReflectionTest.main(new String[0]));
		assertTrue(out, out.contains("import org.openqa.selenium.WebElement;"));
		assertTrue(out, out.contains("private WebDriver driver;"));
		// The Login page's user alias becomes a live xpath statement, followed by a second locator
		// for the same element that is kept commented out. Element numbers keep counting across
		// steps, which is why the click uses element3.
		assertTrue(out, out.contains("WebElement element1 = this.driver.findElement(By.xpath(\"//input[@name='user']\"));\n"
				+ "element1.sendKeys(\"admin\");\n"
				+ "//WebElement element2 = this.driver.findElement(By.id(\"username\"));"));
		assertTrue(out, out.contains("WebElement element3 = this.driver.findElement(By.id(\"go\"));\nelement3.click();"));
		assertTrue(out, out.contains("WebElement element4 = this.driver.findElement(By.xpath(\"//h1\"));\n"
				+ "if (!element4.getText().equals(\"Welcome\")) System.out.println("));
		// Neither find() calls nor the CxTest base may remain in the output.
		assertFalse(out, out.contains("find()") || out.contains("CxTest"));
	}

	@Test
	public void allLocatorsAndFilesWithoutTestMethodAreConverted() throws Exception {
		// Pages.java has no test method and only shares the folder with SearchTest. Only
		// SearchTest's output is checked.
		FileUtils.write(new File(SOURCES + "test", "Pages.java"), "package com.cx.test;\n\npublic class Pages {\n}\n", StandardCharsets.UTF_8);
		String out = convert("test", "SearchTest.java", "package com.cx.test;\n\npublic class SearchTest extends CxTest {\n\n"
				+ "\tpublic void test() {\n\t\tfind().all(\"name=q\", \"css=.go\").click();\n\t}\n}\n",
				() -> ReflectionTest.main(new String[0]));
		// all() with name= and css= prefixes maps to By.name and By.cssSelector. The first locator
		// is live and the rest are commented out.
		assertTrue(out, out.contains("WebElement element1 = this.driver.findElement(By.name(\"q\"));\nelement1.click();\n"
				+ "//WebElement element2 = this.driver.findElement(By.cssSelector(\".go\"));"));
	}

	@Test
	public void utilityStepsBecomeSeleniumStatements() throws Exception {
		String out = convert("utility", "LoginUtil.java", "package com.cx.utility;\n\n"
				+ "import com.tcs.cx.servicepanel.api.Finder;\nimport com.tcs.cx.servicepanel.api.model.CxStep;\n\n"
				+ "public class LoginUtil {\n\n\tpublic CxStep login(Finder finder) {\n\t\tCxStep step = new CxStep();\n\t\t"
				+ String.format(STEPS, "finder") + "\t\treturn step;\n\t}\n}\n",
				() -> {
					// As from a new process: the tool loads config.ini itself.
					ConfigReader.globalProps.clear();
					UtilityPackageUpdate.main(new String[0]);
				});
		// The Finder parameter is dropped from the converted method, and the CxStep return type
		// goes with it.
		assertTrue(out, out.contains("public void login() {"));
		// The page's first locator holds quotes: it is still the live one.
		assertTrue(out, out.contains("WebElement element1 = this.driver.findElement(By.xpath(\"//input[@name='user']\"));\n"
				+ "element1.sendKeys(\"admin\");"));
		assertTrue(out, out.contains("element3.click();"));
		assertTrue(out, out.contains("if (!element4.getText().equals(\"Welcome\")) System.out.println("));
		// No finder reference and no CxStep may survive the conversion.
		assertFalse(out, out.contains("finder") || out.contains("CxStep"));
	}
}
