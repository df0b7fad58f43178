/*
 * Sets up a scenario runner for an accessibility run in Chrome against one page entry with default
 * screenshots, and only then executes scenario 1134.
 */
import com.tcs.cx.servicepanel.api.CxScenarioRunner;
import com.tcs.cx.servicepanel.api.util.ProjectConstants;
import com.tcs.cxplatform.model.compatibility.Browser;

public class Runner_Accessibility {

	public static void main(String[] args) {
		CxScenarioRunner runner = new CxScenarioRunner(ProjectConstants.RUN.ACCESSIBILITY);
		runner.setBrowser(Browser.BROWSER.CHROME);
		runner.setPages("Register_WPEverest#user_email");
		runner.setDefaultScreenshot(true);
		runner.executeScenario(1134);	
	}

}
