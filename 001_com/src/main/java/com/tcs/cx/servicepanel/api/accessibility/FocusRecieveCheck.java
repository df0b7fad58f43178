/*
 * Tests keyboard focus order on the current page. It tabs forward from a neutral starting element
 * until focus comes back to it, then shift-tabs backward the same way, collecting every element
 * reached in focusable. It fails checkpoint 285 when a pass lands on an already visited non-body
 * element a second time. It also records whether the first stop is a skip link. Callers read the
 * outcome through the getters after doCheck.
 */
package com.tcs.cx.servicepanel.api.accessibility;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class FocusRecieveCheck extends Check {
    private static final Logger logger = Logger
            .getLogger(FocusRecieveCheck.class.getName());

    /**
     * Replaced on each doCheck call and filled by both passes; stays null until the first call.
     */
    private Set<WebElement> focusable = null;
    /**
     * Stays true only when the first element reached by Tab is an anchor that
     * SkipLinkCheck.isSkipLink accepts.
     */
    private boolean firstFocusable = true;
    /**
     * Set by either pass when its second repeat is found.
     */
    private boolean focusTrap = false;

    public Set<WebElement> getFocusable() {
        return focusable;
    }

    public boolean isFirstFocusable() {
        return firstFocusable;
    }

    public boolean isFocusTrap() {
        return focusTrap;
    }

    @Override
    public boolean doCheck(WebElement element, WebDriver driver) {
        focusable = new HashSet<WebElement>();
        Actions action = new Actions(driver);
        // Escape and loseFocus clear any current focus, and the active element is then read again,
        // so firstFocus is the point each pass must return to.
        action.sendKeys(Keys.ESCAPE).perform();
        WebElement firstFocus = Util.getActiveElement(driver);
        Util.loseFocus(firstFocus, driver);
        firstFocus = Util.getActiveElement(driver);
        // Tabbing forward.
        WebElement active = firstFocus;
        logger.error(active.getTagName());
        boolean first = true;
        boolean repeat = false;
        do {
            try
            {
                focusable.add(active);
                action.sendKeys(Keys.TAB).perform();
                WebElement next = Util.getActiveElement(driver);
                // The first repeat only arms the flag and the second fails the check: A, B, B arms
                // it, and a later B or any other revisit fails. repeat is not reset within the
                // forward pass, so the two repeats need not be adjacent.
                if ((next.equals(active) || focusable.contains(next)) &&
                        !next.getTagName().equals("body")) {
                    if (repeat) {
                        addFailedCheck(285);
                        String html = Util.extractTag(Util.getHTML(driver, next));
                        addFailedCheckMessage(285, "Focus repeats on : " + StringEscapeUtils.escapeHtml4(html));
                        html = Util.extractTag(Util.getHTML(driver, active));
                        addFailedCheckMessage(285, "After : " + StringEscapeUtils.escapeHtml4(html));
                        focusTrap = true;
                        break;
                    }
                    else {
                        repeat = true;
                    }
                }
                active = next;
                // This runs once, on the element reached by the first Tab.
                if (first) {
                    if (!active.getTagName().equals("a") || !SkipLinkCheck.isSkipLink(active, driver)) {
                        firstFocusable = false;
                    }
                    first = false;
                }
            }catch (Exception ex){
                FocusRecieveCheck.logger.error("Exception occured in doCheck class in focusreceivecheck class", ex);
                break;
            }

            // The pass ends once focus cycles back to the start, or at a caught exception.
            if (active.equals(firstFocus)) {
                break;
            }
        } while (true);
        // active still holds the last forward element, so the backward loop adds it again before
        // its first Shift+Tab.
        Util.setFocus(firstFocus, driver);
        repeat = false;
        // A separate set keeps forward visits from counting as backward repeats, while focusable
        // still collects both.
        Set<WebElement> reverseFocusable = new HashSet<WebElement>();
        // Tabbing backward.
        do {
            try {
                focusable.add(active);
                reverseFocusable.add(active);
                action.sendKeys(Keys.chord(Keys.SHIFT, Keys.TAB)).perform();
                WebElement next = Util.getActiveElement(driver);
                if ((next.equals(active) || reverseFocusable.contains(next)) &&
                        !next.getTagName().equals("body")) {
                    if (repeat) {
                        addFailedCheck(285);
                        String html = Util.extractTag(Util.getHTML(driver, next));
                        addFailedCheckMessage(285, "Focus repeats on : " + StringEscapeUtils.escapeHtml4(html));
                        html = Util.extractTag(Util.getHTML(driver, active));
                        addFailedCheckMessage(285, "After : " + StringEscapeUtils.escapeHtml4(html));
                        focusTrap = true;
                        break;
                    }
                    else {
                        repeat = true;
                    }
                }
                active = next;
            }catch (Exception ex){
                FocusRecieveCheck.logger.error("Exception occured in doCheck method focusreceivecheck class ", ex);
                break;
            }

        } while (!active.equals(firstFocus));
        return checkpointFailed();
    }
}
