/*
 * Captures browser or desktop screenshots as image bytes and uploads them through a CxClient to a
 * service URL built from configuration and the run's identifiers. The client, driver and ids must
 * be set through the setters or the copy constructor first, because each public take method begins
 * by building the client's target URL from them. The take methods scroll the target element into
 * view in takeScreen, which passes to captureScreen; that obtains a TakesScreenshot view of the
 * driver and takes either one viewport shot or a full-page image tiled by captureScreenStitch. A
 * flag lets functional shots use a java.awt.Robot desktop capture instead.
 */
package com.tcs.cx.servicepanel.api.util;

import com.tcs.cx.servicepanel.api.CxTest;
import com.tcs.cx.servicepanel.api.client.CxClient;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.edge.EdgeDriver;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.remote.Augmenter;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.safari.SafariDriver;

public class Screenshot {

	private static final Logger logger = Logger.getLogger(Screenshot.class
			.getName());

	private WebDriver driver;
	private boolean postReport;
	private String appId;
	private String projectId;
	private int runId;
	private CxClient client;
	private String scenarioName;
	private String testCaseName;

	/**
	 * Leaves every field unset; the setters must fill the client, driver and ids before a take
	 * method runs.
	 */
	public Screenshot() {

	}

	/**
	 * Copies the other instance's field references, so both instances share the same driver and
	 * client objects.
	 */
	public Screenshot(Screenshot screenshot) {

		this.driver = screenshot.getDriver();
		this.postReport = screenshot.isPostReport();
		this.appId = screenshot.getAppId();
		this.projectId = screenshot.getProjectId();
		this.runId = screenshot.getRunId();
		this.client = screenshot.getClient();
		this.scenarioName = screenshot.getScenarioName();
		this.testCaseName = screenshot.getTestCaseName();
	}

	public String getTestCaseName() {
		return testCaseName;
	}

	public void setTestCaseName(String testCaseName) {
		this.testCaseName = testCaseName;
	}

	public WebDriver getDriver() {
		return driver;
	}

	public void setDriver(WebDriver driver) {
		this.driver = driver;
	}

	/**
	 * Uploads a functional-run image of either the browser around ele or the whole desktop, chosen
	 * by robotflag; capture and upload failures are logged, not thrown.
	 */
	public void takeScreenShot(WebElement ele, boolean robotflag)

	{
		// Runs outside the try, so a null client throws here. The step segment is CxTest.slno - 1,
		// e.g. slno 5 files the image under 4, and any unset String id is concatenated as the text
		// null.
		client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")
				+ "functional/application/" + appId + "/project/" + projectId
				+ "/testscenarios/" + scenarioName + "/functionalruns/" + runId
				+ "/" + testCaseName + "/" + (CxTest.slno - 1) + "/"
				+ "saveImage");

		try {
			if (!robotflag) {

				client.uploadFunctionalScreenshot(takeScreen(ele, false));

			} else {
				// captureScreenRobot returns null when its capture fails, and that null is what
				// gets uploaded.
				client.uploadFunctionalScreenshot(captureScreenRobot());

			}

		} catch (Exception e) {
			logger.error("Exception occured at takeScreenShot method in screenshot class", e);
		}

	}

	/**
	 * Builds a non-functional run URL from the passed pageId, browsername and runid rather than
	 * the stored projectId and runId; stitch asks for a full-page image.
	 */
	public void takeCompatibilityScreenShot(WebElement ele, boolean stitch,
			String pageId, String browsername, int runid) {

		client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")
				+ "pageobjects/application/" + appId + "/page/" + pageId
				+ "/testscenarios/" + scenarioName + "/nonFunctionalRuns/"
				+ runid + "/browsername/" + browsername + "/" + "saveImage");

		try {
			client.uploadFunctionalScreenshot(takeScreen(ele, stitch));

		} catch (Exception e) {
			logger.error("Exception occured at takeScreenShot methos in screenshot class", e);
		}

	}

	/**
	 * With no element, scrolls to the top-left. With an element outside the viewport, scrolls so
	 * its top lands 80 pixels below the window top, e.g. an element at (0, 1500) scrolls to (0,
	 * 1420). A visible element leaves the scroll as it is.
	 */
	private byte[] takeScreen(WebElement ele, boolean stitch) {
		int x = 0;
		int y = 0;
		JavascriptExecutor js = (JavascriptExecutor) driver;
		if (ele == null) {
			js.executeScript("return window.scrollTo(0,0);");
		} else if (!(isVisibleInViewport(ele))) {
			x = ele.getLocation().getX();
			y = ele.getLocation().getY() - 80;

			js.executeScript("return window.scrollTo(" + x + "," + y + ");");
		}

		return captureScreen(stitch, driver);

	}

	/**
	 * Hit-tests the element's centre point with document.elementFromPoint and walks up from the
	 * hit node, so the result is true only when the element or one of its descendants is on top
	 * there. A centre outside the window or a covering overlay gives false.
	 */
	public Boolean isVisibleInViewport(WebElement element) {
		return (Boolean) ((JavascriptExecutor) driver)
				.executeScript(
						"var elem = arguments[0],                   box = elem.getBoundingClientRect(),      cx = box.left + box.width / 2,           cy = box.top + box.height / 2,           e = document.elementFromPoint(cx, cy); for (; e; e = e.parentElement) {           if (e === elem)                            return true;                         }                                        return false;                            ",
						element);
	}

	/**
	 * Returns an empty array rather than null when driver is null or capture throws, because bytes
	 * starts empty and changes only on success.
	 */
	private byte[] captureScreen(boolean stitch, WebDriver driver) {

		byte[] bytes = new byte[0];
		try {
			if (driver != null) {

				TakesScreenshot ts = null;
				// These driver classes already implement TakesScreenshot; any other driver is
				// wrapped by Augmenter so a remote session can expose the capability.
				if (driver instanceof InternetExplorerDriver
						|| driver instanceof FirefoxDriver
						|| driver instanceof ChromeDriver
						|| driver instanceof SafariDriver
						|| driver instanceof RemoteWebDriver
						|| driver instanceof EdgeDriver) {
					ts = (TakesScreenshot) driver;
				} else {
					Augmenter augmenter = new Augmenter();
					ts = (TakesScreenshot) augmenter.augment(driver);
				}

				try {
					// Only these local drivers honour stitch; InternetExplorerDriver and a plain
					// RemoteWebDriver always take a single viewport shot.
					if (driver instanceof ChromeDriver
							|| driver instanceof SafariDriver
							|| driver instanceof FirefoxDriver
							|| driver instanceof EdgeDriver) {
						if (stitch) {
							bytes = captureScreenStitch(driver);
						} else {
							bytes = ts.getScreenshotAs(OutputType.BYTES);
						}
					} else {
						bytes = ts.getScreenshotAs(OutputType.BYTES);
					}
				} catch (IOException e) {
					logger.error("IOException occured in captureScreen method in screenshot class", e);
				} catch (InterruptedException e) {
					// Restores the interrupt flag that was cleared when the sleep in
					// captureScreenStitch was interrupted.
					Thread.currentThread().interrupt();
					logger.error("InterruptedException occured in captureScreen method in screenshot class", e);
				}
			}
		} catch (Exception e) {
			logger.error("Exception occured at captureScreen methos in screenshot class", e);
		}
		return bytes;
	}

	/**
	 * Captures the whole primary screen through AWT rather than the browser and encodes it as PNG;
	 * Robot creation fails on a headless host, which lands in the catch.
	 */
	public byte[] captureScreenRobot() {

		try {
			Robot robotClassObject = new Robot();

			Rectangle screenSize = new Rectangle(Toolkit.getDefaultToolkit()
					.getScreenSize());
			BufferedImage capture = robotClassObject.createScreenCapture(screenSize);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ImageIO.write(capture, "png", baos);
			baos.flush();
			return baos.toByteArray();
		} catch (Exception e) {
			logger.error("Exception occured at captureScreenRobot method in screenshot class", e);
			return null;
		}
	}

	/**
	 * Splits the page into viewport-sized tiles row by row, scrolls to each tile in turn, and
	 * pastes the matching part of each viewport shot into one ARGB image the size of the full
	 * scroll area.
	 */
	public byte[] captureScreenStitch(WebDriver driver)
			throws InterruptedException, IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		JavascriptExecutor js = (JavascriptExecutor) driver;

		// Reset the scroll to the top left
		js.executeScript("window.scrollTo(0, 0);");
		// cast Webdriver to take screenshot
		TakesScreenshot ts = (TakesScreenshot) driver;
		// Get the viewport width and height
		int viewportWidth = ((Long) js.executeScript(
				"return document.documentElement.clientWidth;")).intValue();
		// Height comes from window.innerHeight, which includes a horizontal scrollbar, while width
		// comes from clientWidth, which excludes the vertical one.
		int viewportHeight = ((Long) js.executeScript("return window.innerHeight;"))
				.intValue();
		// Get the full page width and height
		int totalWidth = ((Long) js
				.executeScript("return document.documentElement.scrollWidth;"))
				.intValue();
		int totalHeight = ((Long) js
				.executeScript("return document.documentElement.scrollHeight;"))
				.intValue();
		// if the total height is greater than the view port height
		if (totalHeight > viewportHeight) {

			// Create a list of rectangles to store the frames to combine

			ArrayList<Rectangle> rectangles = new ArrayList<>();
			// Increment through the page
			for (int i = 0; i < totalHeight; i += viewportHeight) {

				// size in the vertical direction (prevents size exceeded pixes)
				int newHeight = viewportHeight;
				// Trims the last row to the remaining page, e.g. totalHeight 2500 with viewport
				// 1000 gives rows at 0, 1000 and 2000 with heights 1000, 1000 and 500.
				if (i + viewportHeight > totalHeight) {
					newHeight = totalHeight - i;
				}
				// Increment through the page in the horizontal direction
				for (int ii = 0; ii < totalWidth; ii += viewportWidth) {

					// size in the horizontal direction (prevents size exceeded
					// pixels)
					int newWidth = viewportWidth;
					// Trims the last column the same way, e.g. totalWidth 1300 with viewport 1000
					// gives columns of 1000 and 300.
					if (ii + viewportWidth > totalWidth) {
						newWidth = totalWidth - ii;
					}

					// add frames to list
					Rectangle currRect = new Rectangle(ii, i, newWidth,
							newHeight);
					rectangles.add(currRect);
				}
			}

			// create a final image using the dimensions of the page
			BufferedImage finalImg = new BufferedImage(totalWidth, totalHeight,
					BufferedImage.TYPE_INT_ARGB);

			Rectangle pre = null;
			// Iterate through the frames, scrolling to the area, taking a
			// screenshot
			// and adding to the final screen shot
			for (Rectangle rectangle : rectangles) {

				// The first tile uses the position reset to 0, 0; later tiles scroll by the offset
				// from the previous tile, e.g. (0, 1000) to (0, 2000) scrolls by (0, 1000).
				if (pre != null) {
					// find out the step from the last rectangle
					int xDiff = rectangle.x - pre.x;
					int yDiff = rectangle.y - pre.y;
					js.executeScript("window.scrollBy(arguments[0], arguments[1]);",
							xDiff, yDiff);

					// This is important cause it takes time for the screen to
					// render after scroll
					Thread.sleep(200);
				}
				// take screenshot
				byte[] b = ts.getScreenshotAs(OutputType.BYTES);
				// read image into bufferedImage
				BufferedImage curr = ImageIO.read(new ByteArrayInputStream(b));
				// define source rectangle from screenshot
				Rectangle sourceRectangle = new Rectangle((viewportWidth
						- rectangle.width), (viewportHeight - rectangle.height),
						rectangle.width, rectangle.height);

				// draw image onto final image in the right place defined by
				// source rect
				
				// Create graphics2d from the bufferedImage of total screenshot
				RenderingHints rh = new RenderingHints(
				         RenderingHints.KEY_ANTIALIASING,
				         RenderingHints.VALUE_ANTIALIAS_ON);
				 rh.put(RenderingHints.KEY_RENDERING,
				         RenderingHints.VALUE_RENDER_QUALITY);
				 
				// A trimmed tile is read from the bottom-right of the shot because the browser
				// stops scrolling at the page end, e.g. a 500-pixel last row in a 1000-pixel
				// viewport is taken from source y 1000 - 500 = 500.
				Graphics g = finalImg.getGraphics();
				Graphics2D g2d = (Graphics2D) g;
				g2d.setRenderingHints(rh);
				// Draw images
				g2d.drawImage(curr, // img
						rectangle.x, // dx1
						rectangle.y, // dy1
						rectangle.width + rectangle.x, // dx2
						rectangle.height + rectangle.y, // dy2
						sourceRectangle.x, // sx1
						sourceRectangle.y, // sy1
						sourceRectangle.width + sourceRectangle.x, // sx2
						sourceRectangle.height + sourceRectangle.y, // sy2
						null);
				// A new Graphics is obtained from finalImg for every tile, so each one is disposed
				// here.
				g2d.dispose();
				// memory--
				curr.flush();
				// Remembered so the next tile's scroll is relative to this one.
				pre = rectangle;
			}

			ImageIO.write(finalImg, "png", baos);
			finalImg.flush();

		} else {
			// Get the screen shot as a buffered image
			byte[] b = ts.getScreenshotAs(OutputType.BYTES);
			// Only the height decides tiling: a page that fits one viewport height is shot once,
			// decoded and re-encoded as PNG, whatever its width.
			BufferedImage finalImg = ImageIO.read(new ByteArrayInputStream(b));
			// write the image to the output stream
			ImageIO.write(finalImg, "png", baos);
			// memory--
			finalImg.flush();
		}

		return baos.toByteArray();
	}

	public boolean isPostReport() {
		return postReport;
	}

	public void setPostReport(boolean postReport) {
		this.postReport = postReport;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public int getRunId() {
		return runId;
	}

	public void setRunId(int runId) {
		this.runId = runId;
	}

	public CxClient getClient() {
		return client;
	}

	public void setClient(CxClient client) {
		this.client = client;
	}

	public String getScenarioName() {
		return scenarioName;
	}

	public void setScenarioName(String scenarioName) {
		this.scenarioName = scenarioName;
	}

}
