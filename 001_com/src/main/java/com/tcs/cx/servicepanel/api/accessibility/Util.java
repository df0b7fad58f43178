/*
 * Static helpers for Selenium-driven accessibility checks that read and change the DOM of a live
 * page. Most methods run a short JavaScript snippet through the driver's JavascriptExecutor,
 * passing elements as script arguments, and cast the result to WebElement, List, String or
 * boolean. The tree helpers getParent, getChildren and getSiblings feed getIdentifier, which
 * builds an xpath-like path for an element. getElementAt and isBehind combine scrolling with
 * elementFromPoint to test what is drawn on top. The only shared state is the two viewport
 * constants and the logger.
 */
package com.tcs.cx.servicepanel.api.accessibility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.Point;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class Util {
    
	/**
	 * getElementAt treats any point with x of 1366 or more, or y of 768 or more, as outside the
	 * first view and scrolls before probing.
	 */
	public static final int BROWSER_WIDTH = 1366;
	public static final int BROWSER_HEIGHT = 768;
	
	private static final Logger logger = Logger.getLogger(Util.class.getName());
	
    /**
     * Returns null instead of throwing when nothing matches, so callers test for null rather than
     * catching. Only the first match is returned.
     */
    public static WebElement findElement(WebElement element, By by){

		try{
			return element.findElement(by);
		}catch(NoSuchElementException ex){
			return null;
		}
	}
	public static WebElement findElement(WebDriver driver, By by){

		try{
			return driver.findElement(by);
		}catch(NoSuchElementException ex){
			return null;
		}
	}
	
	/**
	 * Reads parentNode through script and so needs the driver. The overload below gets the parent
	 * with the xpath "..", which needs no driver.
	 */
	public static WebElement getParent(WebElement element, WebDriver driver){
		return (WebElement) ((JavascriptExecutor) driver).executeScript("return arguments[0].parentNode", element);
	}	
	public static WebElement getParent(WebElement element){
		return element.findElement(By.xpath(".."));
	}
		
	/**
	 * A null element yields a one-item list holding the root html element, so a tree walk can
	 * start at the top. The script result may arrive as a single WebElement or as a List, and both
	 * are turned into a list. Any other result gives null.
	 */
	@SuppressWarnings("unchecked")
	public static List<WebElement> getChildren(WebDriver driver, WebElement element){
		
		List<WebElement> children = null;
		Object obj = null;
		
		JavascriptExecutor js = (JavascriptExecutor) driver;
		
		if(element != null){
			obj = js.executeScript("return arguments[0].children", element);
		}else if(element == null){
			obj = js.executeScript("return document.documentElement;");
		}
		
		if (obj instanceof WebElement) {
			children = new ArrayList<WebElement>();
			children.add((WebElement) obj);
		} else if (obj instanceof List<?>) {
			children = (List<WebElement>) obj;
		}
		
		return children;
	}
	
	public static WebElement getChildAt(WebDriver driver, WebElement element, int index){
		
		if(element == null){
			return null;
		}
		
		// The guard makes the script return nothing, which reaches Java as null, when index is
		// past the last child. For example, index 3 with three children returns null.
		String script = new StringBuilder("if(arguments[0].children.length > ").append(index).append(")").append(" return (arguments[0].children[").append(index).append("]);").toString();
		
		return (WebElement) ((JavascriptExecutor) driver).executeScript(script, element);
	}
	
	public static WebElement getNextSibling(WebElement element, WebDriver driver) {
        return (WebElement) ((JavascriptExecutor) driver).executeScript("return arguments[0].nextElementSibling", element);
    }

    public static WebElement getPreviousSibling(WebElement element, WebDriver driver) {
        return (WebElement) ((JavascriptExecutor) driver).executeScript("return arguments[0].previousElementSibling", element);
    }
    /**
     * Siblings are the parent's children, so the element itself is in the list unless
     * retainElement is false, in which case it is removed by equals. The result is null when the
     * child list could not be read.
     */
    public static List<WebElement> getSiblings(WebElement element, WebDriver driver, boolean retainElement) {

		WebElement parent = getParent(element, driver);
		List<WebElement> siblings = getChildren(driver, parent);

		if (siblings != null) {

			if (!retainElement) {
				siblings.remove(element);
			}
		}

		return siblings;
	}
	
	/**
	 * Takes document coordinates and returns the topmost element at that point. For example, with
	 * y = 900 and vScrollMargin 40 the window is asked to scroll to y 860, and if it lands there y
	 * becomes 40 in viewport terms. The margins keep the probe point inside the view rather than
	 * on its top edge. Points inside the first view are passed on unchanged, so they are read
	 * against the current scroll position.
	 */
	public static WebElement getElementAt(int x, int y, WebDriver driver, int hScrollMargin, int vScrollMargin){
		
	       JavascriptExecutor js = (JavascriptExecutor) driver;
	       
	        // points outside the initial viewport: scroll there and convert to viewport coordinates
	        if(x >= BROWSER_WIDTH || y >= BROWSER_HEIGHT){
	            js.executeScript("window.scrollTo(arguments[0], arguments[1])", x - hScrollMargin, y - vScrollMargin);
	            
	            // The real offsets are read back rather than reusing the requested ones, because
	            // the browser clamps scrolling to the page size.
	            long scrollX = (long) js.executeScript("return (window.pageXOffset || document.documentElement.scrollLeft)");
	            long scrollY = (long) js.executeScript("return (window.pageYOffset || document.documentElement.scrollTop)");
	            
	            x -= scrollX;
	            y -= scrollY;
	        }
	        
			return (WebElement) js.executeScript("return document.elementFromPoint(arguments[0], arguments[1]);", x, y);
	    }
	
	/**
	 * properties is a comma-separated list, and each name is looked up as a computed CSS value.
	 * For example, "color,display" gives "[{color : ...}{display : ...}]". Names are not trimmed,
	 * so "color, display" looks up " display" with its leading space.
	 */
	public static String getStyles(WebElement element, String properties) {

		StringBuilder style = new StringBuilder();
		String[] propertyArr = properties.split(",");

		for (String property : propertyArr) {
			style.append(new StringBuilder("{").append(property).append(" : ").append(element.getCssValue(property)).append("}")
					.toString());
		}
		return new StringBuilder("[").append(style).append("]").toString();
	}
	
	/**
	 * The timeout is in milliseconds. On interruption the interrupt flag is restored and the
	 * method returns early instead of throwing.
	 */
	public static void delay(int timeout){
		
		try{
			Thread.sleep(timeout);
		}catch(InterruptedException ex){
			Thread.currentThread().interrupt();
		}
	}
	
	/**
	 * Any failure, either in taking the screenshot or in copying the file, is logged and
	 * swallowed, so callers get no signal that it failed.
	 */
	public static void capture(WebDriver driver, String fileName) {

		try {
			File scrFile = ((TakesScreenshot) driver).getScreenshotAs(OutputType.FILE);
			FileUtils.copyFile(scrFile, new File(fileName));
			logger.debug("Screenshot saved.");
		} catch (Exception e) {
			logger.error("Screenshot could not be saved : Exception in capture() method of Util class.");
		}
	}
	
	/**
	 * The DOM contains test is inclusive, so an element counts as containing itself.
	 */
	public static boolean contains(WebElement parent, WebElement child, WebDriver driver){
		
		return (boolean) ((JavascriptExecutor) driver).executeScript("return (arguments[0].contains(arguments[1]));", parent, child);
	}
	
	/**
	 * Picks the middle item and requires strictly increasing y from its previous neighbour, to it,
	 * to its next neighbour. For size 4, index = ceil(2) - 1 = 1, so items 0, 1 and 2 are
	 * compared. For size 2, index 0 has no previous item, so only items 0 and 1 are compared.
	 * Null, empty or one-item lists count as vertical.
	 */
	public static boolean isVerticalOrientation(List<WebElement> list){
		
		boolean vert = true;
		
		if (list != null) {
            int size = list.size();

            if (size > 1) {
                int index = (int) (Math.ceil((double) size / 2) - 1);
                WebElement centre = list.get(index);
                WebElement previous = index > 0 ? list.get(index - 1) : null;
                WebElement next = index < (size - 1) ? list.get(index + 1) : null;

                if (previous != null && previous.getLocation().getY() >= centre.getLocation().getY()) {
                    vert = false;
                }
                if (next != null && centre.getLocation().getY() >= next.getLocation().getY()) {
                    vert = false;
                }
            }
        }
		
		return vert;
	}
	
	/**
	 * Finds the first ul or ol descendant in document order and climbs until its parent is the
	 * given element. The result is therefore the element's direct child that holds the list, which
	 * may be the list itself. When there is no list, or on any error, it logs the error and
	 * returns null.
	 */
	public static WebElement getChildListContainer(WebElement element) {

		WebElement childList;

		try {
			childList = element.findElement(By.cssSelector("ul,ol"));

			WebElement parent = getParent(childList);

			while (!parent.equals(element)) {
				childList = parent;
				parent = getParent(childList);
			}
		} catch (NoSuchElementException ex) {
			childList = null;
			logger.error("NoSuchElementException caught in getChildListContainer() method of Util class.");
		} catch (Exception ex) {
			childList = null;
			logger.error("Exception caught in getChildListContainer() method of Util class.");
		}

		return childList;
	}
	
	/**
	 * Any non-blank target counts as external. Without a target, an href is judged by isExternal,
	 * and an a or area without href is not external. Any other element is external if a displayed
	 * descendant link with a blank target has an external href; the search stops at the first hit.
	 * Errors during that scan are logged, and the result reached so far is kept.
	 */
	public static boolean hasExternalLink(WebElement element, String currentURL) {

		String href = element.getAttribute("href");
		boolean external = true;
		String target = element.getAttribute("target");
		// TODO: What if this is some other kind of external link?
		if (target == null || target.trim().length() == 0) {

			if (href != null) { // element is a link
				// check if it is absolute or relative e.g. "#"
				external = isExternal(href, currentURL);
			} else if (element.getTagName().matches("a|area")) { // link without href
															// is not focusable
				external = false;
			} else if (href == null) {// not a link

				List<WebElement> children;
				external = false;

				try {

					children = element.findElements(By.cssSelector("a[href], area[href]"));

					for (WebElement child : children) {

						if (child.isDisplayed() && child.getAttribute("target").trim().length() == 0) {
							href = child.getAttribute("href").trim();
							external = isExternal(href, currentURL);

							if (external) {
								break;
							}
						}
					}

				} catch (Exception ex) {
					logger.error("Exception caught in hasExternalLink() method of Util class.");
				}
			}
		}

		return external;
	}
	
	/**
	 * Only hrefs starting with "http" can be external, so relative, blank and javascript:void
	 * hrefs are not. The current URL, cut at its query, is removed from href. For example, with
	 * current URL P?q and href P#top, removing P leaves "#top", which counts as a same-page anchor
	 * and so is not external.
	 */
	public static boolean isExternal(String href, String currentURL){
		
		boolean external = false;
		
		if (href != null && href.trim().length() != 0) {
			if (href.startsWith("http")) {
				// remove the current page URL (without query) so same-page anchors start with "#"
				href = href.replace(currentURL.split("\\?")[0], "");
				external = href.startsWith("#") ? false : true;
				
			} else if (href.startsWith("javascript:void")) { // "javascript:void(0)"
																
				external = false;
			}
		}
		
		return external;
	}
	
	/**
	 * Joins only the element's own text nodes (nodeType 3), skipping text inside child elements,
	 * then trims. For example, <a>Go <b>now</b></a> gives "Go".
	 */
	public static String getNodeTextOnly(WebElement element, WebDriver driver){
		
		String script = "var nodes = arguments[0].childNodes; " + "var text = ''; " + "for(var i = 0; i < nodes.length; i++) { "
				+ "if(nodes[i].nodeType == 3) { " + "text += nodes[i].nodeValue; "
				+ "} " + "} " + "return text;";

		return ((JavascriptExecutor) driver).executeScript(script, element).toString().trim();
	}
	
	/**
	 * textContent includes all descendant text, so only its first line is kept as a cheaper
	 * approximation without a script call.
	 */
	public static String getNodeTextOnly(WebElement element){
		
		String text = element.getAttribute("textContent").trim();
		int end = text.indexOf("\n");
		
		if(end > 0){
			text = text.substring(0, end);
		}
		
		return text.trim();
	}
	
	/**
	 * scrollIntoView(true) aligns the element's top with the top of the visible area, and the
	 * element is then focused.
	 */
	public static void scrollToElement(WebElement element, WebDriver driver){
		
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true); arguments[0].focus();", element);
	}
	
	public static WebElement getActiveElement(WebDriver driver){
		return (WebElement) ((JavascriptExecutor) driver).executeScript("return document.activeElement;");
	}
	
	/**
	 * hasChildNodes counts text and comment nodes too, so whitespace-only content gives true. A
	 * null element gives false without calling the browser.
	 */
	public static boolean hasChildNodes(WebElement element, WebDriver driver){
		
		if(element == null){
			return false;
		}
		return (boolean) ((JavascriptExecutor) driver).executeScript("return arguments[0].hasChildNodes();", element);
	}
	
	public static void setFocus(WebElement element, WebDriver driver){
			
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", element);
	}
	
    /**
     * Blurring the element and then focusing the window moves keyboard focus off the element.
     */
    public static void loseFocus(WebElement element, WebDriver driver){
        ((JavascriptExecutor) driver).executeScript("arguments[0].blur(); window.focus();", element);
    }
	
	/**
	 * firstElementChild skips text nodes and is null when the element has no element child.
	 */
	public static WebElement getFirstChild(WebElement element, WebDriver driver){
		
		return (WebElement) ((JavascriptExecutor) driver).executeScript("return arguments[0].firstElementChild; ", element);
	}
	
	/**
	 * A null element searches the whole document. The result is turned into a list the same way as
	 * in getChildren.
	 */
	@SuppressWarnings("unchecked")
	public static List<WebElement> queryElements(WebElement element, WebDriver driver, String query){
		
		List<WebElement> children = null;
		Object obj = null;
		
		JavascriptExecutor js = (JavascriptExecutor) driver;
		// the selector is passed as a script argument, not spliced into the script text
		String script = "return arguments[0].querySelectorAll(arguments[1]);";
		
		if(element == null){
			script = "return document.querySelectorAll(arguments[0]);";
			obj = js.executeScript(script, query);
		}else{
			obj = js.executeScript(script, element, query);
		}
		
		if (obj instanceof WebElement) {
			children = new ArrayList<WebElement>();
			children.add((WebElement) obj);
		} else if (obj instanceof List<?>) {
			children = (List<WebElement>) obj;
		}
		
		return children;
	}
	
    /**
     * Reads the live value property, which holds the current content rather than the initial value
     * attribute.
     */
    public static String readInputValue(WebElement input, WebDriver driver) {
        return (((JavascriptExecutor) driver).executeScript("return arguments[0].value; ", input)).toString();
    }

    /**
     * Assigns the property directly by script, so no key events are sent as they would be with
     * sendKeys.
     */
    public static void setInputValue(WebElement input, WebDriver driver, String value) {
        ((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1]; ", input, value);
    }
	
    private static Alert getAlert(WebDriver driver) {

		try {
			return driver.switchTo().alert();
		} catch (NoAlertPresentException ex) {
			return null;
		}
	}
	
	/**
	 * Accepts an open alert if there is one, and does nothing otherwise.
	 */
	public static void handleAlert(WebDriver driver) {

		Alert alert = Util.getAlert(driver);
		if (alert != null) {
			alert.accept();
		}
	}
	
	/**
	 * A call on a stale reference throws StaleElementReferenceException. Only that exception is
	 * mapped to false; any other exception propagates.
	 */
	public static boolean isAttached(WebElement element) {

		boolean attached = true;
		try {
			element.getTagName();
		} catch (StaleElementReferenceException se) {
			attached = false;
		}
		return attached;
	}
	
	public static void swap(Object[] arr, int index1, int index2) {
        Object temp = arr[index1];
        arr[index1] = arr[index2];
        arr[index2] = temp;
    }
	
    /**
     * Swaps mirrored pairs, so for length 5 it swaps (0,4) and (1,3), and the middle item stays in
     * place.
     */
    public static void reverse(Object[] arr) {
        int n = arr.length;
        for (int i = 0; i < n/2; i++) {
            swap(arr, i,  n - i - 1);
        }
    }
    
	/**
	 * Returns the tag alone for html, head and body, and tag[id('x')] when there is a non-blank
	 * id. Otherwise it returns the parent's identifier plus "/tag[n]", where n is the 1-based
	 * position among siblings with the same tag. An empty parent makes it recurse upward until it
	 * reaches an id or html, head or body. For example, the third li in a ul with id "menu" gives
	 * "ul[id('menu')]/li[3]". It returns null if the element is not found among its siblings.
	 */
	public static String getIdentifier(WebElement element, WebDriver driver, String parent) {

		String tag = element.getTagName();

		// cannot have compound identifier for html, head and body
		if (tag.matches("html|head|body")) {
			return tag;
		}

		String id = element.getAttribute("id");

		if (id != null && id.trim().length() > 0) {

			return new StringBuilder(tag).append("[id('").append(id).append("')]").toString();
		}

		int pos = 0;

		List<WebElement> siblings = getSiblings(element, driver, true);

		for (WebElement sibling : siblings) {

			if (sibling.equals(element)) {

				if (parent.trim().length() == 0) {
					parent = getIdentifier(getParent(element), driver, "");
				}

				return new StringBuilder(parent).append("/").append(tag).append("[").append(pos + 1).append("]")
						.toString();
			}

			if (sibling.getTagName().equals(tag)) {
				pos++;
			}
		}

		return null;
	}
	
	/**
	 * outerHTML leaves out the doctype, so the script rebuilds it from document.doctype. When the
	 * page has no doctype, node is null, the script throws, and the caught error leaves an empty
	 * prefix, so the result starts with "\n".
	 */
	public static String getHTML(WebDriver driver) {

		JavascriptExecutor js = (JavascriptExecutor) driver;

		String html = js.executeScript("return document.documentElement.outerHTML;").toString();
		String script = "var node = document.doctype; "
				+ "return '<!DOCTYPE '"
				+ " + node.name"
				+ " + (node.publicId ? ' PUBLIC \"' + node.publicId + '\"' : '')"
				+ " + (!node.publicId && node.systemId ? ' SYSTEM' : '')"
				+ " + (node.systemId ? ' \"' + node.systemId + '\"' : '')" 
				+ " + '>';";
		String doctype = "";
		try {
			doctype = js.executeScript(script).toString();
		} catch (Exception ex) {
			logger.error("Exception caught in getHtml() method of Util class.");
		}

		return (doctype+ "\n" +html);
	}
	
	public static String getHTML(WebDriver driver, WebElement element) {

		JavascriptExecutor js = (JavascriptExecutor) driver;
		return js.executeScript("return arguments[0].outerHTML;", element).toString();
	}
	
	/**
	 * Reads the DOM attribute by script, trimmed, and returns null when the attribute is absent.
	 */
	public static String getAttribute(WebDriver driver, WebElement element, String name) {

		JavascriptExecutor js = (JavascriptExecutor) driver;

		Object attribute = js.executeScript("return arguments[0].getAttribute(arguments[1]);", element, name);

		if (attribute == null) {
			return null;
		}

		return attribute.toString().trim();
	}
	
    public static void setAttribute(WebDriver driver, WebElement element, String name, String value){
        
		JavascriptExecutor js = (JavascriptExecutor) driver;
		js.executeScript("return arguments[0].setAttribute(arguments[1], arguments[2]);", element, name, value);
    }
	/**
	 * Cuts the URL at the first ";", then at "?", then at "#". For example, "a/b;s=1?x=2#top"
	 * gives "a/b".
	 */
	public static String stripUrl(String url) {
		return url.split(";", 2)[0].split("\\?", 2)[0].split("#", 2)[0];
	}
	
	/**
	 * Uses the location of the first element child when there is one. Elements holding only text
	 * keep their own location.
	 */
	public static Point getElementPos(WebDriver driver, WebElement element){
		
		Point pos = element.getLocation();
		
		if(hasChildNodes(element, driver)){
			// child nodes may be text only, in which case there is no element child
			WebElement firstChild = getFirstChild(element, driver);
			if(firstChild != null){
				pos = firstChild.getLocation();
			}
		}
		
		
		return pos;
	}
	
	/**
	 * Marks the element with a data attribute that isTainted checks later.
	 */
	public static void taint(WebDriver driver, WebElement element){
		
		JavascriptExecutor js = (JavascriptExecutor) driver;
		js.executeScript("arguments[0].setAttribute('data-eaccesstainted','true');", element);
	}
	
	/**
	 * Any value of the attribute, even an empty string, counts as tainted.
	 */
	public static boolean isTainted(WebDriver driver, WebElement element){
		
		JavascriptExecutor js = (JavascriptExecutor) driver;
		Object obj = js.executeScript("return arguments[0].getAttribute('data-eaccesstainted');", element);
		
		if(obj == null){
			return false;
		}
		
		return true;
	}
	
	public static String getText(WebDriver driver, WebElement element){
		
		JavascriptExecutor js = (JavascriptExecutor) driver;
		Object obj = js.executeScript("return arguments[0].textContent;", element);
		
		if(obj == null){
			return null;
		}
		
		return obj.toString().trim();
	}
	
	/**
	 * Walks nextSibling past non-text nodes until it reaches a text node. The raw text is returned
	 * without trimming, so it may be only whitespace. The result is null when no text node
	 * follows.
	 */
	public static String getNextTextSibling(WebElement element, WebDriver driver){
		
		String script = "var sib = arguments[0]; do{ sib = sib.nextSibling; }while(sib != null && sib.nodeType != 3); if(sib == null)return null; return sib.textContent;";
		
		Object obj = ((JavascriptExecutor) driver).executeScript(script, element);
		
		if(obj == null){
			return null;
		}
		
		return obj.toString();
	}
	public static String getPreviousTextSibling(WebElement element, WebDriver driver){
		
		String script = "var sib = arguments[0]; do{ sib = sib.previousSibling; }while(sib != null && sib.nodeType != 3) if(sib == null)return null; return sib.textContent;";
		
		Object obj = ((JavascriptExecutor) driver).executeScript(script, element);
		
		if(obj == null){
			return null;
		}
		
		return obj.toString();
	}
	
	/**
	 * Counts runs of letters. A run is counted when a non-letter follows it, or when the last
	 * character of the string is a letter. For example, "Hi, you" gives 2. Digits and apostrophes
	 * split words, so "don't" gives 2. An empty string gives 0.
	 */
	public static int countWords(String s){

        int wordCount = 0;
        
        boolean word = false;
        int endOfLine = s.length() - 1;
        
        for (int i = 0; i < s.length(); i++) {
            // if the char is a letter, word = true.
            if (Character.isLetter(s.charAt(i)) && i != endOfLine) {
                word = true;
            // if char isn't a letter and there have been letters before,
            // counter goes up.
            } else if (!Character.isLetter(s.charAt(i)) && word) {
                wordCount++;
                word = false;
            // last word of String; if it doesn't end with a non letter, it
            // wouldn't count without this.
            } else if (Character.isLetter(s.charAt(i)) && i == endOfLine) {
                wordCount++;
            }
        }
        
        return wordCount;
    }
	
	/**
	 * Detaches the element from the DOM. Afterwards isAttached reports false for the same
	 * reference.
	 */
	public static void remove(WebElement element, WebDriver driver){
		
		String script = "var element = arguments[0]; element.parentNode.removeChild(element);";
		((JavascriptExecutor) driver).executeScript(script, element);
	}
	
	/**
	 * Probes the element's centre. The result is true whenever the topmost element there is not
	 * this element, including when it is one of the element's own children, such as a span inside
	 * a button. The element's width and height are used as scroll margins, so after scrolling the
	 * probe lands about one element size inside the view.
	 */
	public static boolean isBehind(WebElement element, WebDriver driver) {
		boolean isBehind = false;
		Point pos = element.getLocation();
		Dimension size = element.getSize();
		
		int xPos = pos.getX() + (size.getWidth() / 2);
		int yPos = pos.getY() + (size.getHeight() / 2);
		
		WebElement found = getElementAt(xPos, yPos, driver, size.getWidth(), size.getHeight());

        if(!element.equals(found)){
            isBehind = true;
        }
    
		return isBehind;
	}
	
	public static Dimension getImageSize(String url, WebDriver driver){
		
		Dimension dimension = null;
		String script = "var img = new Image(); " +
		                "document.getElementById('globalnav').appendChild(img); "+
		                "img.src = arguments[0]; "+ 
		                "return img;";
		
		WebElement img = (WebElement) ((JavascriptExecutor) driver).executeScript(script, url);
		logger.debug(img.getSize());
		
		return dimension;
	}
	/**
	 * Returns null when the string has no '>'. If the first '>' is at index 99 or later, the text
	 * before it is returned; for example, with '>' at 120 the first 120 characters are returned.
	 * If '>' comes earlier, the first 100 characters are returned, or the whole string when it is
	 * shorter than that.
	 */
	public static String extractTag(String s) {

		int tagEnd = s.indexOf('>');

		// when the open tag ends early, up to the first 100 chars are returned
		if (tagEnd > -1) {
			if (tagEnd < 99) {
				if (s.length() >= 100) {
					tagEnd = 100;
				} else {
					tagEnd = s.length();
				}
			}
			return s.substring(0, tagEnd);
		}

		return null;
	}
}
