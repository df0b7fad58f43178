/*
 * Checks that CsvDataReader turns each header column into a CxData keyed by its name, with values
 * running down the rows. It also checks that a file that is not there gives an empty set rather
 * than an error.
 */
package com.tcs.cx.servicepanel.api.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tcs.cx.servicepanel.api.CxData;
import com.tcs.cx.servicepanel.api.CxDataSet;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CsvDataReaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsValuesUnderTheirColumnsAndFillsShortRowsWithBlanks() throws Exception {
		File csv = folder.newFile("data.csv");
		// The row "bob" has one field, so the password and role columns get "" for it. Columns
		// follow the header order, which puts role at index 2.
		Files.write(csv.toPath(), "user,password,role\nann,secret,admin\nbob\n".getBytes(StandardCharsets.UTF_8));

		CxDataSet set = new CsvDataReader().readData(csv.getPath());

		assertEquals(3, set.getList().size());
		CxData user = set.getList().get(0);
		CxData role = set.getList().get(2);
		assertEquals("user", user.getKey());
		assertEquals(Arrays.asList("ann", "bob"), user.getValues());
		assertEquals("role", role.getKey());
		assertEquals(Arrays.asList("admin", ""), role.getValues());
	}

	@Test
	public void missingFileGivesAnEmptySet() {
		CxDataSet set = new CsvDataReader(";").readData(new File(folder.getRoot(), "none.csv").getPath());
		assertTrue(set.getList().isEmpty());
	}
}
