package com.tcs.cx.servicepanel.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tcs.cx.servicepanel.api.util.ConfigReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Test helper: the CX service stand-in (stubs/cx_service.py) on a free localhost port, storing
 * into a fresh folder under target/, and a config.ini in the working directory pointing at it.
 */
public final class CxService {

	private final Process process;
	private final File out;

	private CxService(Process process, File out) {
		this.process = process;
		this.out = out;
	}

	/**
	 * Starts the stand-in on a data file of src/test/resources/service/ and loads the config.ini
	 * written for it.
	 */
	public static CxService start(String dataFile) throws IOException {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		File dir = Files.createTempDirectory(Files.createDirectories(Paths.get("target")), "cx-service").toFile();
		File out = new File(dir, "out");
		Process process = new ProcessBuilder("python3", "../stubs/cx_service.py", "--port", String.valueOf(port),
				"--data", "src/test/resources/service/" + dataFile, "--out", out.getPath())
				.redirectError(new File(dir, "service.log")).start();
		// The stand-in prints one line once it listens.
		if (new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() == null) {
			throw new IllegalStateException("The CX service stand-in did not start: see " + dir + "/service.log");
		}
		Files.write(Paths.get("config.ini"), ("buildDir=target\nserviceBaseUrl=http://localhost:" + port + "/\n")
				.getBytes(StandardCharsets.UTF_8));
		new ConfigReader().loadProperties();
		return new CxService(process, out);
	}

	/** A file the stand-in stored, by its path under the out folder. */
	public File file(String path) {
		return new File(out, path);
	}

	public JsonNode read(String path) throws IOException {
		return new ObjectMapper().readTree(file(path));
	}

	public void stop() {
		process.destroy();
	}
}
