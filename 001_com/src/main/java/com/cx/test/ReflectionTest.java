/*
 * Rewrites each file in a fixed source folder from chained find() step calls into plain Selenium
 * WebDriver code, and writes the result under the project root with the same name. For each file
 * it adds a driver field and Selenium imports, then cuts the text from the first "void test" on.
 * It splits that text at each "find(" and turns every statement into findElement lookups plus an
 * action. Locators come from the statement or from a page fetched through CxClient, and unknown
 * actions come from a template resource. Last, it drops CxStep bookkeeping and renames server
 * references to driver.
 */
package com.cx.test;

import com.google.common.io.Files;
import com.tcs.cx.servicepanel.api.client.CxClient;
import com.tcs.cx.servicepanel.api.model.CxElementDto;
import com.tcs.cx.servicepanel.api.model.CxLocatorDto;
import com.tcs.cx.servicepanel.api.model.PageDto;
import com.tcs.cx.servicepanel.api.util.ConfigReader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import lombok.SneakyThrows;

@SuppressWarnings("unused")
public class ReflectionTest {
	
	@SneakyThrows
	public static void main(String args[]) {
		
		// Properties are loaded first because the page lookup below builds its URL from
		// ConfigReader.globalProps.
		ConfigReader configReader = new ConfigReader();
		configReader.loadProperties();
		
		
		CxClient client = new CxClient();
		
		String projectPath = "D:\\CxPlatform\\workspace_mvp2_updated\\test";
		// Files are read from this folder, but each result is written to projectPath itself under
		// the same name, so no input file is overwritten.
		String sourceFolderPath = projectPath+"\\src\\main\\java\\com\\cx\\test";
		
		File folder = new File(sourceFolderPath);
		String[] listOfPaths = folder.list();
		if(listOfPaths == null) {
			System.err.println(sourceFolderPath + " is not a folder");
			return;
		}
		
		String actionPortOutPath = "com/cx/test/CxActionPortOut.txt";
		Scanner scanner = new Scanner(ReflectionTest.class.getResourceAsStream("/" + actionPortOutPath), "UTF-8");
				// The "\\A" delimiter matches only at the start of input, so next() returns the
				// whole resource as one token; it is read once and reused for every file.
				String actionPortOutText = scanner.useDelimiter("\\A").next();
		scanner.close();
		
		
		try {
		for (String file : listOfPaths) {
			System.out.println(file);

			File absFilePath = new File(sourceFolderPath + File.separator + file);
				FileInputStream fis = new FileInputStream(absFilePath);
				byte[] data = new byte[(int) absFilePath.length()];
				fis.read(data);
				fis.close();

				String str = new String(data, "UTF-8");
				String originalStr = str;
				
				int index = str.indexOf("{");
				String firstPart = str.substring(0, index+1);
				String secondPart = str.substring(index+1);
				str = firstPart+"\n"+"private WebDriver driver;\n"+secondPart;
				
				
				// the import position is taken from the file as read
				index = originalStr.indexOf(";");
				// Reusing the original index works only while the first ';' comes before the first
				// '{', because then the text ahead of it is unchanged by the field insertion.
				firstPart = str.substring(0, index+1);
				secondPart = str.substring(index+1);
				str = firstPart+"\n"+"import org.openqa.selenium.By;\r\n" + 
						"import org.openqa.selenium.WebDriver;\r\n" + 
						"import org.openqa.selenium.WebElement;\r\n"+secondPart;
			
				 
				 // Everything from the first "void test" on is the step text; it is later swapped
				 // whole for the converted steps. A file without it holds no steps and is skipped.
				 index = str.indexOf("void test");
				 if (index < 0) continue;
				 String oldStr = str.substring(index);
				 
				int stepCount = 0;
				StringBuilder elements = new StringBuilder();
				int elementCount = 1;
				// Splitting at "find(" makes each chunk begin with the rest of that call, e.g.
				// ").id("user_email").type("abc");" followed by any code up to the next find.
				for (String chunk : oldStr.split("find\\(")) {
					if(chunk!= null && chunk.trim().isEmpty() == false) {
						// The statement runs from after the first ")." through the first ");", so
						// the example chunk gives id("user_email").type("abc"); and a chunk with
						// neither marker gives an empty statement.
						String statement = chunk.substring(chunk.indexOf(").")+2, chunk.indexOf(");")+2);
						if(statement!= null && statement.isEmpty()==false) {
							System.out.println(statement);
							if(statement.contains("open(") && statement.contains("url(")){
								elements.append("this.driver.get("+statement.substring(statement.indexOf("open(")+5, statement.indexOf(");"))+");\n");
							} else if(statement.contains("captureScreen")) {
								
							} else {
							
							// Splitting at ")." separates the locator call, the action and, for
							// page lookups, the alias call, so the example gives actionCall
							// type("abc");.
							String[] findCxMethods = statement.split("\\)\\.");
							String actionCall =findCxMethods[findCxMethods.length-1];
							
							List<String> locators = new ArrayList<String>();
							String locatorStr =  findCxMethods[0];
							String secondElemAlias =  findCxMethods.length>1 ? findCxMethods[1]:"";
							String locatorType = locatorStr.substring(0, locatorStr.indexOf("(")).trim();
							// The value starts two characters past the locator type, skipping
							// '("', and ends before the last double quote, so id("user_email"
							// becomes user_email.
							locatorStr = locatorStr.substring(locatorStr.indexOf(locatorType)+locatorType.length()+2, locatorStr.lastIndexOf("\"")).replaceAll("\\\"","'");
							
							if(findCxMethods.length>0 && locatorType.equalsIgnoreCase("id")) {
								locators.add("id="+locatorStr) ;
							} else if(findCxMethods.length>0 && locatorType.equalsIgnoreCase("xpath")) {
								locators.add("xpath="+locatorStr) ;
							} else if(findCxMethods.length>0 && locatorType.equalsIgnoreCase("name")) {
								locators.add("name="+locatorStr) ;
							} else if(findCxMethods.length>0 && locatorType.equalsIgnoreCase("css")) {
								locators.add("css="+locatorStr) ;
							} else if(findCxMethods.length>0 && locatorType.equalsIgnoreCase("all")) {
								// The arguments of all(...) are candidate locators split at
								// commas: all("id=a","name=b" gives 'id=a' and 'name=b', and the
								// quotes are stripped further down.
								String allLoopLocatorStr = findCxMethods[0].substring(findCxMethods[0].indexOf("all(")+4).replaceAll("\\\"","'");
								Collections.addAll(locators, allLoopLocatorStr.split("\\,"));
							} else if(findCxMethods.length>1 && findCxMethods[0].contains("page") && findCxMethods[1].contains("alias")) {
								String pageName = findCxMethods[0];
								pageName = pageName.substring(pageName.indexOf("\"", pageName.indexOf("page"))+1, pageName.lastIndexOf("\""));
								pageName = pageName.trim();
								String projectId = "A0147";
								// The client's target URL is set to this page's endpoint before
								// getPage is called; the project id is fixed.
								client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+ 
										"/pageobjects/application/" + projectId+ "/page/"+pageName);
								PageDto page = client.getPage();
								if(page != null) {
										
										String elementAlias = secondElemAlias.substring(secondElemAlias.indexOf("\"", secondElemAlias.indexOf("alias"))+1, secondElemAlias.lastIndexOf("\""));
										
										for (CxElementDto cxElement : page.getElements()) {
											if (cxElement.getAlias().equalsIgnoreCase(elementAlias)) {
												
												for (CxLocatorDto cxLocator : cxElement.getLocators()) {
													// Each element whose alias matches, ignoring case,
													// adds every one of its locators as lowercase
													// type=value.
													locators.add(cxLocator.getType().name().toLowerCase()+"="+cxLocator.getValue().replaceAll("\\\"","'")) ;
												}
												
											}
										}
								}
							}
							
							// locatorIndex counts this step's locators, while elementCount keeps
							// growing so every candidate gets its own variable name.
							int locatorIndex = 0;
							for(String locator:locators) {
								locator = locator !=null && locator.contains("\"") ? locator.substring(locator.indexOf("\"")+1, locator.lastIndexOf("\"")): (locator != null && locator.trim().startsWith("'") ? locator.substring(locator.indexOf("'")+1, locator.lastIndexOf("'")) : locator);
								Map<String,String>  locatorMap = getLocatorFromExpression(locator);
								String mapKey = locatorMap.keySet().iterator().next();
								// The map key becomes the By method name, so {id=user_email} turns
								// into id("user_email" for the findElement call.
								locatorStr = mapKey+"(\""+locatorMap.get(mapKey)+"\"";
							
							// alternative locators are written as commented-out lines
							if(locatorIndex>0) {
								
								elements.append("//WebElement element"+elementCount+" = this.driver.findElement(By."+locatorStr+"));\n");
								if(actionCall.contains("type") || actionCall.contains("click")) {
									// type becomes sendKeys and clickAndWait becomes a plain
									// click(); any other click action is copied as written.
									elements.append("//element"+elementCount+"."+(actionCall.contains("type")? actionCall.replace("type", "sendKeys"): actionCall.contains("clickAndWait") ?"click();": actionCall)+"\n");
								}
								
							}else {
							elements.append("WebElement element"+elementCount+" = this.driver.findElement(By."+locatorStr+"));\n");
							
							
							if(actionCall.contains("type") || actionCall.contains("click")) {
								elements.append("element"+elementCount+"."+(actionCall.contains("type") ? actionCall.replace("type", "sendKeys"): actionCall.contains("clickAndWait") ?"click();": actionCall)+"\n");
							} else {
								// Other actions are copied from the action text: the body from the
								// '{' after the name's first occurrence to the next "public" or the
								// text's end, minus its last '}' and the character before it.
								String customMethodName =  actionCall.substring(0,actionCall.indexOf("("));
								int startIndex = actionPortOutText.indexOf(customMethodName);
								startIndex = actionPortOutText.indexOf("{",startIndex)+1;
								int endIndex = actionPortOutText.indexOf("public",startIndex);
								if(endIndex < 0) endIndex = actionPortOutText.length();
								
								String matched = actionPortOutText.substring(startIndex, endIndex).trim();
								matched = matched.substring(0, matched.lastIndexOf("}")-1);
								// Each "element" in the copied body is renamed to this step's
								// variable, and text_to_be_replaced becomes the text between the
								// action's parentheses, e.g. "Male" for selectByText("Male");.
								matched = matched.replaceAll("element", "element"+elementCount);
								matched = matched.replace("text_to_be_replaced", actionCall.substring(actionCall.indexOf("(")+1, actionCall.indexOf(")")));
								
								elements.append(matched);
							}
							}
							elementCount++;
							locatorIndex++;
							}
							
							stepCount++;
							} 
							
							try {
								// Code that follows the statement in the same chunk is kept after
								// the generated lines; an exception here is ignored.
								String leftOutStep = chunk.substring(chunk.indexOf(statement)+statement.length());
								if(leftOutStep!= null && leftOutStep.trim().isEmpty() == false) {
									elements.append(leftOutStep+"\n");
								}
							} catch (Exception e) {
							}
						} else {
							// A chunk without a find chain, such as the text before the first
							// find, is copied whole.
							elements.append(chunk).append("\n\n");
						}
					}
				}
				elements.append("\n");
					String convertedSteps = elements.toString();
		System.out.println("\n\n\n\n\n\n\n");
		String updatedStr = str.replace("extends CxTest", "");
		updatedStr = updatedStr.replace("TYPE type", "WebDriver driver");
		updatedStr = updatedStr.replace("super(TYPE.WEB)", "this.driver = driver");
		// oldStr is looked up after the three earlier replacements, so the steps are swapped only
		// if those left the text from "void test" on untouched.
		updatedStr = updatedStr.replace(oldStr, convertedSteps);
		updatedStr = updatedStr.replace("@Override", "");
		updatedStr = updatedStr.replace("import com.tcs.cx.servicepanel.api.CxTest;", "");
		
		
		String cxStepVar="";
		// Splitting at ';' removes every semicolon; each kept piece gets one back unless it ends
		// with '{' or '}'.
		StringBuilder sb = new StringBuilder();
		// drop the CxStep bookkeeping from every statement
		for(String line: updatedStr.split(";")) {
		
			if(line.contains("CxStep") && line.contains("CxStep()")) {
				// The step variable is the name between the first "CxStep " and '=' in a new
				// CxStep() statement, and it then applies to all later statements.
				cxStepVar = line.substring(line.indexOf("CxStep")+7,line.indexOf("="));
				cxStepVar = cxStepVar.trim();
				while( cxStepVar.contains("CxStep")) {
					cxStepVar = cxStepVar.substring(cxStepVar.indexOf("CxStep")+7);
					cxStepVar = cxStepVar.trim();
				}
			}
			
			
			String tobeAdded = "";
			if(line.contains("CxStep") && line.contains("CxStep()") && line.substring(line.indexOf("CxStep"), line.indexOf("CxStep()")).contains("CxStep")) {
				String tmpStr = line.substring(0,line.indexOf("CxStep")+6);
				// The greedy pattern spans from one CxStep to the last and $2 keeps no
				// parentheses, so "CxStep x = new CxStep()" becomes "CxStepCxStep()", which the
				// replace removes.
				tobeAdded =tmpStr + line.substring(line.indexOf("CxStep")+6).replaceAll("(CxStep)[^&]*(CxStep())", "$1$2").replace("CxStepCxStep()", "");
			}else {
				 tobeAdded = line.replaceAll("(CxStep)[^&]*(CxStep())", "$1$2").replace("CxStepCxStep()", "");
			}	
			// Statements that start with the step variable are dropped, and statements that use it
			// later are cut before its first occurrence; updateSteps calls get the same treatment.
			tobeAdded=tobeAdded.replaceAll("return "+cxStepVar, "");
			boolean isTobeAdded = true;
			if(cxStepVar.trim().isEmpty() == false && tobeAdded.trim().startsWith(cxStepVar)) {
				isTobeAdded = false;
			}else if(cxStepVar.trim().isEmpty() == false && tobeAdded.contains(cxStepVar)) {
				tobeAdded =  tobeAdded.substring(0,tobeAdded.indexOf(cxStepVar));
			}
			
			if( tobeAdded.contains("updateSteps")) {
				if( tobeAdded.trim().startsWith("updateSteps")) {
					isTobeAdded = false;
				}else {
					tobeAdded =  tobeAdded.substring(0,tobeAdded.indexOf("updateSteps"));
				}
			}
			
			if( tobeAdded.contains("CxStep") && tobeAdded.contains("=")) {
				if( tobeAdded.trim().startsWith("CxStep")) {
					tobeAdded = "\n"+tobeAdded.substring(tobeAdded.indexOf("=")+1);
				}else {
					String tmpStr = tobeAdded.substring(0,tobeAdded.indexOf("CxStep"));
					tobeAdded = tmpStr+"\n"+tobeAdded.substring(tobeAdded.indexOf("=")+1);
				}
			}
			if(isTobeAdded)
			sb.append(tobeAdded);
			
			if(isTobeAdded && !tobeAdded.trim().endsWith("}") && !tobeAdded.trim().endsWith("{"))
			sb.append(";");
		}
		
		System.out.println(sb.toString());
		 
		    try (BufferedWriter out = Files.newWriter(new File(projectPath+File.separator + file), StandardCharsets.UTF_8)) {
		      // getServer().driver is replaced before getServer(), or it would end up as
		      // driver.driver; the last rule renames every remaining "server", even inside longer
		      // words.
		      out.write(sb.toString().replaceAll("getServer\\(\\)\\.driver", "driver")
		    		  .replaceAll("getServer\\(\\)", "driver")
		    		  .replace("import com.tcs.cx.servicepanel.api.model.CxStep;", "")
		    		  .replace("import com.tcs.cx.servicepanel.api.util.ProjectConstants.STATUS;", "")
		    		  .replace("import com.tcs.cx.servicepanel.api.util.WebDriverServer;", "")
		    		  .replaceAll("WebDriverServer", "WebDriver")
		    		  .replaceAll("server", "driver"));
		      out.flush();
		    } catch (IOException e) {
		      e.printStackTrace();
		    }

		}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	
	/**
	 * Maps "type=value" to the By method name and the value; text starting with "//" is a whole
	 * XPath, and splitting at the first '=' turns css=a[b=c] into cssSelector -> a[b=c].
	 */
	public static Map<String , String> getLocatorFromExpression(String locator) {
		Map<String, String> identificationMap = new HashMap<String, String>();
		
		if(! locator.startsWith("//")) {
			String[] loc = locator.split("=", 2);
			switch(loc[0]) {
			
			case "id":
				identificationMap.put("id", loc[1]);
				break;
				
			case "name":
				identificationMap.put("name", loc[1]);
				break;
				
			case "link":
				identificationMap.put("linkText", loc[1]);
				break;
				
			case "xpath":
				identificationMap.put("xpath", loc[1]);
				break;
				
			case "css":
				identificationMap.put("cssSelector", loc[1]);
				break;				
			}
		} else {
			identificationMap.put("xpath", locator);
		}
		return identificationMap;
	}

}
