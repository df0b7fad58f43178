package com.tcs.cx.servicepanel.api;

import com.tcs.cx.servicepanel.api.model.CxElementDto;
import com.tcs.cx.servicepanel.api.model.CxStep;
import com.tcs.cx.servicepanel.api.util.ProjectConstants.RUN;
import com.tcs.cx.servicepanel.api.util.ProjectConstants.STATUS;
import com.tcs.cx.servicepanel.api.util.Screenshot;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;
import com.tcs.cxplatform.model.compatibility.Browser;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebElement;

/**
 * It gives the complete specification for the user to define a test.
 */

public abstract class CxTest {

	public enum TYPE {
		WEB,
		MOBILE,
		SERVICE
	}

	private static final Logger logger=Logger.getLogger(CxTest.class.getName());
	private TYPE type;
	private boolean defaultScreenShot;
	private Browser browser;

	private WebDriverServer server;
	private Finder finder;
	private CxDataSet set;
	private int dataIndex;
	private List<CxStep> steps;
	private Screenshot screenshot;
	private CxTestResult result;


	public CxDataSet getSet() {
		return set;
	}

	public void setSet(CxDataSet set) {
		this.set = set;
	}

	public boolean isDefaultScreenShot() {
		return defaultScreenShot;
	}

	public void setDefaultScreenShot(boolean defaultScreenShot) {
		this.defaultScreenShot = defaultScreenShot;
		// The finder must be non-null here, unlike in setScenarioName and setBrowser. The same
		// holds for setScreenshot, setServer and setRunnerType.
		this.finder.getAction().setDefaultScreenShot(defaultScreenShot);
	}

	/**
	 * Static, so one step counter is shared by every test in the JVM. init resets it to 0.
	 */
	public static int slno=0;
	private RUN runnerType;
	private String scenarioName;

	public int getDataIndex() {
		return dataIndex;
	}

	public void setDataIndex(int dataIndex) {
		this.dataIndex = dataIndex;
	}

	public String getScenarioName() {
		return scenarioName;
	}

	public void setScenarioName(String scenarioName) {
		this.scenarioName = scenarioName;
		if(this.finder!=null)
		{
			this.finder.setScenarioName(scenarioName);
		}
	}

	public Screenshot getScreenshot() {
		return screenshot;
	}

	public void setScreenshot(Screenshot screenshot) {
		this.screenshot=screenshot;
		this.finder.setScreenshot(screenshot);
	}

	public CxTest(TYPE type) {
		this.type=type;
		steps=new ArrayList<CxStep>();
		server=new WebDriverServer();
		result=new CxTestResult();

		finder =new Finder() {
			@Override
			public void addStep(CxStep step) {
				// Reads the steps field on each call, so the fresh list created by init also
				// receives the finder's steps.
				CxTest.this.steps.add(step);
			}
		};
	}

	public WebDriverServer getServer() {
		return server;
	}

	public void setServer(WebDriverServer server) {
		this.server = server;
		this.finder.setServer(server);
	}

	public void init()
	{
		// Replaces the list rather than clearing it, so a result built earlier keeps its old
		// steps.
		steps=new ArrayList<CxStep>();
	   slno=0;
	}

	public abstract void test();

	public CxTestResult getResult() {
		return result;
	}

	public void setResult(CxTestResult result) {
		this.result = result;
	}

	public void cleanup()
	{
		server.stopServer();
	}

	/**
	 * Returns null when CxScenario.executionFlag is off. Otherwise it gives the shared finder a
	 * fresh element and a new numbered step.
	 */
	public Finder find()
	{
		if(CxScenario.executionFlag)
		{
			CxElementDto ele=new CxElementDto();
			finder.setElement(ele);
			finder.getAction().setStep(new CxStep(slno++));
			finder.getAction().setFlag(false);
			return finder;
		}
		return null;
	}

	public Finder find(long timeout)
	{
		if(CxScenario.executionFlag)
		{
			CxElementDto ele=new CxElementDto();
			finder.setElement(ele);
			// The wait applies only to the fresh element of this lookup.
			finder.getElement().setImplicitWait(timeout);
			finder.getAction().setStep(new CxStep(slno++));
			finder.getAction().setFlag(false);
			return finder;
		}
		return null;
	}

	/**
	 * @param desc description - url, input keys, checkpoint name, element tag, etc
	 * @param error reason for failure of the step 
	 * @param status of the step
	 * @param command of the step
	 * This method can be used to manually create error logs
	 */
	public void updateSteps(String desc,String error,STATUS status,String command)
	{
		// status must be non-null. The error text is wrapped in an Exception.
		CxStep step=new CxStep(slno++);
		step.setCmd(command);
		step.setError(new Exception(error));
		step.setDesc(desc);
		step.setStatus(status.name());
		this.getSteps().add(step);
	}

	public TYPE getType() {
		return type;
	}

	public void setType(TYPE type) {
		this.type = type;
	}

	public Browser getBrowser() {
		return browser;
	}

	public void setBrowser(Browser browser) {
		this.browser = browser;
		if(finder!=null)
		{
			finder.setBrowser(browser);
		}
	}

	public Finder getFinder() {
		return finder;
	}

	public void setFinder(Finder finder) {
		this.finder = finder;
	}

	public List<CxStep> getSteps() {
		return steps;
	}

	public void setSteps(List<CxStep> steps) {
		this.steps = steps;
	}

	/**
	 * @param key Column names
	 * Returns the value of the key at the current data index.
	 */
	public String getData(String key)
	{
		String value="Data_Sheet_Not_Found";
		boolean found=false;
		if(set!=null)
		{
			List<CxData> datalist=set.getList();
			for(CxData cxData : datalist)
			{
				if(cxData.getKey().equals(key))
				{
					found=true;
					return cxData.getValues().get(dataIndex);
				}
			}
			if(!found)
			{
				value="Key_Not_Matched";
			}
		}
		return  value;
	}
	
	/**
	 * @param key Column names
	 * Returns the value of the key at the given index.
	 */
	public String getData(String key,int index)
	{
		String value="Data_Sheet_Not_Found";
		boolean found=false;
		if(set!=null)
		{
			List<CxData> datalist=set.getList();
			for(CxData cxData : datalist)
			{
				if(cxData.getKey().equals(key))
				{
					found=true;
					return cxData.getValues().get(index);
				}
			}
			if(!found)
			{
				value="Key_Not_Matched";
			}
		}
		return  value;
	}

	public void debug()
	{
		this.init();
		// An Exception from test() is logged and not rethrown, so addResult still records the
		// steps taken so far, with a failed step for an exception no failed assert explains.
		try
		{
			this.test();
		}catch(Exception e)
		{
			logger.error("Execution terminated", e);
			// After a failed assert find() returns null, which ends the test here; the assert's
			// step already gives the reason.
			if(CxScenario.executionFlag)
			{
				StringWriter sw=new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				updateSteps("Execution terminated",sw.toString(),STATUS.FAIL,"test");
			}
		}

		addResult();
	}

	public void addResult()
	{

		result.setName(this.getClass().getSimpleName());
		// The result holds the same list object, so steps added afterwards show up in it.
		result.setTestSteps(this.steps);
	}

	public RUN getRunnerType() {
		return runnerType;
	}

	public void setRunnerType(RUN runnerType) {
		this.runnerType = runnerType;
		this.finder.setRunnerType(runnerType);
	}

	public void takeCurrentStepScreenshot(){
		this.getScreenshot().takeScreenShot(null, false);
	}


	public void takeCurrentStepScreenshotWithHighlight(WebElement elm){
		this.server.highlightElement(elm);
		this.getScreenshot().takeScreenShot(null, false);
	}
}
