package com.tcs.cx.servicepanel.api.client;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tcs.cx.servicepanel.api.CxDataSet;
import com.tcs.cx.servicepanel.api.model.AccessibilityRunDto;
import com.tcs.cx.servicepanel.api.model.CompatibilityRunDto;
import com.tcs.cx.servicepanel.api.model.FunctionalResultDto;
import com.tcs.cx.servicepanel.api.model.FunctionalRunDto;
import com.tcs.cx.servicepanel.api.model.FunctionalRunReport;
import com.tcs.cx.servicepanel.api.model.NonFunctionalResultDto;
import com.tcs.cx.servicepanel.api.model.PageDto;
import com.tcs.cx.servicepanel.api.model.TestScenarioDto;
import com.tcs.cx.servicepanel.api.model.TestServerDto;
import com.tcs.cx.servicepanel.api.util.ConfigReader;
import com.tcs.cxplatform.model.compatibility.Browser.BROWSER;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Client of the CX platform service: JSON over HTTP, sent to the target URL set last, with
 * AUTH_TOKEN as the bearer token. A call the service answers with an error status throws an
 * UncheckedIOException, except getPage and gettestServer, which give null for a missing entry.
 */
public class CxClient {

	private static final Logger logger = Logger.getLogger(CxClient.class.getName());

	public static String AUTH_TOKEN;

	private final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private final boolean multipart;

	private String targetUrl;

	public CxClient() {
		this(false);
	}

	/**
	 * @param multipart whether files are uploaded as a multipart form (as the screenshot client
	 *                  does) rather than as the raw body
	 */
	public CxClient(boolean multipart) {
		this.multipart = multipart;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public TestScenarioDto getScenarioById() {
		return read(send("GET", null, null), new TypeReference<TestScenarioDto>() {
		});
	}

	/**
	 * Asks the service for a free test server registered for the browser; null if there is none.
	 */
	public TestServerDto gettestServer(BROWSER browser) {
		setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl") + "functional/application/testServer/"
				+ browser.name());
		byte[] body = sendOrNull("GET", null);
		return body == null ? null : read(body, new TypeReference<TestServerDto>() {
		});
	}

	public void postBrowserStatus(TestServerDto testServer) {
		sendJson("POST", testServer);
	}

	public CxDataSet getDataSet() {
		return read(send("GET", null, null), new TypeReference<CxDataSet>() {
		});
	}

	/**
	 * The page at the target URL, or null when the service has no such page or cannot be reached.
	 */
	public PageDto getPage() {
		try {
			byte[] body = sendOrNull("GET", null);
			return body == null ? null : read(body, new TypeReference<PageDto>() {
			});
		} catch (UncheckedIOException e) {
			logger.error("Page not read from " + targetUrl);
			return null;
		}
	}

	public List<PageDto> getPages() {
		return read(send("GET", null, null), new TypeReference<List<PageDto>>() {
		});
	}

	/**
	 * Posts a new functional run and returns the id the service gave it.
	 */
	public int postFunctionalRun(FunctionalRunDto run) {
		return readId(sendJson("POST", run));
	}

	public void updateFunctionalRun(FunctionalRunDto run) {
		sendJson("PUT", run);
	}

	/**
	 * Posts the report of a functional run: the result of its browser under the scenario name and
	 * run id.
	 */
	public void postFunctionalReportJson(FunctionalResultDto result, FunctionalRunDto run, String scenarioName,
			String appId, String projectId) {
		setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl") + "functional/application/" + appId
				+ "/project/" + projectId + "/testscenarios/" + scenarioName + "/functionalruns/" + run.getId()
				+ "/report");
		sendJson("POST", new FunctionalRunReport(scenarioName, run.getId(), Collections.singletonList(result)));
	}

	public void uploadFunctionalScreenshot(byte[] image) {
		if (image == null) {
			throw new IllegalArgumentException("No screenshot to upload");
		}
		if (multipart) {
			String boundary = "----CxBoundary" + System.nanoTime();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] head = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"screenshot.png\"\r\n"
					+ "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8);
			out.write(head, 0, head.length);
			out.write(image, 0, image.length);
			byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
			out.write(tail, 0, tail.length);
			send("POST", out.toByteArray(), "multipart/form-data; boundary=" + boundary);
		} else {
			send("POST", image, "image/png");
		}
	}

	public int postAccessiblityRun(AccessibilityRunDto run) {
		return readId(sendJson("POST", run));
	}

	public void updateAccessibilityRun(AccessibilityRunDto run) {
		sendJson("PUT", run);
	}

	public int postCompatibilityRun(CompatibilityRunDto run) {
		return readId(sendJson("POST", run));
	}

	public void updateCompatibilityRun(CompatibilityRunDto run) {
		sendJson("PUT", run);
	}

	/**
	 * Posts the result of a non-functional scan of the page to the target URL.
	 */
	public void postNonFunctionalResult(NonFunctionalResultDto<?> result, String pageId) {
		logger.debug("Posting the " + result.getRuntype() + " result of page " + pageId);
		sendJson("POST", result);
	}

	private byte[] sendJson(String method, Object body) {
		try {
			return send(method, mapper.writeValueAsBytes(body), "application/json");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private int readId(byte[] body) {
		try {
			return mapper.readTree(body).get("id").asInt();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private <T> T read(byte[] body, TypeReference<T> type) {
		try {
			return mapper.readValue(body, type);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Like send, but gives null where the service answers 404.
	 */
	private byte[] sendOrNull(String method, byte[] body) {
		try {
			return send(method, body, null);
		} catch (UncheckedIOException e) {
			if (e.getCause() instanceof NotFound) {
				return null;
			}
			throw e;
		}
	}

	private byte[] send(String method, byte[] body, String contentType) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(targetUrl).openConnection();
			connection.setRequestMethod(method);
			connection.setRequestProperty("Accept", "application/json");
			if (AUTH_TOKEN != null) {
				connection.setRequestProperty("Authorization", "Bearer " + AUTH_TOKEN);
			}
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", contentType);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body);
				}
			}
			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new NotFound(method + " " + targetUrl);
			}
			if (code >= 400) {
				throw new IOException(method + " " + targetUrl + " answered " + code);
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				return out.toByteArray();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static class NotFound extends IOException {
		private static final long serialVersionUID = 1L;

		NotFound(String message) {
			super(message);
		}
	}
}
