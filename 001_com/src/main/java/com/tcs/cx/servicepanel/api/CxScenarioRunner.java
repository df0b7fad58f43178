/*
 * Loads configuration, authenticates, fetches a test scenario from the service and runs its test
 * classes on the browser of a registered test server. There are two entry paths. main reads every
 * setting from command-line arguments through the resolver and hands the scenario to a
 * single-thread executor. executeScenario uses settings stored earlier by the setters, runs the
 * scenario on the calling thread, and posts the test server as busy before the run and free after
 * it. Both paths call init first, which builds the shared client, repository and data reader, and
 * a false return stops the run.
 */
package com.tcs.cx.servicepanel.api;

import static com.tcs.cx.servicepanel.api.client.CxClient.AUTH_TOKEN;
import static com.tcs.cx.servicepanel.api.util.ConfigReader.globalProps;

import com.tcs.cx.servicepanel.api.client.CxClient;
import com.tcs.cx.servicepanel.api.model.LocalBrowser;
import com.tcs.cx.servicepanel.api.model.TestCaseDto;
import com.tcs.cx.servicepanel.api.model.TestScenarioDto;
import com.tcs.cx.servicepanel.api.model.TestServerDto;
import com.tcs.cx.servicepanel.api.reader.CxDataReader;
import com.tcs.cx.servicepanel.api.reader.ServiceDataReader;
import com.tcs.cx.servicepanel.api.reporter.CxReporter;
import com.tcs.cx.servicepanel.api.repository.CxRepository;
import com.tcs.cx.servicepanel.api.repository.ServiceRepository;
import com.tcs.cx.servicepanel.api.util.ArgumentResolver;
import com.tcs.cx.servicepanel.api.util.ArgumentResolver.RUNNERPARAM;
import com.tcs.cx.servicepanel.api.util.ConfigReader;
import com.tcs.cx.servicepanel.api.util.ProjectConstants.RUN;
import com.tcs.cxplatform.model.compatibility.Browser.BROWSER;
import com.tcs.cxplatform.model.compatibility.Browser.BROWSERSTATUS;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

public class CxScenarioRunner {

	private static final Logger logger=Logger.getLogger(CxScenarioRunner.class.getName());
	
	
	/**
	 * Set only by main; when it is null, init takes the dataset id from datasetId instead of from
	 * the arguments.
	 */
	private ArgumentResolver resolver;
	private CxClient client;
	private CxDataReader dataReader;
	private CxReporter reporter;
	private CxScenario scenario;
	/**
	 * executeScenario and init read these fields, so their setters must be called before
	 * executeScenario; main ignores them and uses the arguments.
	 */
	private BROWSER browser;
	private CxRepository repository;
	private RUN runtype;
	private String[] pages;
	private int index;
	private int tolerance;
	private boolean defaultScreenshot;
	private String datasetId;
	

	private ExecutorService service;
	
	public CxScenarioRunner() {
		// Only this constructor creates the executor that main submits the scenario to;
		// executeScenario does not use it.
		service=Executors.newSingleThreadExecutor();
	}

	public CxScenarioRunner(RUN runtype) {
		this.runtype=runtype;
	}
	
	/**
	 * Runs the scenario described by the command line arguments
	 */
	public static void main(String[] args) {
		final CxScenarioRunner runner=new CxScenarioRunner();
		runner.resolver=new ArgumentResolver(args);
		try {
			// Invalid arguments end the run before any configuration or network work.
			runner.resolver.resolve();				
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Invalid arguments");
			return;
		}
	    if(!runner.init())
	    	return;
	    // The client keeps one target URL, so it is set to the scenario endpoint with the id
	    // argument appended before getScenarioById sends its request.
	    runner.client.setTargetUrl(globalProps.get("serviceBaseUrl")+"functional/application/testscenarios/scenario/"+runner.resolver.get(RUNNERPARAM.SCENARIOID).toString());
	    TestScenarioDto scenario=runner.client.getScenarioById();
	    // An absent INDEX gives 0 and "2" gives 2; a non-numeric value throws
	    // NumberFormatException.
	    int dataIndex=runner.resolver.get(RUNNERPARAM.INDEX)==null?0:Integer.parseInt(runner.resolver.get(RUNNERPARAM.INDEX));
	    
		CxScenario scen=new CxScenario() {
					
		@SuppressWarnings("unchecked")
		public void init() {
			List<TestCaseDto> list=scenario.getTestcases();
			
			// Each test case name maps to a class in package com.cx.test, so LoginTest becomes
			// com.cx.test.LoginTest. A name with no such class is printed and skipped, so the
			// remaining tests are still added.
			for(TestCaseDto testcasedto:list)
			{
				Class<? extends CxTest> testClass;
				try {
					testClass = (Class<? extends CxTest>) Class.forName("com.cx.test."+testcasedto.getName());
					addTest(testClass);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}	
				
			}
		  }

		@Override
		public void onComplete() {
		}

		@Override
		public void addNftMarker() {
			try
			{
			 // Compares the raw MODE argument, case-sensitively, with FUNCTIONAL; any other value
			 // attaches markers for the pages given in the arguments. Exceptions are logged, not
			 // thrown.
			 if(!runner.resolver.get(RUNNERPARAM.MODE).equals(RUN.FUNCTIONAL.name()))
			 {
				nftMarkers(runner.resolver.getPages());
			 }
		    }catch(Exception e)
			{
				CxScenarioRunner.logger.error("Exception in init() of CxScenarioRunner with message "+e.getMessage());
			}	
		}
		};
		
		
	    scen.setProjectId(scenario.getProject().getProjectId());
		scen.setScenarioId(scenario.getId());
		scen.setAppId(scenario.getProject().getApplicationDto().getId());
		scen.setIndex(dataIndex);
		scen.setSet(runner.getDataReader().readData(null));
		// MODE is upper-cased before the enum lookup, so "functional" gives FUNCTIONAL and an
		// absent MODE also gives FUNCTIONAL; an unknown name throws IllegalArgumentException.
		scen.setRunnerType(RUN.valueOf(((runner.resolver.get(RUNNERPARAM.MODE)!=null)?runner.resolver.get(RUNNERPARAM.MODE).toUpperCase():"FUNCTIONAL")));
		// An absent TOLERANCE gives 0, and a non-numeric one throws NumberFormatException.
		scen.setTolerance(Integer.valueOf((runner.resolver.get(RUNNERPARAM.TOLERANCE)!=null)?runner.resolver.get(RUNNERPARAM.TOLERANCE):"0"));
		// Boolean.valueOf is true only for "true" in any case, so an absent value or "yes" gives
		// false.
		scen.setDefaultScreenShot(Boolean.valueOf((runner.resolver.get(RUNNERPARAM.SCREENSHOT)!=null)?runner.resolver.get(RUNNERPARAM.SCREENSHOT):"false"));
		scen.setScenarioName(scenario.getName());
		scen.setClient(runner.client);
	    runner.setScenario(scen);
	    // Must follow setScenario, because setBaseUrl writes through the scenario field.
	    runner.setBaseUrl(scenario.getProject().getApplicationDto().getAppUrl());
	    // The browser argument is upper-cased, so its case does not matter; a null result means no
	    // test server is registered for it, and nothing runs.
	    TestServerDto testServer=runner.client.gettestServer(BROWSER.valueOf(runner.resolver.get(RUNNERPARAM.BROWSER).toUpperCase()));
		if(testServer!=null)
		{
			LocalBrowser localBrowser=new LocalBrowser();
			localBrowser.setOs(testServer.getOperatingSystem());
			localBrowser.setBrowser(testServer.getBrowser());
			localBrowser.setVersion(testServer.getBrowserVersion());
			localBrowser.setDriverPath(testServer.getDriverPath());
			scen.setBrowser(localBrowser);
			runner.getService().execute(scen);
			// shutdown lets the submitted scenario finish but accepts no further tasks.
			runner.getService().shutdown();			
		}
		else
		{
			logger.error("Browser Not Registered");
		}
	}
	
	
	/**
	 * Initialize reader and service client
	 */
	public boolean init()
	{
		//Load Properties 
		ConfigReader configReader=new ConfigReader();
		
		// After the properties load, the client is built before setDataReader, which hands the
		// client to the reader.
		if(configReader.loadProperties())
		{
			//gen authentication client
			client=new CxClient();
			client.setTargetUrl(globalProps.get("authBaseUrl")+"/oauth/token");
			try {
				AUTH_TOKEN="<AUTH_TOKEN>";
			} catch (Exception e) {
				logger.error("Authentication failed.");
				return false;
			}
			// A null or empty token stops the run and clears the loaded properties.
			if(AUTH_TOKEN==null || AUTH_TOKEN.isEmpty())
			{
				logger.error("Authentication failed.");
				configReader.clearProperties();
				return false;
			}
			//read data and create reader
			this.setRepository(new ServiceRepository(null),client);
			ServiceDataReader reader=new ServiceDataReader();
			// Via main the dataset comes from the DATA argument and stays unset if that argument
			// is absent; via executeScenario it comes from setDatasetId.
			if(resolver!=null)
			{
				if(resolver.get(RUNNERPARAM.DATA)!=null)
				{
					reader.setDatasetId(resolver.get(RUNNERPARAM.DATA));
				}
			}
			else
			{
				reader.setDatasetId(datasetId);
			}
			this.setDataReader(reader);
		}
		else
		{
			logger.error("Properties not found.");
			return false;
		}
		return true;
	}

	private void setRepository(CxRepository cxRepository,CxClient client) {
		// A service repository gets the client injected; any other repository is stored as given.
		if(cxRepository instanceof ServiceRepository)
		{
			ServiceRepository repo=(ServiceRepository)cxRepository;
			repo.setClient(client);
			this.repository=repo;
		}
		else
		{
			this.repository=cxRepository;
		}
		
	}

	/**
	 * @param scenarioId
	 * execute scenario
	 */
	public void executeScenario(final int scenarioId)
	{
		if(!this.init())
			return;
	    client.setTargetUrl(globalProps.get("serviceBaseUrl")+"functional/application/testscenarios/scenario/"+scenarioId);
	    final TestScenarioDto scenario=client.getScenarioById();
	    // Uses the browser stored by setBrowser; a null result skips the run.
	    final TestServerDto testServer=client.gettestServer(browser);
		CxScenario scen=new CxScenario() {
					
		@SuppressWarnings("unchecked")
		public void init() {
			List<TestCaseDto> list=scenario.getTestcases();
			
			for(TestCaseDto testcasedto:list)
			{
				Class<? extends CxTest> testClass;
				try {
					testClass = (Class<? extends CxTest>) Class.forName("com.cx.test."+testcasedto.getName());
					addTest(testClass);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}	
				
			}
		  }

		@Override
		public void onComplete() {
			// Reverses the BUSY status posted before the run, retargeting the shared client first.
			testServer.setStatus(BROWSERSTATUS.FREE);
			CxScenarioRunner.this.client.setTargetUrl(globalProps.get("serviceBaseUrl")+"functional/application/updateTestServer");
		    CxScenarioRunner.this.client.postBrowserStatus(testServer);
		}

		@Override
		public void addNftMarker() {
			try
			{
			 // Uses runtype from the constructor or setRuntype and pages from setPages; exceptions
			 // are only logged.
			 if(!CxScenarioRunner.this.runtype.name().equals(RUN.FUNCTIONAL.name()))
			 {
				nftMarkers(CxScenarioRunner.this.pages);
			 }
		    }catch(Exception e)
			{
				CxScenarioRunner.logger.error("Exception in init() of CxScenarioRunner with message "+e.getMessage());
			}	
		}
		};
		
		
		scen.setProjectId(scenario.getProject().getProjectId());
		scen.setScenarioId(scenario.getId());
		scen.setAppId(scenario.getProject().getApplicationDto().getId());
		// Without a data reader the scenario gets no data set.
		if(getDataReader()!=null)
		{
			scen.setSet(getDataReader().readData(null));
		}
		scen.setIndex(index);
		scen.setBaseUrl(scenario.getProject().getApplicationDto().getAppUrl());
		scen.setRunnerType(this.runtype);
		scen.setTolerance(tolerance);
		scen.setDefaultScreenShot(defaultScreenshot);
		scen.setScenarioName(scenario.getName());
		scen.setClient(client);
		setScenario(scen);
		if(testServer!=null)
		{
			LocalBrowser localBrowser=new LocalBrowser();
			localBrowser.setOs(testServer.getOperatingSystem());
			localBrowser.setBrowser(testServer.getBrowser());
			localBrowser.setVersion(testServer.getBrowserVersion());
			localBrowser.setDriverPath(testServer.getDriverPath());
			scen.setBrowser(localBrowser);
			// The server is posted BUSY before the run, and scen.run executes on this thread, so
			// the method returns only after the scenario ends.
			testServer.setStatus(BROWSERSTATUS.BUSY);
			client.setTargetUrl(globalProps.get("serviceBaseUrl")+"functional/application/updateTestServer");
		    client.postBrowserStatus(testServer);
			scen.run();
		}
		else
		{
			logger.error("Browser Not Registered");
		}
	}
	
	private void setBaseUrl(String baseUrl) {
		scenario.setBaseUrl(baseUrl);
	}
	
	/**
	 * @param pages url of the website to have non functional validations
	 */
   public void setPages(String... pages)
    {
		// The stored array is passed to nftMarkers when runtype is not FUNCTIONAL.
		this.pages=pages;
	}
	
	public CxDataReader getDataReader() {
		return dataReader;
	}

	/**
	 * Returns this so that calls can be chained.
	 */
	private CxScenarioRunner setDataReader(CxDataReader dataReader) {
		if(dataReader instanceof ServiceDataReader)
		{
			ServiceDataReader reader=(ServiceDataReader)dataReader;
			reader.setClient(client);
			this.dataReader=reader;
		}
		else
		{
			this.dataReader=dataReader;
		}				
		return this;
	}

	private void setScenario(CxScenario scenario) {
		this.scenario=scenario;
	}

	public void setIndex(int index)
	{
		this.index=index;
	}

	public void setBrowser(BROWSER browser)
	{
		this.browser=browser;
	}

  /**
	 * allowed variance for NFT
	 * @param tolerance the default is 0
	 */
	protected void setTolerance(int tolerance) {
		this.tolerance=tolerance;
	}
	
	public void setRuntype(RUN runtype)
	{
		this.runtype=runtype;
	}
	
	public CxReporter getReporter() {
		return reporter;
	}

	public void setDefaultScreenshot(boolean defaultScreenshot)
	{
		this.defaultScreenshot=defaultScreenshot;
	}
	
	protected ExecutorService getService() {
		return service;
	}

	protected void setService(ExecutorService service) {
		this.service = service;
	}
	
	public void setDatasetId(String datasetId)
	{
		this.datasetId=datasetId;
	}

}
