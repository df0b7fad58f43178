/*
 * Captures a page's element tree in the browser through a bundled script. scan loads the script,
 * lets iterateRec scroll over the page so the script collects elements from each screen, then asks
 * the script to merge the lists and build a document, which becomes a WebNode. The order matters,
 * since every later call uses the window.compatibility object the script defines. Errors are
 * logged, and a result is still returned.
 */
package com.tcs.cx.servicepanel.api.compatibility;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;
import com.tcs.cxplatform.model.Screen;
import com.tcs.cxplatform.model.compatibility.Browser;
import com.tcs.cxplatform.model.compatibility.CompatibilityResultDto;
import com.tcs.cxplatform.model.compatibility.WebNode;
import com.tcs.cxplatform.util.JavascriptContentResource;

import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.edge.EdgeDriver;

public class CxCompatibilityWebCheck {

	private static final Logger	logger	= Logger.getLogger(CxCompatibilityWebCheck.class.getName());
	/**
	 * Default instance, replaced through setTestServer before scanning.
	 */
	private WebDriverServer testServer= new WebDriverServer();
	private Screen screen;
	private Browser browser;

	public CxCompatibilityWebCheck(Screen screen,Browser browser){
		this.screen=screen;
		this.browser=browser;
	}

	public WebDriverServer getTestServer() {
		return testServer;
	}

	public void setTestServer(WebDriverServer testServer) {
		this.testServer = testServer;
	}

	public CompatibilityResultDto scan() {
		WebNode root = null;
		try{
			JavascriptContentResource resource = new JavascriptContentResource();
			String jsContent= resource.getJavascriptContent("/com/tcs/cx/servicepanel/api/resources/", "compatibility");
			final JavascriptExecutor js= (JavascriptExecutor) testServer.driver;
			testServer.driver.manage().timeouts().implicitlyWait(20, TimeUnit.SECONDS);
			js.executeScript("window.scrollTo(0,0)"); //make sure the original position of screen is on top.
			// Must run before iterateRec, which calls functions on window.compatibility.
			js.executeScript(jsContent);
			iterateRec();
			// Runs after the lists from all tiles have been collected.
			js.executeScript("window.compatibility.setFromElementList();");
			// The script's object comes back from executeScript as a Map, which the WebNode
			// constructor converts.
			Map<?, ?> map = (Map<?, ?>) js.executeScript("window.scanResult12 = window.compatibility.setDocument();" +"return scanResult12;");
			root = new WebNode(map);
			ObjectMapper mapper = new ObjectMapper();
			// A JSON copy goes to webnode.json in the working directory and is overwritten on each
			// scan.
			FileUtils.writeStringToFile(new File("webnode.json"), mapper.writeValueAsString(root));
		}catch(Exception e){
			logger.error("Exception occured in scan method in cxcompatibilitywebcheck class", e);
		}
		CompatibilityResultDto compatibilityResultDto = new CompatibilityResultDto(screen,browser,root);
		// The version is read even when the scan failed.
		compatibilityResultDto.setBroswserVersion(testServer.browser.getVersion());
		return compatibilityResultDto;
	}
	
	/**
	 * Splits the page into viewport-sized tiles, then scrolls to each tile in turn and runs the
	 * script's collection step there.
	 */
	private void iterateRec(){
		final JavascriptExecutor js= (JavascriptExecutor) testServer.driver;
		js.executeScript("window.scrollTo(0, 0);");
		// executeScript returns whole JavaScript numbers as Long, hence the casts.
		int viewportWidth = ((Long) js.executeScript("return document.documentElement.clientWidth;")).intValue();
		int viewportHeight = ((Long) js.executeScript("return window.innerHeight;")).intValue();
		int totalWidth = ((Long) js.executeScript("return document.documentElement.scrollWidth;")).intValue();
		int totalHeight = ((Long) js.executeScript("return document.documentElement.scrollHeight;")).intValue();
		// A page shorter than the viewport is collected as a single row of tiles.
		if(totalHeight<viewportHeight)
			viewportHeight=totalHeight;
		
		ArrayList<Rectangle> rectangles = new ArrayList<Rectangle>();
		int tileX = 0;
		// Rows step down by the viewport height and the last row is trimmed. For example, a height
		// of 2500 with a viewport of 1000 gives rows at 0, 1000 and 2000, the last 500 high. A
		// height of 0 yields no tiles.
		for (int tileY = 0; tileY < totalHeight; tileY += viewportHeight) {
			int newHeight = viewportHeight;
			if (tileY + viewportHeight > totalHeight) {
				newHeight = totalHeight - tileY;
			}
			for (tileX = 0; tileX < totalWidth; tileX += viewportWidth) {
				int newWidth = viewportWidth;
				if (tileX + viewportWidth > totalWidth) {
					newWidth = totalWidth - tileX;
				}

				Rectangle currRect = new Rectangle(tileX, tileY, newWidth,newHeight);
				rectangles.add(currRect);
			}
		} // for
		
		Rectangle previous = null; //previous rectangle
		// On Edge, collection runs once at the top position, without tile scrolling.
		if(testServer.driver instanceof EdgeDriver){
			try{
				js.executeScript("window.compatibility.getElementListFromScreen();");
			}
			catch(Exception e){
				logger.error("Exception occured in iterateRec method in CxCompatibilityWebCheck class", e);
			}
		}else{
		for (Rectangle rectangle : rectangles) {
			if (previous != null) {
				// Scrolling is relative to the previous tile; the first tile uses the top position
				// set earlier. Going from (1200,0) to (0,1000) scrolls by (-1200,1000).
				int xDiff = rectangle.x - previous.x;
				int yDiff = rectangle.y - previous.y;
				js.executeScript("window.scrollBy(arguments[0], arguments[1]);", new Object[] { xDiff, yDiff });
				try {
					// Waits one second after each scroll before collecting.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					logger.error("Exception occured in iterateRec method in CxCompatibilityWebCheck class");
				}
			}
			// A failure on one tile is logged, and the loop moves on to the next tile.
			try{
				js.executeScript("window.compatibility.getElementListFromScreen();");
			}
			catch(Exception e){
				logger.error("Exception occured in iterateRec method in CxCompatibilityWebCheck class", e);
			}
			previous = rectangle;
		}
	}
}
}
