/*
 * Starts and ends Selenium browser sessions, either by launching a local driver service for
 * Firefox, Chrome, Safari, Edge or Internet Explorer or by connecting to a remote hub, and keeps
 * the resulting WebDriver in a public field for callers. initServer() picks a per-browser init
 * method from the Browser set on the instance, while initServer(BROWSER) first builds a
 * LocalBrowser with a driver path under lib. Each local init method retries starting its driver
 * service, then builds the driver, maximises the window and, on success, writes the reported
 * browser version back into the LocalBrowser. stopServer() quits the driver, stops the service
 * matching the driver's class and clears the field. maximise and the highlight methods use driver
 * without a null check, so an init must have produced a driver first.
 */
package com.tcs.cx.servicepanel.api.util;

import com.tcs.cx.servicepanel.api.model.LocalBrowser;
import com.tcs.cx.servicepanel.api.model.RemoteBrowser;
import com.tcs.cxplatform.model.compatibility.Browser;
import com.tcs.cxplatform.model.compatibility.Browser.BROWSER;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.Capabilities;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Point;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.edge.EdgeDriver;
import org.openqa.selenium.edge.EdgeDriverService;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.firefox.FirefoxOptions;
import org.openqa.selenium.firefox.FirefoxProfile;
import org.openqa.selenium.firefox.GeckoDriverService;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.ie.InternetExplorerDriverService;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.safari.SafariDriver;
import org.openqa.selenium.safari.SafariDriverService;
import org.openqa.selenium.safari.SafariOptions;

/**
 * One instance holds at most one live driver at a time, plus the last service object created for
 * each browser kind.
 */
public class WebDriverServer {

  /**
   * Stays null until an init succeeds, and stopServer() always resets it to null, even when
   * quitting fails.
   */
  public WebDriver driver = null;
  /**
   * Set by the caller before initServer(), or replaced by initServer(BROWSER); initServer()
   * dispatches on its runtime type.
   */
  public Browser browser;


  /**
   * One field per browser kind; each init method assigns only its own. stopServer() stops the one
   * whose driver class matches the current driver, so these must stay paired with driver.
   */
  public InternetExplorerDriverService ieService = null;
  public ChromeDriverService chromeService = null;
  public EdgeDriverService edgeService = null;
  public GeckoDriverService ffService = null;
  public SafariDriverService sfService = null;
  public int x;
  public int y;
  
  private static final Logger logger = Logger.getLogger(WebDriverServer.class.getName());
  
  /**
   * The service start loop sleeps 1, 2, 3, 4, then 5 seconds on successive passes. It ends once a
   * service exists and is running, or once the sleep has reached 5000 ms, so it runs at most five
   * passes (15 s in total) and even an immediate success waits 1 s. If creation throws, ffService
   * keeps its previous value.
   */
  public void initFirefoxDriver(LocalBrowser brs){
    String binaryPath = brs.getBinaryPath();
    // GeckoDriverService.createDefaultService() reads this property to find the executable, so it
    // must be set before the loop.
    System.setProperty("webdriver.gecko.driver", brs.getDriverPath());

    // An empty binary path keeps Firefox's default install location; a null path would throw a
    // NullPointerException here.
    if (!binaryPath.equals("")) {
      System.setProperty("webdriver.firefox.bin", binaryPath);
      
    } else {
      logger.debug("Launching Firefox from default path");
    }

    long threadSleep = 0;
    boolean startFlag = true;
    while(startFlag){
      try {
        ffService = GeckoDriverService.createDefaultService();
        if(ffService!= null) ffService.start();
        
      } catch (Exception e) {
        logger.error("First Exception caught in WebDriverServer class.");
      }catch (Throwable e) {
        logger.error("Error while initiating Geckodriver.exe :: Exception caught in WebDriverServer class.");
      }
      threadSleep +=1000;
      try {
        Thread.sleep(threadSleep);
      } catch (InterruptedException e) {
        logger.error("first Exception caught in WebDriverServer class.");
        Thread.currentThread().interrupt();
      } 
      if(ffService != null) {
        // Example: if the service is started but not running at 3000 ms, the inner test is true
        // and looping continues; at 5000 ms it stops regardless, and the checks below return
        // early.
        if(!(threadSleep<5000 && !ffService.isRunning()))
          startFlag = false;
      }
      else if(threadSleep>=5000) {
        startFlag = false;
      }
    }
    // With no running service, the method returns without touching driver, so driver keeps any
    // value from an earlier init.
    if(ffService == null) return;
    if(!ffService.isRunning()) return;
    try{
        // A blank profile is used unless a profile path is given, in which case that directory is
        // loaded instead.
        FirefoxProfile firefoxProfile = new FirefoxProfile();
        String profileName = brs.getProfileName();

        if (!profileName.isEmpty()) {
          logger.debug("Loading Firefox Profile from specified path: " + profileName);
          firefoxProfile = new FirefoxProfile(new File(profileName));
        } else {
          logger.debug("Firefox profile not specified; Creating blank profile");
        }

        try {
          // A failure to set certificate acceptance is only logged, so the launch continues with
          // the profile as it is.
          firefoxProfile.setAcceptUntrustedCertificates(true);
          logger.debug("Firefox Accept untrusted certificate set to: FALSE");
        } catch (Exception e) {
          logger.error("Second Exception caught in WebDriverServer class." + e.getMessage());
        }
        FirefoxOptions options = new FirefoxOptions();
        options.setProfile(firefoxProfile);
        // The driver is bound to the already started service, so the service's lifetime is managed
        // here and in stopServer().
        driver = new FirefoxDriver(ffService,options);
        logger.debug("launching Edge browser");
        maximise();
        
        //Getting the browser version and setting it
        Capabilities sessionCapabilities = ((RemoteWebDriver) driver).getCapabilities();
	    String browserVersion = sessionCapabilities.getVersion();
	    brs.setVersion(browserVersion);
      
        
    }catch(Throwable th){
    	logger.error("Could not initialize Firefox Browser: Error Class: " + " :: Error Cause Class: "
                + " :: Error Cause Message: ");
    }
    // If no FirefoxDriver was assigned, the started service is stopped so its driver process does
    // not outlive the failed launch.
    if(!(driver instanceof FirefoxDriver)) ffService.stop();
  }

  /**
   * Uses the same five-pass, growing-sleep start loop as the Firefox method, then creates the
   * driver with capabilities that turn off persistent hover, ignore Protected Mode and zoom
   * settings, and force a clean session.
   */
  public void initIeDriver(LocalBrowser brs) {

    System.setProperty("webdriver.ie.driver", brs.getDriverPath());

    String binaryPath = brs.getBinaryPath();

    if (!binaryPath.equals("")) {
      System.setProperty("webdriver.ie.bin", binaryPath);
    } else {
      logger.debug("Launching Internet Explorer from default path");
    }

    long threadSleep = 0L;
	boolean startFlag = true;
	while(startFlag) {
	  try {  
	      ieService = InternetExplorerDriverService.createDefaultService();
	      if(ieService!= null)
	    	  ieService.start();
	  } catch(Exception e ) { 
		logger.error("Fourth Exception caught in WebDriverServer class.");
	  } catch(Throwable e ) {
		logger.error("Error starting IEDriverServer.exe. Check log for details");
	  }
	  threadSleep += 1000L;
	  try {
		  Thread.sleep(threadSleep);
	  } catch (InterruptedException e) {
	      logger.error("Third Exception caught in WebDriverServer class.");
	      Thread.currentThread().interrupt();
	  } 
	  if(ieService != null) {
			if(!(threadSleep<5000 && !ieService.isRunning()))
				startFlag = false;
		}
	  else if(threadSleep>=5000)
			startFlag = false;
	}
	if(ieService == null) return;
	if(!ieService.isRunning()) return; 
	
    try {

      DesiredCapabilities capabilities = new DesiredCapabilities();
      capabilities.setCapability("enablePersistentHover", false);
      capabilities.setCapability("ignoreProtectedModeSettings", true);
      capabilities.setCapability(InternetExplorerDriver.IE_ENSURE_CLEAN_SESSION, true);
      capabilities.setCapability("ignoreZoomSetting", true);
      driver = new InternetExplorerDriver(ieService, capabilities);
      logger.debug("launching Internet Explorer");
      maximise();
      
      //Getting the browser version and setting it
      Capabilities sessionCapabilities = ((RemoteWebDriver) driver).getCapabilities();
      String browserVersion = sessionCapabilities.getVersion();
      brs.setVersion(browserVersion);

    } catch(IllegalStateException ise) {
        logger.error("IllegalStateException : ");
        logger.error("Could not initialize Internet Explorer:  WebDriverServer class.");
        String message = ise.getMessage();
        if(message != null && message.contains("The path to the driver executable")) {
        	logger.error("Unable to find Internet Explorer driver executable\nMake sure IEDriverServer.exe is present inside lib folder");
        }else {
        	logger.error("Unexpected error launching Internet Explorer, Please check log for details");
        }
    } catch (Exception we){
        logger.error("Exception : ");
        logger.error("Could not initialize Internet Explorer:  Exception caught in WebDriverServer class.");
        String message = we.getMessage();
        if(message != null && message.contains("Protected Mode must be set")) {
        	logger.error("Check if Protected mode is set to the same value (enabled or disabled) for all Zones");
        }else if(message != null && message.contains("Browser zoom level")) {
        	// Logs the message up to the character before its first "(". For example, "Browser
        	// zoom level was 125% (details)" becomes "Browser zoom level was 125%".
        	logger.error(message.substring(0, message.indexOf("(")-1));
        }else {
        	logger.error("Exception in Else part : " + we.getMessage());
        	logger.error("Unknown cause, Please check log for details");
        }
    } catch (Throwable th) {
      logger.error("Could not initialize Internet Explorer: Error Class: " + th.getClass()
              + " :: Error Cause: " + th.getCause());
      logger.error("Unexpected error launching Internet Explorer, Please check log for details");
    }
    // Stops the service unless an InternetExplorerDriver now occupies driver.
    if(!(driver instanceof InternetExplorerDriver)) ieService.stop();

  }

  /**
   * After the same start loop, the driver options are chosen in this order: a profile path adds a
   * user-data-dir argument; otherwise a custom binary path sets the binary; otherwise, with no
   * extra arguments, any .crx extensions found are loaded.
   */
  public void initChromeDriver(LocalBrowser brs) {
    String binaryPath = brs.getBinaryPath();
    String profileName = brs.getProfileName();
    logger.debug("Initializing Google Chrome");
    // ChromeDriverService.createDefaultService() locates chromedriver through this property, so it
    // is set before the loop.
    System.setProperty("webdriver.chrome.driver", brs.getDriverPath());
    long threadSleep = 0L;
    boolean startFlag = true;

    // Only the last branch below uses these capabilities, as the carrier for the Chrome options.
    DesiredCapabilities capabilities = DesiredCapabilities.chrome();

    while(startFlag){
      try {
        chromeService = ChromeDriverService.createDefaultService();
        if(chromeService!= null) chromeService.start();
      } catch (Exception e) {
        logger.error("Fifth Exception caught in WebDriverServer class.");
      } catch (Throwable e) {
        logger.error("Error while initiating chromedriver.exe :: Class: " + " WebDriverServer class.");
      }
      threadSleep +=1000;
      try {
        Thread.sleep(threadSleep);
      } catch (InterruptedException e) {
        logger.error("Sixth Exception caught in WebDriverServer class.");
        Thread.currentThread().interrupt();
      } 
      if(chromeService != null) {
        if(!(threadSleep<5000 && !chromeService.isRunning()))
          startFlag = false;
      }
      else if(threadSleep>=5000) {
        startFlag = false;
      }
    }
    if(chromeService == null) return;
    if(!chromeService.isRunning()) return;
    try {
      String args = "";
      // Splitting the empty string yields one empty element, which the loop drops, so argsList
      // ends up empty and the addArguments(argsList) calls below add nothing.
      String[] argumentArray = args.split(",");
      ArrayList<String> argsList = new ArrayList<String>();

      for(int count = 0 ; count < argumentArray.length ; count++){
        if(!argumentArray[count].isEmpty()) argsList.add(argumentArray[count]);
      }

      if (!profileName.isEmpty()) {
        logger.debug("Loading Chrome Profile from specified path: " + profileName);
        ChromeOptions op = new ChromeOptions();
        if (!binaryPath.equals("")) {
          op.setBinary(new File(binaryPath));
          logger.debug("Launching Google Chrome from external path: " + binaryPath);
        } else {
          logger.debug("Launching Google Chrome from default path");
        }
                
        // user-data-dir makes Chrome use the given directory as its profile instead of a temporary
        // one.
        if(!profileName.isEmpty()) op.addArguments("user-data-dir=" + profileName);
        op.addArguments("--disable-extensions");
        if(argsList.size() != 0) op.addArguments(argsList);

        driver = new ChromeDriver(chromeService,op);
      } else {
        if (!binaryPath.equals("")) {
          ChromeOptions op = new ChromeOptions();
          op.addArguments("--disable-extensions");
          op.setBinary(new File(binaryPath));
          if(argsList.size() != 0) op.addArguments(argsList);
          logger.debug("Launching Google Chrome from external path: " + binaryPath);
          logger.debug("Chrome profile not specified; Creating blank profile");
          driver = new ChromeDriver(chromeService,op);
        } else {
          if(argsList.size() != 0){
            ChromeOptions op = new ChromeOptions();
            op.addArguments("--disable-extensions");
            op.addArguments(argsList);
            driver = new ChromeDriver(chromeService,op);
          }else{
            List<String> extensionPaths = new ArrayList<String>();
            // Walks the ChromeExtensions folder beside the config file recursively and keeps every
            // path ending in .crx. If walking fails with an IOException, such as a missing folder,
            // the list stays empty and Chrome starts without extensions.
            try (Stream<Path> walk = Files.walk(Paths.get(ConfigReader.configFile.getAbsoluteFile().getParentFile().getAbsolutePath()+File.separator+"ChromeExtensions"))) {

        	    extensionPaths = walk.map(x -> x.toString())
        	        .filter(f -> f.endsWith(".crx")).collect(Collectors.toList());

        	} catch (IOException e) {
        	    e.printStackTrace();
        	    logger.error("Could not find external chrome extensions");
        	}
            ChromeOptions op = new ChromeOptions();
            if(extensionPaths.size()>0){
              for (String extensionPath : extensionPaths) { 
            	  op.addExtensions(new File(extensionPath));
            	}
            }
            // Turning off useAutomationExtension stops chromedriver from loading its own
            // automation extension alongside the ones added above.
            op.setExperimentalOption("useAutomationExtension", false);
            
            // The options travel inside the capabilities under the goog:chromeOptions key, which
            // is where Chrome reads its vendor settings.
            capabilities.setCapability("goog:chromeOptions", op);
            driver = new ChromeDriver(chromeService,capabilities);
          }
        }
      }
      // Runs for every branch above, and only after a driver was created, since maximise()
      // dereferences driver.
      maximise();
      
      //Getting the browser version and setting it
      Capabilities sessionCapabilities = ((RemoteWebDriver) driver).getCapabilities();
	  String browserVersion = sessionCapabilities.getVersion();
	  brs.setVersion(browserVersion);
      
    }catch(IllegalStateException ise) { 
    	logger.error("Could not initialize Google Chrome: Exception Class: WebDriverServer class.");
    	String message = ise.getMessage();
    	if(message != null && message.contains("The driver executable does not exist")) {
    		logger.error("Unable to find Chrome driver executable\nMake sure chromedriver.exe is present inside lib folder");
    	}else {
    		logger.error("Unexpected error launching Internet Explorer, Please check log for details");
    	}
    } catch (Exception we){
      
      logger.error("Seventh Exception caught in WebDriverServer class.");
      String message = we.getMessage();
      if(message != null) {
    	// This test uses an exact match on the whole message, unlike the substring checks
    	// elsewhere.
    	if(message.equals("Please check that ChromeDriver is up-to-date")) {
          logger.error("Chrome browser version is incompatible with the chromedriver provided\nPlease provide"
          		+ " a correct ChromeDriver version");
    	}else {
    	  logger.error("Unexpected error launching Google Chrome with error message " + message);
    	}
        logger.error("Could not initialize Google Chrome: Exception Class: " + " WebDriverServer class.");
      }else {
    	logger.error("Unexpected error launching Google Chrome, Please check log for details");
      }
      logger.error("Could not initialize Google Chrome: Exception Class: WebDriverServer class.");
    }catch (Throwable th) {
      logger.error("Could not initialize Google Chrome: Error Class: WebDriverServer class.");   
    }
    // Stops the service unless a ChromeDriver now occupies driver.
    if(!(driver instanceof ChromeDriver)) chromeService.stop();
  }

  /**
   * No driver-path property is set for Safari. The start loop only confirms that a Safari service
   * can run; the driver itself is built from options alone, not from sfService. Only Exception is
   * caught during service start here, so an Error thrown there leaves the method.
   */
  public void initSafariDriver(LocalBrowser brs){	  
    logger.debug("Initializing Safari");
    long threadsleep =0;
    boolean startFlag = true;
    while(startFlag){
      try {
	    sfService = SafariDriverService.createDefaultService();
		  if(sfService!= null)
			sfService.start();
	  } catch (Exception e) {
	    logger.error("Exception initializing safari driver ");
	  }
      threadsleep +=1000;
	  try {
	    Thread.sleep(threadsleep);
	  } catch (InterruptedException e) {
	    Thread.currentThread().interrupt();
	  } 
	  if(sfService != null) {
		if(!(threadsleep<5000 && !sfService.isRunning()))
		  startFlag = false;
	  }
	  else if(threadsleep>=5000)
		startFlag = false;
	}
	if(sfService == null) return;
	if(!sfService.isRunning()) return;
	
    try{
      SafariOptions op = new SafariOptions();
	  driver = new SafariDriver(op);
      maximise();
      
      //Getting the browser version and setting it
      Capabilities sessionCapabilities = ((RemoteWebDriver) driver).getCapabilities();
	  String browserVersion = sessionCapabilities.getVersion();
	  brs.setVersion(browserVersion);
	
	}catch(Exception e){
	  logger.error("Exception caught in initSafariDriver() method of WebDriverServer class");
	}
	// Stops sfService unless a SafariDriver now occupies driver.
	if(!(driver instanceof SafariDriver)) sfService.stop();
  }
  
  /**
   * Returns before starting anything when os.name does not contain "windows". If os.name is null,
   * both the check and the driver-path property are skipped, and the start loop still runs.
   */
  public void initEdgeDriver(LocalBrowser brs) {
    logger.debug("Initializing Edge Browser");

    String os = System.getProperty("os.name");
    if (null != os) {
      if(!os.toLowerCase().contains("windows")) {
    	logger.debug("Invalid browser selection with OS combination");
    	return;
      }
      System.setProperty("webdriver.edge.driver", brs.getDriverPath());
    }

    long threadSleep = 0L;
	boolean startFlag = true;
	while(startFlag) {
	  try {  
	    edgeService = EdgeDriverService.createDefaultService();
	    if(edgeService!= null)
	      edgeService.start();
      } catch (Exception e) {
        logger.error("Error while initiating MicrosoftWebDriver.exe :: WebDriverServer class.");
      }catch (Throwable e) {
        logger.error("Error while initiating MicrosoftWebDriver.exe :: Class:: WebDriverServer class.");
      }
      threadSleep += 1000L;
      try {
        Thread.sleep(threadSleep);
      } catch (InterruptedException e) {
    	logger.error("Eighth Exception in WebDriverServer class");
        Thread.currentThread().interrupt();
      }
      if(edgeService != null) {
        if(!(threadSleep<5000 && !edgeService.isRunning()))
          startFlag = false;
      }
        else if(threadSleep>=5000)
          startFlag = false;
    }
    if(edgeService == null) return;
    if(!edgeService.isRunning()) return;
    try {
      DesiredCapabilities capabilities = new DesiredCapabilities();
      // acceptSslCerts asks the driver to accept certificates it cannot verify, so pages served
      // with untrusted certificates still load.
      capabilities.setCapability("acceptSslCerts", true);
      driver = new EdgeDriver(edgeService, capabilities);
      logger.debug("launching Edge browser");
      maximise();
      
      //Getting the browser version and setting it
      Capabilities sessionCapabilities = ((RemoteWebDriver) driver).getCapabilities();
	  String browserVersion = sessionCapabilities.getVersion();
	  brs.setVersion(browserVersion);
      
    }catch(Throwable th){
      logger.error("Could not initialize Edge Browser: Error Class: " + " :: Error Cause Class: "
          + " :: Error Cause Message: ");
    }
    // Stops the service unless an EdgeDriver now occupies driver.
    if(!(driver instanceof EdgeDriver)) edgeService.stop();
  }



  /**
   * A zero in either size falls back to the full AWT screen size. The window is moved to the
   * origin and resized, then the document size is measured and the window is grown by the gap
   * between window and content.
   */
  public void maximise(int x, int y) {
    if (x == 0 || y == 0) {
      Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
      x = dim.width;
      y = dim.height;
    }
    // Fully qualified because the AWT Dimension import above would otherwise clash with
    // Selenium's.
    org.openqa.selenium.Dimension screenResolution = new org.openqa.selenium.Dimension(x, y);
    Point p = new Point(0, 0);
    driver.manage().window().setPosition(p);
    driver.manage().window().setSize(screenResolution);
    JavascriptExecutor js = (JavascriptExecutor) driver;
    
    try{
        @SuppressWarnings("unchecked")
        Map<Object, Object> documentSize = (Map<Object, Object>)js.executeScript(
            "var res = new Object();"
                + "var body = document.body,"
                + "html = document.documentElement;"
                + "res.height = Math.max( body.scrollHeight, body.offsetHeight,"
                + "html.clientHeight, html.scrollHeight, html.offsetHeight );"
                + "res.width = Math.max( body.scrollWidth, body.offsetWidth,"
                + "html.clientWidth, html.scrollWidth, html.offsetWidth );"
                + " return res;");

        // The script's object comes back as a Map whose numbers may be Long values, so they are
        // parsed from their string form.
        int scriptWidth = Integer.parseInt(documentSize.get("width").toString());
        int scriptHeight = Integer.parseInt(documentSize.get("height").toString());
        // Example: a request for 1280x800 where the document measures 1264x690 resizes the window
        // to 1296x910, making the content area roughly the requested size. Any failure, such as a
        // null body, leaves the first size in place.
        screenResolution = new org.openqa.selenium.Dimension(x + x - scriptWidth, y + y - scriptHeight);
        driver.manage().window().setSize(screenResolution);
    } catch (Exception e){
    	logger.error("Exception : ");
    }
  }

  /**
   * Every init path calls this only after assigning driver.
   */
  public void maximise() {
    driver.manage().window().maximize();
  }
  /**
   * Does nothing when browser is neither a LocalBrowser nor a RemoteBrowser, or when its kind
   * matches no case.
   */
  public void initServer() {
    String node;
    if (browser instanceof LocalBrowser) {
      LocalBrowser brs = (LocalBrowser) browser;
      switch (browser.getBrowser()) {
        case FIREFOX:
          initFirefoxDriver(brs);
          break;

        case CHROME:
          initChromeDriver(brs);
          break;

        case SAFARI:
          initSafariDriver(brs);
          break;

        case EDGE:
          initEdgeDriver(brs);
          break;

        case IE:
          initIeDriver(brs);
          break;
        default:
          break;
      }

    } else if (browser instanceof RemoteBrowser) {
      RemoteBrowser rmbrs = (RemoteBrowser) browser;
      node = "http://" + rmbrs.getIp() + ":" + rmbrs.getPort() + "/wd/hub";
      DesiredCapabilities cap = null;
      switch (browser.getBrowser()) {
        case FIREFOX: {
          cap = DesiredCapabilities.firefox();
          // The hub matches these browser-name strings against its nodes, so they must match the
          // names the nodes register.
          cap.setBrowserName("firefox");
          break;
        }

        case CHROME: {
          cap = DesiredCapabilities.chrome();
          cap.setBrowserName("chrome");
          break;
        }

        case SAFARI: {
          cap = DesiredCapabilities.safari();
          cap.setBrowserName("safari");
          break;
        }

        case EDGE: {
          cap = DesiredCapabilities.edge();
          cap.setBrowserName("edge");
          break;
        }

        case IE: {
          cap = DesiredCapabilities.internetExplorer();
          cap.setBrowserName("ie");
          break;
        }
        default:
          break;
      }
      try {
        // Only a malformed URL is caught here; session creation errors from the hub propagate to
        // the caller.
        driver = new RemoteWebDriver(new URL(node), cap);
        maximise();
      } catch (MalformedURLException e) {
        logger.error("Exception caught in initServer() method of WebDriverServer class");
      }
    }

  }

  /**
   * Replaces browser with a LocalBrowser whose driver path is relative to the working directory.
   * Firefox and Chrome get an .exe suffix on Windows only, and nothing happens when os.name is
   * null.
   */
  public void initServer(BROWSER browserName) {
    String os = System.getProperty("os.name");
    if (null != os) {
      switch (browserName) {
        case FIREFOX:
          if (os.toLowerCase().contains("windows")) {
            browser = new LocalBrowser(BROWSER.FIREFOX, "lib/geckodriver.exe");
          }else{
            browser = new LocalBrowser(BROWSER.FIREFOX, "lib/geckodriver");
          }
          initFirefoxDriver((LocalBrowser) browser);
          break;

        case CHROME:
          if (os.toLowerCase().contains("windows")) {
            browser = new LocalBrowser(BROWSER.CHROME, "lib/chromedriver.exe");
          }else{
            browser = new LocalBrowser(BROWSER.CHROME, "lib/chromedriver");
          }
          initChromeDriver((LocalBrowser) browser);
          break;

        case SAFARI:
          // An empty path is enough because initSafariDriver() never reads the driver path.
          browser = new LocalBrowser(BROWSER.SAFARI,"");
          initSafariDriver((LocalBrowser) browser);
          break;

        case EDGE:
          // Always uses the Windows executable name, since initEdgeDriver() returns early on other
          // systems.
          browser = new LocalBrowser(BROWSER.EDGE, "lib/MicrosoftWebDriver.exe");
          initEdgeDriver((LocalBrowser) browser);
          break;

        case IE:
          browser = new LocalBrowser(BROWSER.IE, "lib/IEDriverServer.exe");
          initIeDriver((LocalBrowser) browser);
          break;

        default:
          break;
      }

    }
  }

  /**
   * Quits the session before stopping its service. If quit() throws, the services are not stopped,
   * but the finally block still clears driver.
   */
  public void stopServer() {
    try {
      if (driver != null) {
        driver.quit();
        // Each check pairs the driver's class with its own service field, which that driver's init
        // method set and left non-null.
        if(driver instanceof InternetExplorerDriver && ieService.isRunning()){
            ieService.stop(); 
        }
        if(driver instanceof ChromeDriver && chromeService.isRunning()){
          chromeService.stop(); 
        }
        if(driver instanceof FirefoxDriver && ffService.isRunning()){
          ffService.stop(); 
        }
        if(driver instanceof SafariDriver){
          if(sfService.isRunning()){
            sfService.stop(); 
          }
          try{
            // Close the Safari application itself
            ProcessBuilder pb = new ProcessBuilder("osascript", 
                                                    "-e", "quit app \"Safari\"");
            Process p = pb.start();
            logger.info(IOUtils.toString(p.getInputStream()));
          }catch (Exception e) {
        	  logger.error("Exception : ");
          } 
        }
      }
    } catch (Exception e) {
    	logger.error("12th Exception in WebDriverServer class");
    } finally {
      driver = null;
    }
  }

  /**
   * Draws a 5px solid yellow outline on the element. The script returns early if the element has
   * no style object, and script errors, such as a stale element, are only logged.
   */
  public void highlightElement(WebElement ele) {
    try {
        JavascriptExecutor js = (JavascriptExecutor) driver;
        js.executeScript("if (!arguments[0].style) {return null;}"
        + "arguments[0].style.outlineStyle='solid';"
        + "arguments[0].style.outlineWidth='5px';"
        + "arguments[0].style.outlineColor='yellow';", ele);

    } catch (Exception e) {
    	logger.error("Exception caught in highlightElement() method of WebDriverServer class");
    }
}

/**
 * Sets the outline style to none rather than restoring any outline the element had before
 * highlighting.
 */
public void unhighlightElement(WebElement elem) {
    try{
        JavascriptExecutor js = (JavascriptExecutor)driver;
        js.executeScript("arguments[0].style.outlineStyle='none';", elem);
    } catch(Exception e){
    	logger.error("Exception caught in unhighlightElement() method of WebDriverServer class");
    }
}
/**
 * Returns the caller-set browser or the one built by initServer(BROWSER), whose version field an
 * init may have updated.
 */
public Browser getBrowser() {
    return browser;
}  

}
