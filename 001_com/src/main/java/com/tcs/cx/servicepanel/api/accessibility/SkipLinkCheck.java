package com.tcs.cx.servicepanel.api.accessibility;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class SkipLinkCheck extends Check {
    /**
     * matches() needs the whole text to match, so the outer .* lets any text containing one of
     * these words pass, for example "Skip to content", also across line breaks.
     */
    private static Pattern suspectText = Pattern.compile(".*(skip|navigate|go|jump).*", Pattern.CASE_INSENSITIVE |
            Pattern.UNICODE_CASE | Pattern.DOTALL);

    /**
     * Whether the element is a skip link by href of "#..." and containing some recognizable text.
     *
     * @param element the element.
     * @param driver the driver.
     * @return true if the element is a skip link.
     */
    public static boolean isSkipLink(WebElement element, WebDriver driver) {
        String href = Util.getAttribute(driver, element, "href");
        if (href != null) {
            href = href.replace(driver.getCurrentUrl(), "");
            if (href.startsWith("#") && href.length() > 1) {
                String text = element.getAttribute("textContent");
                Matcher m = suspectText.matcher(text);
                if (m.matches()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean doCheck(WebElement element, WebDriver driver) {
        String href = Util.getAttribute(driver, element, "href");
        if (href != null) {
            href = href.replace(driver.getCurrentUrl(), "");
            if (href.startsWith("#") && href.length() > 1) {
                String text = element.getAttribute("textContent");
                Matcher m = suspectText.matcher(text);
                if (m.matches()) {
                    // A link visible without focus records 74. A link still hidden while it holds
                    // focus records 73.
                    boolean visible = element.isDisplayed();
                    if (!visible) {
                        Util.setFocus(element, driver);
                        visible = element.isDisplayed();
                        if (!visible) {
                            if (Util.getActiveElement(driver).equals(element)) {
                                addFailedCheck(73);
                            }
                        }
                    } else {
                        addFailedCheck(74);
                    }

                    // The part after "#" must be an element id. If no element has that id, 227 is
                    // recorded.
                    String id = href.substring(1);
                    List<WebElement> targets = driver.findElements(By.id(id));

                    if (targets.size() == 0) {
                        addFailedCheck(227);
                    }
                }
            }

        }
        return checkpointFailed();
    }
}
