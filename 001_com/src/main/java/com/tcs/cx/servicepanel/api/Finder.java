/*
 * Finds the page and element that a test step acts on and returns one shared CxAction to carry out
 * the step. page() gets a page object by name from a static cache, and on a miss fetches it from
 * the page object service and caches it. alias() then takes an element from that page, and xpath,
 * id, name, css and all add locators to the current element. page() and alias() report a failed
 * lookup by setting an error message on the action rather than throwing. The first time alias()
 * meets an unscanned marker in scannedPages, initNft runs an accessibility or compatibility scan
 * of the browser's current page and records the run through CxClient, so client, server,
 * screenshot, runnerType and the ids must be set first.
 */
package com.tcs.cx.servicepanel.api;

import com.tcs.cx.servicepanel.api.accessibility.AccessibilityResultDto;
import com.tcs.cx.servicepanel.api.accessibility.AccessibilityScanner;
import com.tcs.cx.servicepanel.api.client.CxClient;
import com.tcs.cx.servicepanel.api.compatibility.CompatibilityPageDto;
import com.tcs.cx.servicepanel.api.compatibility.CompatibiltyScanner;
import com.tcs.cx.servicepanel.api.model.AccessibilityRunDto;
import com.tcs.cx.servicepanel.api.model.CompatibilityRunDto;
import com.tcs.cx.servicepanel.api.model.CxElementDto;
import com.tcs.cx.servicepanel.api.model.CxLocatorDto;
import com.tcs.cx.servicepanel.api.model.CxStep;
import com.tcs.cx.servicepanel.api.model.NonFunctionalScanner;
import com.tcs.cx.servicepanel.api.model.PageDto;
import com.tcs.cx.servicepanel.api.model.ScannedPageStatus;
import com.tcs.cx.servicepanel.api.util.CommonUtil;
import com.tcs.cx.servicepanel.api.util.ConfigReader;
import com.tcs.cx.servicepanel.api.util.ProjectConstants;
import com.tcs.cx.servicepanel.api.util.Screenshot;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;
import com.tcs.cxplatform.model.Screen;
import com.tcs.cxplatform.model.compatibility.Browser;
import com.tcs.cxplatform.model.compatibility.CompatibilityResultDto;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class Finder {
	private static final Logger logger = Logger.getLogger(Finder.class.getName());

	/**
	 * Current element that the locator methods add to; it stays null until alias() or setElement()
	 * sets it, so calling a locator method first dereferences null.
	 */
	private CxElementDto element = null;
	/**
	 * Anonymous subclass that passes each step the action records to this Finder's abstract
	 * addStep, so a concrete Finder receives every step.
	 */
	private CxAction action = new CxAction() {
		public void addStep(CxStep cxStep) {
			Finder.this.addStep(cxStep);
		}
	};
	private Screenshot screenshot;
	private WebDriverServer server;
	/*
	 * method to add a step to the test.
	 */
	public abstract void addStep(CxStep cxStep);

	/**
	 * Lookups walk this list and match on exact page name; nothing in this class removes entries,
	 * so a page fetched once is reused by every later page() call.
	 */
	public static List<PageDto> pages = new ArrayList<PageDto>();//static, shared by all finders.
	/**
	 * Page chosen by the last page() call; null when that lookup failed.
	 */
	private PageDto page;

	private ProjectConstants.RUN runnerType;//this indicates the type of run, accessibility or compatibility.
	private CxClient client;
	private String scenarioName;
	private Browser browser;
	/**
	 * Used in the page lookup URL and in the report URLs built by initNft.
	 */
	private String appId;
	/**
	 * Used in every run-tracking URL that initNft builds.
	 */
	private String projectId;
	/**
	 * Each entry pairs a page name, an alias and a scanned flag; alias() reads and sets these
	 * entries, and nothing in this class adds to the list.
	 */
	public static List<ScannedPageStatus> scannedPages = new ArrayList<>();//keeps track of the pages scanned.
	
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
	/*
	 * step called initially after the object is given.
	 */
	public Finder page(String pageName) {
		// Reset so that a failed lookup does not leave the previous page current.
		page = null;
		for (PageDto pg : pages) {
			// Exact, case-sensitive match; "Login" does not match "login".
			if (pg.getPageName().equals(pageName)) { // page exists in list
				page = pg;
				break;
			}
		}
		// Cache miss: with appId "a1" and pageName "Login" the URL becomes serviceBaseUrl +
		// "/pageobjects/application/a1/page/Login".
		if (page == null) {
			client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+ "/pageobjects" + 
							"/application" + 
					"/" + appId + 
							"/page/" + pageName);
			PageDto dto = client.getPage();
			if(dto!=null) {
				page = dto;
				pages.add(dto);
				action.setErrorMsg("");
			} else {
				// page stays null here, so the scan check in alias() is skipped for every alias
				// until page() succeeds.
				action.setErrorMsg("Page not found in page object repository.");
			}
		} else {
			// Clears any message left by an earlier failed lookup.
			action.setErrorMsg("");
		}
		// Returns this so the caller can chain straight into alias() or a locator method.
		return this;
	}

	/*
	 * Use this method to specify the alias name.
	 */
	public CxAction alias(String key) {
		// Read before element is replaced, so the looked-up element keeps the previous element's
		// implicit wait, or none when there is no previous element.
		long implicitwait = element == null ? 0 : element.getImplicitWait();// get implicit wait for
														// current element.
		element = CommonUtil.getElementFromRepo(page, key);
		// The action still receives the null element below, so later steps run against no element
		// along with this error message.
		if (element == null) {
			action.setErrorMsg("Object not found in page object repository.");
		} else {
			// Carries over the wait taken before the swap.
			element.setImplicitWait(implicitwait);
			action.setErrorMsg("");
		}
		action.setEle(element);
		// The scan fires only when the current page name and this alias match an entry whose flag
		// is false; the flag is set before initNft runs, so a scan that fails is not started again
		// on later lookups of the same alias.
		for (ScannedPageStatus scannedPageStatus : scannedPages) {
			if(page != null && scannedPageStatus.getPageName().equals(page.getPageName()) && scannedPageStatus.getAliasName().equals(key)) {
				if(!scannedPageStatus.isScanStatus()) {
					scannedPageStatus.setScanStatus(true);
					// Runs before the action is returned, so the scan sees the page as it is
					// before this element's step runs.
					initNft( page.getId());
					break;
				}
			}
		}
		return action;
	}

	/*
	 * Use this method to specify the xpath of the called element.
	 */
	public CxAction xpath(String xpath) {
		// Each call appends a locator, so repeated calls on the same element build up a list of
		// locators instead of replacing it.
		CxLocatorDto locator = new CxLocatorDto(CxLocatorDto.LOCATORTYPE.XPATH,
				xpath);
		element.getLocators().add(locator);
		action.setEle(element);
		return action;
	}

	/*
	 * Use this method to specify the id of the called element.
	 */
	public CxAction id(String id) {
		CxLocatorDto locator = new CxLocatorDto(CxLocatorDto.LOCATORTYPE.ID, id);
		element.getLocators().add(locator);
		action.setEle(element);
		return action;
	}

	/*
	 * Use this method to specify the name of the called element.
	 */
	public CxAction name(String name) {
		CxLocatorDto locator = new CxLocatorDto(CxLocatorDto.LOCATORTYPE.NAME,
				name);
		element.getLocators().add(locator);
		action.setEle(element);
		return action;
	}

	/*
	 * Use this method to specify the css of the called element.
	 */
	public CxAction css(String cssSelector) {
		CxLocatorDto locator = new CxLocatorDto(CxLocatorDto.LOCATORTYPE.CSS,
				cssSelector);
		element.getLocators().add(locator);
		action.setEle(element);
		return action;
	}

	/**
	 * Each expression is parsed by CommonUtil into a locator and appended in order; with no
	 * arguments nothing is added, but the action still gets the current element.
	 */
	public CxAction all(String... locs) {
		for (String expression : locs) {
			CxLocatorDto locator = CommonUtil.getLocatorFromExpression(expression);
			element.getLocators().add(locator);
		}
		action.setEle(element);
		return action;
	}

	/*
	 * Use this method , if you intend to work on URL.
	 */
	public CxAction url() {
		// Leaves the element unchanged, so the action keeps whatever element it was last given.
		return action;
	}

	public CxElementDto getElement() {
		return element;
	}

	/**
	 * Also pushes the element to the action so the two stay in step.
	 */
	public void setElement(CxElementDto element) {
		this.element = element;
		action.setEle(element);
	}
	/**
	 * The client keeps a single target URL, so every request below is preceded by its own
	 * setTargetUrl call.
	 */
	public void initNft(String pageId) {
		NonFunctionalScanner scanner = null;
		String url=server.driver.getCurrentUrl();
		// "data:," is the URL WebDriver reports before any page has loaded; in that case only a
		// run with ERROR status is posted and no scan takes place.
		if(url.equalsIgnoreCase("data:,")){
			// Any runner type other than ACCESSIBILITY takes the compatibility branch here.
			if(runnerType.equals(ProjectConstants.RUN.ACCESSIBILITY)){
				AccessibilityRunDto runDto=new AccessibilityRunDto();
				runDto.setStatus(ProjectConstants.RUNSTATUS.ERROR);
				runDto.setBrowser(server.browser);
				try {
					runDto.setServerIp(InetAddress.getLocalHost().getHostAddress());
				} catch (UnknownHostException e) {
				}
				client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+"pageobjects/projects/"+projectId+"/pages/"+pageId+"/accessibilityruns");
				client.postAccessiblityRun(runDto);
			}else{
				CompatibilityRunDto rundto =new CompatibilityRunDto();
				rundto.setStatus(ProjectConstants.RUNSTATUS.ERROR);
				rundto.setBrowserName(server.browser.getBrowser().name());
				rundto.setBrowserVersion(server.browser.getVersion());
				
				try {
					rundto.setServerIp(InetAddress.getLocalHost().getHostAddress());
				} catch (UnknownHostException e) {
				}
				client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+"pageobjects/projects/"+projectId+"/pages/"+pageId+"/compatibilityruns");
				client.postCompatibilityRun(rundto);
				
			}
		}else{

			// In this branch only ACCESSIBILITY and COMPATIBILITY are handled; any other value
			// does nothing.
			if(runnerType.equals(ProjectConstants.RUN.ACCESSIBILITY)){
				AccessibilityRunDto runDto =new AccessibilityRunDto();
				runDto.setBrowser(server.browser);
				try {
					runDto.setServerIp(InetAddress.getLocalHost().getHostAddress());
				} catch (UnknownHostException e) {
				}
				client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+"pageobjects/projects/"+projectId+"/pages/"+pageId+"/accessibilityruns");
				// Run lifecycle: POST creates the run and returns its id, then the status moves to
				// RUNNING, the page is scanned, the result is saved, and the status moves to
				// COMPLETED; any exception turns the status into ERROR.
				try{
					runDto.setId(client.postAccessiblityRun(runDto));
					// The run is tagged with the server's browser, but the scan below uses this
					// Finder's browser field.
					runDto.setTargetUrl(this.server.driver.getCurrentUrl());
					scanner = new AccessibilityScanner(server);
					AccessibilityResultDto result =new AccessibilityResultDto();
					result.setScreen(new Screen(this.server.driver.getTitle(), this.server.driver.getCurrentUrl()));
					result.setBrowser(this.server.browser);
					// Ties the saved result to the run id returned by the POST.
					result.setNonfunctionalrunid(runDto.getId());
					runDto.setStatus(ProjectConstants.RUNSTATUS.RUNNING);
					client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+"pageobjects/projects/"+projectId+"/pages/"+pageId+"/accessibilityruns/"+runDto.getId());
					client.updateAccessibilityRun(runDto);
					result.setResult((List) scanner.scan(this.browser));
					// With appId "a1", pageId "p7", scenarioName "Login" and run id 42 this gives
					// serviceBaseUrl +
					// "pageobjects/application/a1/page/p7/testscenarios/Login/nonFunctionalRuns/42/accessibilitySaveReport".
					client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+"pageobjects/application"
							+"/"+appId
							+"/page"
							+"/"+pageId
							+"/testscenarios"
							+"/"+scenarioName
							+"/nonFunctionalRuns"
							+"/"+runDto.getId() 
					+"/"+(runnerType==ProjectConstants.RUN.ACCESSIBILITY?"accessibilitySaveReport":"compatibilitySaveReport"));
					client.postNonFunctionalResult(result,pageId);
					runDto.setStatus(ProjectConstants.RUNSTATUS.COMPLETED);
					// 12-hour clock with an AM/PM marker and two spaces between date and time.
					SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MM-yyyy  hh:mm:ss a");
					runDto.setEndDateTime(simpleDateFormat.format(new Date()));
					client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+"pageobjects/projects/"+projectId+"/pages/"+pageId+"/accessibilityruns/"+runDto.getId());
					client.updateAccessibilityRun(runDto);
				}catch(Exception e){
					logger.error("Error in accessibility scan.", e);
					SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MM-yyyy  hh:mm:ss a");
					runDto.setStatus(ProjectConstants.RUNSTATUS.ERROR);
					runDto.setEndDateTime(simpleDateFormat.format(new Date()));
					// A failed status update is only logged, so initNft never throws back into
					// alias().
					try{
						client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+"pageobjects/projects/"+projectId+"/pages/"+pageId+"/accessibilityruns/"+runDto.getId());
						client.updateAccessibilityRun(runDto);
					}catch(Exception e2){
						logger.error("Problem in updating run. Please contact admin : ");
					}
				}
			}else if(runnerType.equals(ProjectConstants.RUN.COMPATIBILITY)) {
				CompatibilityRunDto rundto =new CompatibilityRunDto();
				rundto.setBrowserName(this.server.browser.getBrowser().name());
				rundto.setBrowserVersion(this.server.browser.getVersion());
				try{
					rundto.setServerIp(InetAddress.getLocalHost().getHostAddress());
				}catch(UnknownHostException e){

				}
				client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+"pageobjects/projects/"+projectId+"/pages/"+pageId+"/compatibilityruns");
				try{
					// Same lifecycle as the accessibility branch, plus a screenshot keyed by page
					// id, browser name and run id, taken after the scan.
					rundto.setId(client.postCompatibilityRun(rundto));
					scanner= new CompatibiltyScanner(server);
					rundto.setStatus(ProjectConstants.RUNSTATUS.RUNNING);
					client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+"pageobjects/projects/"+projectId+"/pages/"+pageId+"/compatibilityruns/"+rundto.getId());
					client.updateCompatibilityRun(rundto);
					CompatibilityPageDto dto=new CompatibilityPageDto();
					// Browser comes from this Finder's field, while the run record uses
					// server.browser.
					dto.setBrowser(this.browser);
					dto.setNonfunctionalrunid(rundto.getId());
					CompatibilityResultDto result= (CompatibilityResultDto)scanner.scan(this.browser);
					dto.setResult(result);
					screenshot.takeCompatibilityScreenShot(null, true, pageId, dto.getBrowser().getBrowser().name(), rundto.getId());
					client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+"pageobjects/application"+"/"+appId+"/page"+"/"+pageId+"/testscenarios"+"/"+scenarioName+"/nonFunctionalRuns"+"/"+rundto.getId()+"/"+"compatibilitySaveReport");
					client.postNonFunctionalResult(dto,pageId);
					rundto.setStatus(ProjectConstants.RUNSTATUS.COMPLETED);
					client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+"pageobjects/projects/"+projectId+"/pages/"+pageId+"/compatibilityruns/"+rundto.getId());
					client.updateCompatibilityRun(rundto);
				}catch(Exception e){
					logger.error("Error in compatibility scan.", e);
					rundto.setStatus(ProjectConstants.RUNSTATUS.ERROR);
					try{
						client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+"pageobjects/projects/"+projectId+"/pages/"+pageId+"/compatibilityruns/"+rundto.getId());
						client.updateCompatibilityRun(rundto);
					}catch(Exception e2){
						logger.error("Problem in updating run. Please contact admin : ");
					}
				}
			
		}
        }
	}
	
	/**
	 * @param client the client to set
	 */
	public void setClient(CxClient client) {
		this.client = client;
	}
	
	/**
	 * @return the scenarioName
	 */
	public String getScenarioName() {
		return scenarioName;
	}
	/**
	 * @param scenarioName the scenarioName to set
	 */
	public void setScenarioName(String scenarioName) {
		this.scenarioName = scenarioName;
	}

	/**
	 * @return the browser
	 */
	public Browser getBrowser() {
		return browser;
	}
	/**
	 * @param browser the browser to set
	 */
	public void setBrowser(Browser browser) {
		this.browser = browser;
	}
	/**
	 * @param runnerType the runnerType to set
	 */
	public void setRunnerType(ProjectConstants.RUN runnerType) {
		this.runnerType = runnerType;
	}

	/**
	 * @return the server
	 */
	public WebDriverServer getServer() {
		return server;
	}
	/**
	 * @param server the server to set
	 */
	public void setServer(WebDriverServer server) {
		// Also hands the server to the current action; an action set later through setAction does
		// not receive it.
		this.server = server;
		action.setServer(server);
	}
	/**
	 * @return the action
	 */
	public CxAction getAction() {
		return action;
	}
	/**
	 * @param action the action to set
	 */
	public void setAction(CxAction action) {
		// Neither the current element, server nor screenshot is copied to the new action, and it
		// no longer passes steps to addStep unless it does so itself.
		this.action = action;
	}
	/**
	 * @return the screenshot
	 */
	public Screenshot getScreenshot() {
		return screenshot;
	}
	/**
	 * @param screenshot the screenshot to set
	 */
	public void setScreenshot(Screenshot screenshot) {
		// Keeps the action's screenshot helper the same as this one.
		this.screenshot = screenshot;
		action.setScreenshot(screenshot);
	}
	
	
	
}
