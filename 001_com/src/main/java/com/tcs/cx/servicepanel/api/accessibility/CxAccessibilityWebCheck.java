package com.tcs.cx.servicepanel.api.accessibility;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tcs.cx.servicepanel.api.util.CommonUtil;
import com.tcs.cx.servicepanel.api.util.WebDriverServer;
import com.tcs.cxplatform.model.CheckPoint;
import com.tcs.cxplatform.model.CheckPointResult;
import com.tcs.cxplatform.model.Error;
import com.tcs.cxplatform.model.Screen;
import com.tcs.cxplatform.model.accessibility.AccessibilityCheckpoint;
import com.tcs.cxplatform.model.accessibility.AccessibilityResultDto;
import com.tcs.cxplatform.model.accessibility.AccessibilitySubGroups;
import com.tcs.cxplatform.model.accessibility.ElementCheck;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchFrameException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * Runs the iAccess JavaScript checks on the driver's page and its iframes. It then turns the raw
 * JSON findings into one scored checkpoint result per subgroup.
 */
public class CxAccessibilityWebCheck {
 
 // Creating a static logger.
 private static final Logger logger = Logger.getLogger(CxAccessibilityWebCheck.class.getName());
 private List<String> checkpointList;
 private Map<String, Set<String>> elementsCheckpointList;
 
 /**
  * Offset of the frame currently being validated.
  */
 private int offsetX = 0;
 private int offsetY = 0;
 
 private String elementChk = null;
 private JsonArray validatedResults;
 /*
  * Whether the current validation runs inside a frame.
  */
 private boolean isFrame;
 private List<AccessibilitySubGroups> subGroups = new ArrayList<AccessibilitySubGroups>();
 private Map<Integer,AccessibilitySubGroups> groupCheckMap = new HashMap<Integer,AccessibilitySubGroups>();
 private  Map<Integer,CheckPoint> checkpointChecksMap = new HashMap<Integer,CheckPoint>();
 private WebDriverServer server;
 
 private Screen screen;
 public static final String MESSAGE = "message";
 public static final String LOCATION = "location";
 
 /**
  * Creates the checker and loads the checkpoint definitions.
  *
  * @param rootscr
  *            Screen the results belong to
  * @param server
  *            Server holding the WebDriver
  */
 public CxAccessibilityWebCheck(final Screen rootscr, WebDriverServer server) {
     // Checkpoint definitions are loaded here, so Subgroups.json must be readable from the working
     // directory before this object is created.
     this.validatedResults = new JsonArray();
     this.screen = rootscr;
     this.server = server;
     getInputs();
 }

	public WebDriverServer getServer() {
		return server;
	}	
	
	public void setServer(WebDriverServer server) {
			this.server = server;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	public String getElementChk() {
		return elementChk;
	}

	public void setElementChk(String elementChk) {
		this.elementChk = elementChk;
	}

	public JsonArray getValidatedResults() {
		return validatedResults;
	}

	public void setValidatedResults(JsonArray validatedResults) {
		this.validatedResults = validatedResults;
	}

	public boolean isFrame() {
		return isFrame;
	}

	public void setFrame(boolean isFrame) {
		this.isFrame = isFrame;
	}

	public List<String> getCheckpointList() {
		return checkpointList;
	}

	public void setCheckpointList(List<String> checkpointList) {
		this.checkpointList = checkpointList;
	}

	public Map<String, Set<String>> getElementsCheckpointList() {
		return elementsCheckpointList;
	}

	public void setElementsCheckpointList(
			Map<String, Set<String>> elementsCheckpointList) {
		this.elementsCheckpointList = elementsCheckpointList;
	}

	/**
  * This method scans the current page and gives an output screen object
  * after the scan is complete.
  *
  * @return value Instance of the result which will return accessibility score
  *         and errors.
  */
 public AccessibilityResultDto scan() {
	 Map<String,List<Error>> resultsMap = new HashMap<String,List<Error>>();
	 // validate resets validatedResults, so only this run's findings are converted. If validation
	 // fails, whatever was gathered before the error is still used.
	 String msg = validate(server.driver);
	 
	 logger.debug("Accessibility validation is :"+msg);
	 for(int i =0; i<validatedResults.size();i++){
		 Error accessibilityError = new Error();
		 JsonObject jsonObject = validatedResults.get(i).getAsJsonObject();
		 logger.debug("Script response : "+jsonObject.toString());
		 // checkId, source, elementName and elementIdentifier must be present and non-null, or
		 // getAsString throws. Only elementContent may be JSON null, and it becomes an empty
		 // string.
		 String checkId = jsonObject.get("checkId").getAsString();
		 String source = jsonObject.get("source").getAsString();
		 String elementName = jsonObject.get("elementName").getAsString();
		 String elementContent = "";
		 if(!jsonObject.get("elementContent").isJsonNull()){
			 elementContent = jsonObject.get("elementContent").getAsString();
		 }   
		 String elementIdentifier = jsonObject.get("elementIdentifier").getAsString();
		 
		 boolean location = jsonObject.has(LOCATION);
		 boolean size = jsonObject.has("size");
		 boolean message = jsonObject.has(MESSAGE);	 
		 
		 // Findings are grouped by check id as a string. The lookup below builds the same key with
		 // getCheckid()+"".
		 if(resultsMap.get(checkId)==null){
			 resultsMap.put(checkId, new ArrayList<Error>());
		 }
		 accessibilityError.setMsg(source);
		 accessibilityError.setTag(elementName);
		 accessibilityError.getExtraProps().put("elementContent",elementContent);
		 accessibilityError.getExtraProps().put("elementIdentifier",elementIdentifier);
		 
		 if(message){
			 accessibilityError.getExtraProps().put(MESSAGE,jsonObject.get(MESSAGE).getAsString());
		 }
		 if(location){
			 accessibilityError.getExtraProps().put(LOCATION,jsonObject.get(LOCATION).getAsString());
		 }
		 if(size){
			 accessibilityError.getExtraProps().put("size",jsonObject.get("size").getAsString());
		 }
		resultsMap.get(checkId).add(accessibilityError);
	 }
	 
	 List<CheckPointResult> reslist = new ArrayList<CheckPointResult>(); 
	 Random rnd = new Random();
	 // Each subgroup yields one result, even when none of its checks failed.
	 for(AccessibilitySubGroups grp : subGroups){
		 CheckPointResult cpr = new CheckPointResult();
		 cpr.setErrors(new ArrayList<Error>());
		 List<AccessibilityCheckpoint> points = grp.getCheckpoints();
		 for(AccessibilityCheckpoint accessibilityCheckpoint : points){
			 List<ElementCheck> checks = accessibilityCheckpoint.getChecks();
			 for(ElementCheck  elementCheck : checks){
				 List<Error> errlist = resultsMap.get(elementCheck.getCheckid()+"");
				 if(errlist!=null){
					 for(Error error : errlist){
						 error.getExtraProps().put("repair_technique",elementCheck.getRepair_technique());
						 error.getExtraProps().put("error_message",elementCheck.getError_message());
						 error.getExtraProps().put("severityLevel",String.valueOf(elementCheck.getSeverityLevel()));
						 error.getExtraProps().put("checkId",String.valueOf(elementCheck.getCheck_id()));
						 error.getExtraProps().put("subGroupId",String.valueOf(grp.getSubGroupId()));
						 // errorId is random in [10, 100). nextDouble gives [0, 1), which is
						 // multiplied by 90 and then 10 is added.
						 Double errorId = 10+(rnd.nextDouble() * (100 - 10));
						 error.getExtraProps().put("errorId",String.valueOf(errorId));
					 }
					 cpr.getErrors().addAll(errlist);
					 // When several checks in a subgroup have errors, the id kept is that of the
					 // last one visited.
					 cpr.setCheckid(elementCheck.getCheck_id());
					 cpr.setLevelId(grp.getLevelId());
				 }
			 }
		 }
		 // Score by error count: 0 gives 5, 1-9 gives 4, 10-19 gives 3, 20-29 gives 2, 30-39 gives
		 // 1, and 40 or more leaves 0. For example, 12 errors score 3.
		 double score = 0;
		 int errorCount = cpr.getErrors().size();
		 if(errorCount == 0){
			 score = 5;
		 }else if(errorCount > 0 && errorCount < 10){
				score = 4;	 
		 }else if(errorCount >= 10 && errorCount < 20){
			 score = 3;
		 }else if(errorCount >= 20 && errorCount < 30){
			 score = 2;
		 }else if(errorCount >= 30 && errorCount < 40){
			 score = 1;
		 }
		 cpr.setScore(score);
		 reslist.add(cpr);
	 }
	 // Serialization only feeds the debug log, so a failure here does not change the returned
	 // result.
	 ObjectMapper objectMapper = new ObjectMapper();
	 try{
		logger.debug(objectMapper.writeValueAsString(reslist));
	 }catch(JsonProcessingException e){
		 logger.error("JsonProcessingException is found in the scan method of the CxAccessibilityWebCheck class.");
	 }
	 logger.debug("Chk point result11 : "+reslist.size());
	 return new AccessibilityResultDto(screen,reslist);
 }
 
 /**
  * Builds the following from Subgroups.json: lookup maps by check id and by checkpoint id, the map
  * from tag to checkpoint descriptions that is sent to the script, and the ordered list of
  * applicable checkpoint descriptions.
  */
 public void getInputs() {
  
	 String json = readFile("Subgroups.json");
	 Gson gsonRead = new Gson();
	 Type type = new TypeToken<List<AccessibilitySubGroups>>() {}.getType();
	 subGroups = gsonRead.fromJson(json, type);
	 Map<String,Set<String>> elementCheckpointDescs = new HashMap<String,Set<String>>();
	 Map<String,List<CheckPoint>> elementCheckpoints = new HashMap<String,List<CheckPoint>>();
	 List<AccessibilityCheckpoint> checkpointsList;
	 List<Integer> subgroupIdList = new ArrayList<Integer>();
	 List<CheckPoint> checkpointsEntityList = new ArrayList<CheckPoint>();
	 for(AccessibilitySubGroups accessibilitySubGroups : subGroups){
		 subgroupIdList.add(accessibilitySubGroups.getSubGroupId());
		 checkpointsList = accessibilitySubGroups.getCheckpoints();
		 for(AccessibilityCheckpoint checkPoint : checkpointsList){
			 List<ElementCheck> checks = checkPoint.getChecks();
			 for(ElementCheck  elementCheck : checks){
				 // A check id listed under several checkpoints keeps the last one read.
				 checkpointChecksMap.put(elementCheck.getCheckid(), checkPoint);
			 }
			 groupCheckMap.put(checkPoint.getId(),accessibilitySubGroups);
			 // A checkpoint name can list several element tags separated by '|'. The checkpoint is
			 // registered under each of them.
			 String tags[] = checkPoint.getName().split("\\|");
			 for(String tag : tags){
				 List<CheckPoint> chks = elementCheckpoints.get(tag);
				 if(chks == null){
					 chks = new ArrayList<CheckPoint>();
				 }
				 chks.add(checkPoint);
				 elementCheckpoints.put(tag, chks);
			 }
		 }
		 // elementCheckpoints spans all subgroups, so each pass rebuilds the description sets from
		 // everything read so far. The last pass holds the full map.
		 for(Map.Entry<String, List<CheckPoint>> entry : elementCheckpoints.entrySet()){
			Set<String> checks = new HashSet<String>();
			for(CheckPoint chkpnt : entry.getValue()){
				checks.add(chkpnt.getDesc());
			}
			elementCheckpointDescs.put(entry.getKey(), checks);
		 }
		 for(CheckPoint check : checkpointsList){
			 // Only applicable checkpoints are kept, each once as judged by equals, in the order
			 // first seen.
			 if(check.isApplicable() && !(checkpointsEntityList.contains(check))){
				 checkpointsEntityList.add(check);
			 }
		 }
	 }
	 List<String> checkpoints = new ArrayList<String>();
	 for(CheckPoint check : checkpointsEntityList){
		 checkpoints.add(check.getDesc());
	 }
	 this.checkpointList = checkpoints;
	 this.elementsCheckpointList = elementCheckpointDescs;
 }

 /**
  * This method is validating the page elements against the list of
  * accessibility checkpoints available in the iAccess library. This method
  * internally loads the iAccess library into the browser and runs it on the
  * page and its frames.
  *
  * @param driver
  *            Instance of WebDriver
  * @return msg Instance of String which will display the output as success or
  *         Failed
  */
 public String validate(final WebDriver driver){
  // Reset so that repeated calls do not pile up findings from earlier runs.
  this.validatedResults = new JsonArray();
  final String core = getiAccessJs()
    + "var validator = new iAccessValidator();"
    + "return JSON.stringify(validator.getFailedCheck(arguments[0], arguments[1], arguments[2], arguments[3], arguments[4]));";
  final String checks = getiAccessJs()
    + "var validator = new iAccessValidator();"
    + "return validator.validateElements([document.documentElement]);";

  String msg = "Failed";

	try {
		// The AAA color contrast check supersedes the AA one
		if (this.checkpointList.contains("com.tcs.eaccess.checks.visual.ColorContrastCheckAAA")) {
			// This removes the AA entry from the stored list itself, so it stays out for later
			// calls as well.
			checkpointList.remove("com.tcs.eaccess.checks.visual.ColorContrastCheckAA");
		}

		this.elementChk = new Gson().toJson(this.elementsCheckpointList);

		this.isFrame = false;
		this.offsetX = 0;
		this.offsetY = 0;
		this.validateElements(driver, core, checks);

		// isFrame is passed to the script. The top document is validated with false and every
		// frame with true.
		this.isFrame = true;
		this.validateFrames(driver, core, checks);

		msg = "success";

	} catch (final Exception e) {
		logger.error("Exception occured in validate method in cxaccessibilitywebcheck class");

	}
	return msg;
 }

 /**
  * This method returns the complete JavaScripts available for the iAccess
  * core library. It loads each library resource via getResourceText and
  * joins them into one string.
  *
  * @return The JavaScript String - Complete JS required for iAccess library
  *         loading.
  */
 public String getiAccessJs() {
  // A resource that cannot be found adds nothing, and the script is still built without it.
  final StringBuffer content = new StringBuffer();
  content.append(getResourceText("/com/tcs/cx/servicepanel/api/resources/util.js"));
  content.append(getResourceText("/com/tcs/cx/servicepanel/api/resources/colorvalue.js"));
  content.append(getResourceText("/com/tcs/cx/servicepanel/api/resources/Global.js"));
  content.append(getResourceText("/com/tcs/cx/servicepanel/api/resources/aria.js"));
  content.append(getResourceText("/com/tcs/cx/servicepanel/api/resources/iaccess.js"));
  content.append("var iAccessChecks = new Check();\n");
  content.append(getResourceText("/com/tcs/cx/servicepanel/api/resources/iAccessValidator.js"));
  return content.toString();
 }

 /**
  * This is a helper method which is used to read all the JS available in the
  * iAccess library using InputStream and BufferedReader.
  *
  * @param loc
  *            Instance of String where the location must be given
  * @return Instance of String where all the javascripts are converted in to
  *         one string and returns.
  */
 public String getResourceText(final String loc) {
  // Lines are joined again with '\n' so that a line comment in a script does not swallow the code
  // that follows it.
  final StringBuffer content = new StringBuffer();
  InputStream is = null;
  BufferedReader br = null;
  List<String> lines = null;
  try {
   is = this.getClass().getResourceAsStream(loc);
   if (is != null) {
    br = new BufferedReader(new InputStreamReader(is));
    if (br != null) {
     lines = CommonUtil.readLines(br);
     for (final String s : lines) {
      content.append(s + "\n");
     }
    }
   }
  } catch (final Exception e) {
   logger.info("Exception caught in getResourceText() method of AccessibilityWebCheckTestModule class. : ");
  } finally {
   if (is != null) {
    try {
     is.close();
    } catch (final IOException e) {
     logger.error("IOException caught in getResourceText() method of AccessibilityWebCheckTestModule class. : ");
    }
   }
   try {
    if (br != null) {
     br.close();
    }
   } catch (final IOException e) {
    logger.error("IOException caught in getResourceText() method of AccessibilityWebCheckTestModule class. : ");
   }
   logger.info("inputstream is = ");
  }
  return content.toString();
 }

 /**
  * This method will perform and execute the element level validation using
  * the controller JavaScript, including the focus checks.
  *
  * @param driver
  *            Instance of WebDriver
  * @param core
  *            Instance of String
  * @param checks
  *            Instance of String
  */
 private void validateElements(final WebDriver driver,
   final String core, final String checks) {

  final WebElement body = Util.findElement(driver, By.tagName("body"));
  // Focus checks run once over the whole document, with no element given. Their failures are
  // reported against body, and only when a body exists.
  final FocusRecieveCheck fc = new FocusRecieveCheck();
  fc.doCheck(null, driver);
  if (body != null) {
   gatherResult(driver, fc, body, core);
  }
  // Each in-page link that reads as a skip link is checked for visibility and a target.
  for (final WebElement link : driver.findElements(By.tagName("a"))) {
   final SkipLinkCheck sc = new SkipLinkCheck();
   if (sc.doCheck(link, driver)) {
    gatherResult(driver, sc, link, core);
   }
  }
  final List<String> checkpointNames = new ArrayList<String>();
  String resultsJSON;
  // Checkpoint names, including those inside elementChk, are passed without the
  // com.tcs.eaccess.checks. prefix.
  for (final String string : checkpointList) {
   checkpointNames.add(string.replace("com.tcs.eaccess.checks.", ""));
  }
  final JavascriptExecutor js = (JavascriptExecutor) driver;
  // Script arguments, in order: focusable elements, first-focusable flag, focus-trap flag,
  // checkpoint names, tag map, frame offsets and isFrame.
  resultsJSON = js.executeScript(
    checks,
    new Object[] {
      new ArrayList<WebElement>(fc
        .getFocusable()),
      fc.isFirstFocusable(),
      fc.isFocusTrap(),
      checkpointNames,
      this.elementChk.replaceAll(
        "com.tcs.eaccess.checks.", ""),
      this.offsetX, this.offsetY, this.isFrame })
    .toString();
  final JsonParser parser = new JsonParser();
  this.validatedResults.addAll(parser.parse(resultsJSON)
    .getAsJsonArray());
 }

 /**
  * This method switches into each iframe and validates its elements,
  * recursing into nested frames.
  *
  * @param driver
  *            Instance of WebDriver
  * @param core
  *            Instance of String
  * @param checks
  *            Instance of String
  */
 private void validateFrames(WebDriver driver, final String core,
   final String checks) {
  final List<WebElement> frames = driver.findElements(By
    .tagName("iframe"));
  for (final WebElement frame : frames) {
   boolean entered = false;
   try {
    // The frame's location is passed to the script as the offset for findings inside that frame.
    this.offsetX = frame.getLocation().getX();
    this.offsetY = frame.getLocation().getY();

    driver = driver.switchTo().frame(frame);
    entered = true;

    this.validateElements(driver, core, checks);

    // Nested iframes are handled by recursion, after the frame's own elements.
    this.validateFrames(driver, core, checks);

   } catch (final NoSuchFrameException | StaleElementReferenceException e) {
    logger.error("Unable to switch to iframe : ");
    continue;
   } catch (final Exception ex) {
	   logger.error("Exception occured in validateFrames method in CxAccessibilityWebCheck class", ex);
	   if (entered)
	    driver.switchTo().parentFrame();
   }
  }
  // Returns the driver to the parent document once the frames are processed, so that the caller
  // can switch to its next frame. The top-level call stays in the top document.
  driver.switchTo().parentFrame();
 }

 /**
  * This method runs the core script for each failed check and adds the
  * results to the validated results.
  *
  * @param driver
  *            Instance of WebDriver
  * @param check
  *            Instance of Check
  * @param element
  *            Instance of WebElement
  * @param core
  *            Instance of String
  */
 private void gatherResult(final WebDriver driver, final Check check,
   final WebElement element, final String core) {
  final JavascriptExecutor js = (JavascriptExecutor) driver;
  final JsonParser parser = new JsonParser();
  for (final Integer checkId : check.getFailedChecks()) {
   // Only positive ids are run. messages may be null when no message was recorded for that id.
   if (checkId > 0) {
    final List<String> messages = check.getFailedCheckMessages().get(
      checkId);
    final String result = js.executeScript(core,
      new Object[] { element, checkId, messages,
        this.offsetX, this.offsetY }).toString();
    // Each call adds one parsed JSON value for each failed check.
    this.validatedResults.add(parser.parse(result));
   }
  }
 }

 // Function to read all the subgroups
 public String readFile(final String path) {
  // The path is resolved against the working directory. Lines are joined without separators. A
  // missing file throws, and an unreadable one yields whatever was read, possibly an empty string.
  final StringBuffer content = new StringBuffer();
  BufferedReader br = null;
  List<String> lines = null;
  try {
   br = new BufferedReader(new FileReader(path));
   if (br != null) {
    lines = CommonUtil.readLines(br);
    for (final String s : lines) {
     content.append(s);
    }
   }
  }catch (final FileNotFoundException e) {
	   throw new IllegalStateException(path + " is missing from the working directory", e);
	  } catch (final IOException e) {
	   logger.error("IOException caught readFile() method of AccessibilityWebCheckTestModule class.");
	  } finally {
	   try {
	    if (br != null) {
	     br.close();
	    }
	   } catch (final IOException e) {
	    logger.error("IOException caught readFile() method of AccessibilityWebCheckTestModule class.");
	   }
	  }		
	return content.toString();
 }
}
