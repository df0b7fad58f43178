/*
 * Abstract base for a scenario that runs a list of CxTest objects in one browser and reports the
 * outcome. The constructor calls the subclass hooks addNftMarker and then init, which usually
 * fills the list through addTest. run calls start, and cleanUp then always stops the server and
 * calls onComplete. Unless the scenario is a static scan, start registers a FunctionalRunDto
 * through the CxClient, then initScenario gives each test the driver server, a screenshot, the
 * data set and finder settings. Each test then runs, its result is collected, and createReport
 * uploads the results. The run status moves STARTED, RUNNING, COMPLETED, or becomes ERROR at the
 * first failing step.
 */
package com.tcs.cx.servicepanel.api;

import static com.tcs.cx.servicepanel.api.util.ConfigReader.globalProps;

import com.tcs.cx.servicepanel.api.client.CxClient;
import com.tcs.cx.servicepanel.api.model.FunctionalResultDto;
import com.tcs.cx.servicepanel.api.model.FunctionalRunDto;
import com.tcs.cx.servicepanel.api.model.ScannedPageStatus;
import com.tcs.cx.servicepanel.api.reporter.CxReporter;
import com.tcs.cx.servicepanel.api.util.ProjectConstants;
import com.tcs.cx.servicepanel.api.util.ProjectConstants.RUN;
import com.tcs.cx.servicepanel.api.util.ProjectConstants.RUNSTATUS;
import com.tcs.cx.servicepanel.api.util.Screenshot;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;
import com.tcs.cxplatform.model.compatibility.Browser;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class CxScenario implements Runnable {
	private static final Logger logger = Logger.getLogger(CxScenario.class.getName());
	/**
	 * Static, so one value is shared by every scenario in the JVM; when false, start still
	 * collects each test's result but never calls debug.
	 */
	static boolean executionFlag = true;
	/**
	 * Must be set before start unless this is a static scan, because start and updateRun call it
	 * without a null check; initScenario also hands it to each test's finder.
	 */
	private CxClient client;

	public boolean isDefaultScreenShot() {
		return defaultScreenShot;
	}

	private boolean defaultScreenShot;
	private WebDriverServer server;
	private CxDataSet set;
	private List<CxTest> tests;
	private int index;
	private String dataPath;
	private String imagePath;
	private String baseUrl;
	private Screenshot screenshot;

	/**
	 * Replaced with a new object on every start; initScenario reads its id, so it must be non-null
	 * before initScenario is called.
	 */
	private FunctionalRunDto run;
	private RUN runnerType;
	private boolean isStaticScan;

	private String scenarioName;
	private int scenarioId;
	private String projectId;
	private String appId;
	private int tolerance;

	/**
	 * Only tests already in the list receive the value, so tests added afterwards keep their own
	 * default.
	 */
	public void setDefaultScreenShot(boolean defaultScreenShot) {
		this.defaultScreenShot = defaultScreenShot;
		for (CxTest test : tests) {
			test.setDefaultScreenShot(defaultScreenShot);
		}
	}

	public Screenshot getScreenshot() {
		return screenshot;
	}

	/**
	 * initScenario later gives each test a Screenshot built from the scenario's own, replacing
	 * what is set here.
	 */
	public void setScreenshot(Screenshot screenshot) {
		this.screenshot = screenshot;
		for (CxTest test : tests) {
			test.setScreenshot(screenshot);
		}
	}

	public int getTolerance() {
		return tolerance;
	}

	public void setTolerance(int tolerance) {
		this.tolerance = tolerance;
	}

	public ProjectConstants.RUN getRunnerType() {
		return runnerType;
	}

	public void setRunnerType(ProjectConstants.RUN runnerType) {
		this.runnerType = runnerType;
	}

	private List<CxTestResult> results = new ArrayList<>();
	private CxReporter reporter;
	/**
	 * Read by run; setBrowser also copies it to the server, while getBrowser returns the server's
	 * value.
	 */
	private Browser browser;

	/**
	 * The list and helpers are created before the hooks run so that addTest can work inside init.
	 * Because the hooks run inside this constructor, a subclass's own field initializers have not
	 * yet run when they are called.
	 */
	public CxScenario() {
		tests = new ArrayList<>();
		this.server = new WebDriverServer();
		this.screenshot = new Screenshot();
		this.dataPath = "";
		this.imagePath = "";
		this.baseUrl = "";
		this.defaultScreenShot = true;
		addNftMarker();
		init();
	}

	/**
	 * Each marker has the form page#element. For example, "Home#search" gives page Home and alias
	 * search, while "Home" gives alias "". Parts after a second "#" are ignored.
	 */
	public void nftMarkers(String... markers) {
		for (String marker : markers) {
			String[] markerParts = marker.split("#");
			String pageName = markerParts[0];
			String eleName;
			if (markerParts.length > 1)
				eleName = markerParts[1];
			else
				eleName = "";
			boolean alreadyListed = false;
			// Linear scan of the static list shared through Finder. A pair is added with status
			// false only when it is not already there. Duplicates within one call are also caught,
			// because each new pair is added before the next marker is checked.
			for (ScannedPageStatus scannedPageStatus : Finder.scannedPages)
				if (pageName.equals(scannedPageStatus.getPageName())
						&& eleName.equals(scannedPageStatus.getAliasName())) {
					alreadyListed = true;
					break;
				}
			if (alreadyListed == false) {
				ScannedPageStatus scanpage = new ScannedPageStatus(pageName, eleName, false);
				Finder.scannedPages.add(scanpage);
			}
		}
	}

	public abstract void addNftMarker();

	public String getDataPath() {
		return dataPath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public abstract void init();

	/**
	 * Returns false, touching no test, when the server could not create a driver. Otherwise every
	 * test is wired up, and the base URL is opened if one is set.
	 */
	public boolean initScenario(Browser browser) {
		server.browser = browser;
		server.initServer();
		if (server.driver == null) {
			logger.debug("Driver not initialised");
			return false;
		}
		this.screenshot.setDriver(server.driver);

		// The screenshot gets its own client instance rather than the scenario's client.
		this.screenshot.setClient(new CxClient(true));
		screenshot.setAppId(appId);
		screenshot.setProjectId(projectId);
		screenshot.setRunId(run.getId());
		// Falls back to the concrete subclass name when no scenario name is set.
		screenshot.setScenarioName(scenarioName != null && !scenarioName.isEmpty() ? scenarioName
				: getClass().getSimpleName());
		for (CxTest test : tests) {
			test.setServer(server);
			test.setResult(new CxTestResult());
			// The shared screenshot's test case name is set just before it is passed to this
			// test's Screenshot constructor, so the name in effect at that moment is this test's
			// class name.
			screenshot.setTestCaseName(test.getClass().getSimpleName());
			test.setScreenshot(new Screenshot(screenshot));
			test.setSet(set);
			test.setServer(server);
			test.setRunnerType(runnerType);
			test.getFinder().setAppId(appId);
			test.getFinder().setProjectId(projectId);
			test.getFinder().setClient(client);
		}
		if (baseUrl != null && !baseUrl.isEmpty())
			server.driver.get(baseUrl);// Loading url in the browser
		return true;
	}

	public CxScenario setDataPath(String dataPath) {
		this.dataPath = dataPath;
		return this;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * Each class needs a public no-argument constructor. A class that fails, including one whose
	 * constructor throws, which arrives as InvocationTargetException, is logged and skipped while
	 * the remaining classes are still added.
	 */
	@SafeVarargs
	public final void addTest(Class<? extends CxTest>... classes) {
		for (Class<? extends CxTest> clazz : classes) {
			Constructor<? extends CxTest> constructor;
			try {
				constructor = clazz.getConstructor();
				CxTest test = constructor.newInstance();
				tests.add(test);
			} catch (NoSuchMethodException e) {
				logger.error("NoSuchMethodException : in addTest method");
			} catch (SecurityException e) {
				logger.error("SecurityException :in addTest method ");
			} catch (InstantiationException e) {
				logger.error("InstantiationException :in addTest method ");
			} catch (IllegalAccessException e) {
				logger.error("IllegalAccessException : in addTest method");
			} catch (IllegalArgumentException e) {
				logger.error("IllegalArgumentException : in addTest method");
			} catch (InvocationTargetException e) {
				logger.error("InvocationTargetException :in addTest method ");
			}
		}
	}

	/**
	 * Any exception from start marks the run ERROR, and cleanUp runs whether or not start
	 * succeeds.
	 */
	@Override
	public void run() {
		try {
			start(browser);
		} catch (Exception e) {
			try {
				logger.error("Exception :in run method ", e);
				updateRun(RUNSTATUS.ERROR);
			} catch (Exception ex) {
				logger.error("Exception :in run method ");
			}
		} finally {
			cleanUp();
		}
	}

	/**
	 * The status is always set on the local run object but is sent to the service only outside
	 * static scans. COMPLETED and ERROR also stamp an end time in dd-MM-yyyy with two spaces
	 * before a 12-hour time and AM/PM marker. If the update fails, one more attempt is made with
	 * the status forced to ERROR.
	 */
	private void updateRun(ProjectConstants.RUNSTATUS status) {
		run.setStatus(status);
		if (!isStaticScan()) {
			if (status == RUNSTATUS.COMPLETED || status == RUNSTATUS.ERROR) {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy  hh:mm:ss a");
				run.setEndDateTime(simpleDateFormat.format(new Date()));
			}
			client.setTargetUrl(
					globalProps.get("serviceBaseUrl") + "functional/application/" + appId + "/ft/runs");
			try {
				client.updateFunctionalRun(run);
			} catch (Exception e) {
				logger.error("Exception in updating run in updateRun");
				run.setStatus(RUNSTATUS.ERROR);
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy  hh:mm:ss a");
				run.setEndDateTime(simpleDateFormat.format(new Date()));
				try {
					client.updateFunctionalRun(run);
				} catch (Exception ex) {
					logger.error("Problem in updating run. Please contact admin");
				}
			}
		}
	}

	/**
	 * Uploads the results and marks the run COMPLETED unless it is already ERROR, then passes the
	 * results to the local reporter, which runs even in a static scan. The reporter path reads
	 * browser.getBrowser(), and any exception here is only logged.
	 */
	public void createReport(Browser browser) {
		try {
			if (!isStaticScan()) {
				FunctionalResultDto result = new FunctionalResultDto(browser, results, baseUrl);
				try {
					client.postFunctionalReportJson(result, run, getScenarioName(), appId, projectId);
				} catch (Exception e) {
					logger.error("Exception : in createReport method : for uploading response.");
					updateRun(ProjectConstants.RUNSTATUS.ERROR);
				}
				try {
					// Keeps an ERROR already set, by initScenario failing or by the upload above,
					// from being overwritten by COMPLETED.
					if (ProjectConstants.RUNSTATUS.ERROR != run.getStatus()) {
						updateRun(RUNSTATUS.COMPLETED);
					}
				} catch (Exception e) {
					logger.error("Exception : in createReport method : update run status as Completed ");
				}
			}
			if (reporter != null)
				reporter.prepareReport(results, baseUrl, browser.getBrowser().name());
		} catch (Exception e) {
			logger.error("Exception :in createReport method ");
		}
	}

	public CxClient getClient() {
		return client;
	}

	public void setClient(CxClient client) {
		this.client = client;
	}

	/**
	 * Results are cleared on every call, so one scenario object can be started again. If the run
	 * cannot be registered, start returns without running tests or building a report, though run
	 * still calls cleanUp afterwards.
	 */
	public void start(Browser browser) {
		run = new FunctionalRunDto();
		results = new ArrayList<>();
		try {
			InetAddress localHost = InetAddress.getLocalHost();
			run.setServerIp(localHost.getHostAddress());
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		if (!isStaticScan()) {
			run.setBrowser(browser.getBrowser());
			run.setBrowserVersion(browser.getVersion());
			// postFunctionRun
			try {
				client.setTargetUrl(globalProps.get("serviceBaseUrl") + "functional/application/" + appId
						+ "/projects/" + projectId + "/scenario/" + scenarioId + "/ft/runs");
				// The id returned by the service is stored on the run; later status updates and
				// the screenshots carry it.
				run.setId(client.postFunctionalRun(run));

				logger.error(new StringBuilder("Functional Run ID : ").append(run.getId()).toString());
				updateRun(RUNSTATUS.STARTED);
			} catch (Exception e) {
				logger.error(new StringBuilder("Exception in getting scenario : ").append(e.getLocalizedMessage())
						.toString());
				updateRun(RUNSTATUS.ERROR);
				return;
			}
		}

		if (initScenario(browser)) {
			updateRun(RUNSTATUS.RUNNING);
			for (CxTest cxTest : tests) {
				cxTest.setScenarioName(scenarioName);
				cxTest.setBrowser(browser);
				if (executionFlag)
					cxTest.debug();
				// The result is added even when debug was skipped because executionFlag is false.
				results.add(cxTest.getResult());
			}
		} else
			updateRun(RUNSTATUS.ERROR);
		createReport(browser);
	}

	public void cleanUp() {
		try {
			String currentUrl = server.driver.getCurrentUrl();
			baseUrl = baseUrl != null && !baseUrl.isEmpty() ? baseUrl
					: currentUrl.substring(0,
							currentUrl.indexOf("/", currentUrl.indexOf("https://") + "https://".length()) + 1);
		} catch (Exception e) {
			logger.error("Exception occured in cleanUp method in CxScenario class");
		}
		server.stopServer();
		onComplete();
	}

	public Browser getBrowser() {
		return server.browser;
	}

	public void setBrowser(Browser browser) {
		this.browser = browser;
		server.browser = browser;

	}

	public CxDataSet getSet() {
		return set;
	}

	public void setSet(CxDataSet set) {
		this.set = set;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Pushes the index to the tests currently in the list.
	 */
	public void setIndex(int index) {
		this.index = index;
		for (CxTest test : tests) {
			test.setDataIndex(index);
		}

	}

	public WebDriverServer getServer() {
		return server;
	}

	public void setServer(WebDriverServer server) {
		this.server = server;
	}

	public List<CxTest> getTests() {
		return tests;
	}

	/**
	 * Replaces the list; the propagating setters and initScenario act on whatever list is held at
	 * that time.
	 */
	public void setTests(List<CxTest> tests) {
		this.tests = tests;
	}

	public abstract void onComplete();

	public CxReporter getReporter() {
		return reporter;
	}

	public void setReporter(CxReporter reporter) {
		this.reporter = reporter;

	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public boolean isStaticScan() {
		return isStaticScan;
	}

	public void setStaticScan(boolean isStaticScan) {
		this.isStaticScan = isStaticScan;
	}

	public String getScenarioName() {
		return scenarioName;
	}

	public void setScenarioName(String scenarioName) {
		this.scenarioName = scenarioName;
	}

	public int getScenarioId() {
		return scenarioId;
	}

	public void setScenarioId(int scenarioId) {
		this.scenarioId = scenarioId;
	}

	public FunctionalRunDto getRun() {
		return run;
	}

	public void setRun(FunctionalRunDto run) {
		this.run = run;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

}
