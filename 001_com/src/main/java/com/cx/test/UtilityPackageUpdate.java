/*
 * Converts Finder-based test scripts in a fixed utility source folder into plain Selenium
 * WebDriver code. Each file is stripped of framework imports, renamed from server to driver and
 * split at semicolons. Statements without a finder call are copied, minus CxStep declarations,
 * lines using the step variable and returns, while each finder call becomes findElement plus
 * action code. Locators come from the call itself, from an all(...) list, or from the page-object
 * service for page/alias calls. Actions other than type and click are filled from method bodies in
 * the CxActionPortOut.txt template, which is read once before the loop.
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
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

public class UtilityPackageUpdate {
	

	public static void main(String[] args) {
		
		// The service base URL is read from the properties when page aliases are resolved.
		new ConfigReader().loadProperties();
		String projectPath = "D:\\CxPlatform\\workspace_mvp2_updated\\test";
		String testFolderPath = "\\src\\main\\java\\com\\cx\\utility";
		File folder = new File(projectPath+testFolderPath);
		String[] fileNames =folder.list();
		// File.list returns null when the path is not a directory or cannot be read, so there is
		// nothing to convert.
		if(fileNames == null) {
			System.err.println(folder + " is not a folder");
			return;
		}

	    try {
			CxClient client = new CxClient();
			Scanner sc = new Scanner(ReflectionTest.class.getResourceAsStream("/com/cx/test/CxActionPortOut.txt"),"UTF-8");
			String text = sc.useDelimiter("\\A").next();
			sc.close();
	    // Rewrite each Finder-based script into plain Selenium WebDriver code
	    for (String file : fileNames) {
	      System.out.println(file);
	      
	      File absoluteFile = new File(projectPath+testFolderPath + File.separator + file);
	      FileInputStream fis = new FileInputStream(absoluteFile);
	      byte [] data = new byte[(int) absoluteFile.length()];
	      fis.read(data);
	      fis.close();
	      String originalScript = new String(data, "UTF-8");
	      // server.driver is replaced before server, so that server.driver becomes driver rather
	      // than driver.driver.
	      originalScript = originalScript.replace("import com.tcs.cx.servicepanel.api.model.CxStep;", "").replace("import com.tcs.cx.servicepanel.api.util.WebDriverServer;", "").replaceAll("import com.tcs.cx.servicepanel.api.Finder;","").replaceAll("WebDriverServer", "WebDriver").replaceAll("server.driver", "driver").replaceAll("server", "driver").replaceAll("public CxStep", "public void");
	      StringBuilder sb = new StringBuilder();
	      String steps[] = originalScript.split(";");
	      // Reset for each file; every locator increments it, so WebElement variable names stay
	      // unique within one output file.
	      int elementCount = 1;
	      String varName = "";
	      for (String s : steps) {
	    	  if(s == null || s.trim().isEmpty() || !s.contains("finder.")) {
	    		  if(s.contains("CxStep") && s.contains("CxStep()")) {
	    			  varName = s.substring(s.indexOf("CxStep")+7, s.indexOf("=")).trim();
	    		  }
	    		  
	    		  // The greedy match turns CxStep step = new CxStep() into CxStepCxStep(), which
	    		  // the literal replace then removes, leaving the declaration empty.
	    		  String statementToBeAdded = s.replaceAll("(CxStep)[^&]*(CxStep())", "$1$2").replace("CxStepCxStep()", "");
	    		  // Statements that mention the recorded step variable as a whole word are dropped
	    		  // as well as return statements.
	    		  if(!statementToBeAdded.matches("(?s).*\\breturn\\b.*") && (varName.isEmpty() || !statementToBeAdded.matches("(?s).*\\b" + Pattern.quote(varName) + "\\b.*"))) {//eliminate return step
	    			  sb.append(statementToBeAdded);
	    	
	    			  // split removed the semicolon; it is restored except after text ending in a
	    			  // brace, such as a method header or the end of a block.
	    			  if(!statementToBeAdded.trim().endsWith("}") && !statementToBeAdded.trim().endsWith("{")) {
	    				  sb.append(";"); 
	    			  }
	    		  }
	    	  }else {
	    		  sb.append("\n");
		    	  s= s+";";
		    	  // For finder.id("q").type("x") plus the re-added semicolon this yields
		    	  // id("q").type("x"); and it ends at the first ");" in the statement.
		    	  String formattedStep =  s.substring(s.indexOf("finder.")+7, s.indexOf(");")+2);
		    	  if(formattedStep != null && !formattedStep.isEmpty()) {
		    		  System.out.println(formattedStep); 
		    		  String[] segments; 
		    		  String locatorKey;
		    		  if(!(formattedStep.contains("open(") && formattedStep.contains("url("))) {
		    			  // For id("q").type("x"); segments is [id("q", type("x");]. Segments between
		    			  // the first and last are ignored as commands.
		    			  segments = formattedStep.split("\\)\\.");
		    			  String command =  segments[segments.length-1];
		    	    		
		    	    		List<String> locators = new ArrayList<>();
		    	    		locatorKey = segments[0].substring(0, segments[0].indexOf("(")).trim();
		    	    		// For the segment id("q" the key is id and the value runs from after
		    	    		// id(" to the last quote, giving q; inner double quotes become
		    	    		// apostrophes.
		    	    		String locatorValue = segments[0].substring(segments[0].indexOf(locatorKey)+locatorKey.length()+2, segments[0].lastIndexOf("\"")).replaceAll("\\\"", "'");
		    	    		
		    	    		if(segments.length > 0 && locatorKey.equalsIgnoreCase("id")) {
		    	    			locators.add("id="+locatorValue);
		    	    		}else if(segments.length > 0 && locatorKey.equalsIgnoreCase("xpath")) {
		    	    			locators.add("xpath="+locatorValue);
		    	    		}else if(segments.length > 0 && locatorKey.equalsIgnoreCase("name")) {
		    	    			locators.add("name="+locatorValue);
		    	    		}else if(segments.length > 0 && locatorKey.equalsIgnoreCase("css")) {
		    	    			locators.add("css="+locatorValue);
		    	    		}else if(segments.length > 0 && locatorKey.equalsIgnoreCase("all")) {
		    	    			// all("a","name=q" yields 'a' and 'name=q', each kept with its
		    	    			// apostrophes until they are stripped in the loop below.
		    	    			Collections.addAll(locators, segments[0].substring(segments[0].indexOf("all(")+4).replaceAll("\\\"", "'").split("\\,"));
		    	    		}
		    	    		else if(segments.length > 1 && segments[0].contains("page") && segments[1].contains("alias")) {
		    		    		String pageName = segments[0];
		    		    		// For page("Login" the name is the text between the first quote
		    		    		// after page and the last quote, which is Login.
		    		    		String finalPageName = pageName.substring(pageName.indexOf("\"", pageName.indexOf("page"))+1, pageName.lastIndexOf("\"")).trim();
		    		    		client.setTargetUrl(ConfigReader.globalProps.get("serviceBaseUrl")+"/pageobjects/application/"+"A0147"+"/page/"+finalPageName);
		    		    		PageDto dto = client.getPage();
		    		    		if(dto!=null) {
		    		    		String aliasName = segments[1];
		    		    		List<CxElementDto> eleList = dto.getElements();
			    		    	for(CxElementDto element : eleList) {
			    		    		// Aliases compare case-insensitively, and every locator of
			    		    		// each matching element is added as its lowercased type, an
			    		    		// equals sign and its value.
			    		    		if(element.getAlias().equalsIgnoreCase(aliasName.substring(aliasName.indexOf("\"", aliasName.indexOf("alias"))+1, aliasName.lastIndexOf("\"")))) {
			    		    			for(CxLocatorDto locator : element.getLocators()) {
				    		    			locators.add(locator.getType().name().toLowerCase()+"="+locator.getValue().replaceAll("\\\"", "'"));
				    		    		}
			    		    		}
			    		    		
			    		    	}
		    		    		} 
		    	    		}
		    	    		int locatorIndex =0;
		    	    		for(String locator : locators) {
			    	    		
			    	    		// Surrounding double quotes or apostrophes are stripped before
			    	    		// parsing, so 'name=q' is passed on as name=q.
			    	    		Map<String, String> locMap = ReflectionTest.getLocatorFromExpression(locator != null && locator.contains("\"")? locator.substring(locator.indexOf("\"")+1, locator.lastIndexOf("\"")):(locator != null && locator.trim().startsWith("'") ? locator.substring(locator.indexOf("'")+1, locator.lastIndexOf("'")):locator));
			    	    		String key = locMap.keySet().iterator().next();
			    	    		String findElementQuery = key+"(\""+locMap.get(key)+"\"";
			    	    		
			    	    		// Only the first locator yields live code; later ones are written
			    	    		// as commented-out alternatives, with an action line only for type
			    	    		// or click commands.
			    	    		if(locatorIndex > 0) {
			    	    			sb.append("//WebElement element"+elementCount+" = this.driver.findElement(By."+findElementQuery+"));\n");
			    	    			if(command.contains("type") || command.contains("click") ) 
							    		sb.append("//element"+elementCount+"."+(command.contains("type") ? command.replace("type", "sendKeys") : (command.contains("clickAndWait") ? "click();" : command))+"\n");  
			    	    			
			    	    		}else {
			    	    			sb.append("WebElement element"+elementCount+" = this.driver.findElement(By."+findElementQuery+"));\n");
				    	    		if(!(command.contains("type") || command.contains("click") ) ) {
				    	    			// For check("a"); the method name is check, and its body
				    	    			// is taken from the first place that name occurs in the
				    	    			// template text.
				    	    			String actionMethod = command.substring(0, command.indexOf("("));
				    	    			
				    	    			int index = text.indexOf(actionMethod);
				    	    			// The body runs from the first "{" after the method name
				    	    			// to the next "public" or the text's end. Its last brace
				    	    			// is cut, "element" gets numbered and the placeholder
				    	    			// takes the command argument.
				    	    			int curlyBraceIndex =  text.indexOf("{",index)+1;
				    	    			int methodEndIndex =  text.indexOf("public",curlyBraceIndex);
				    	    			if(methodEndIndex < 0) methodEndIndex = text.length();
					    	    		String partialMethodContent =   text.substring(curlyBraceIndex,methodEndIndex).trim();
					    	    		sb.append(partialMethodContent.substring(0,partialMethodContent.lastIndexOf("}")-1).replaceAll("element", "element"+elementCount).replace("text_to_be_replaced", command.substring(command.indexOf("(")+1, command.indexOf(")"))));
					    	    	}else {
					    	    		// type("x"); becomes sendKeys("x");, clickAndWait(1000L);
					    	    		// becomes click(); and click(); is kept as it is.
					    	    		sb.append("element"+elementCount+"."+(command.contains("type") ? (command.replace("type", "sendKeys")) : (  command.contains("clickAndWait") ? "click();" : command))+"\n"); 
							    	}
			    	    		}
			    	    		
			    	    		elementCount++;
			    	    		locatorIndex++;
		    	    		}
		    	      }else {
		    	    	  	sb.append("this.driver.get("+formattedStep.substring(formattedStep.indexOf("open(")+5,formattedStep.indexOf(");"))+");\n");
		    	      }
		    		  
		    		try {	  
			    		// Text after the converted call within the same statement is appended; any
			    		// exception here is ignored and that remainder is dropped.
			    		String leftOutStepContent = s.substring(
								s.indexOf(formattedStep) + formattedStep.length());
			    		if(leftOutStepContent != null && !leftOutStepContent.trim().isEmpty()) {
			  			sb.append(leftOutStepContent+"\n");
		    		}
		    		}catch(Exception e) {
		    			
		    		}  
		    	  }else {
		    		  sb.append(s+"\n\n");
		    	  }
	    	  }
	    	  
	      	} 
		  // Removes the Finder parameter from method signatures, together with its trailing comma
		  // when one follows.
		  String formattedScript = sb.toString().replaceAll("Finder finder,",
				"").replaceAll("Finder finder","");
		int firstSemicolonIndex = formattedScript.indexOf(";");
		// Searching from firstSemicolonIndex finds that same semicolon, so the Selenium imports go
		// right after the first statement, normally the package declaration.
		formattedScript = formattedScript.substring(0, formattedScript.indexOf(";",firstSemicolonIndex)+1) + 
				"\nimport org.openqa.selenium.By;\r\n" + 
				"import org.openqa.selenium.WebDriver;\r\n" + 
				"import org.openqa.selenium.WebElement;\r\n" + 
				formattedScript.substring(formattedScript.indexOf(";",firstSemicolonIndex)+1);
	      
	      // Output goes to projectPath under the source's file name, not back into the utility
	      // folder it was read from; a write failure skips only that file.
	      try (BufferedWriter writer = Files.newWriter(new File(projectPath + File.separator + file), StandardCharsets.UTF_8)) {
	          writer.write(formattedScript);

		     writer.flush();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	    
	    
	} catch (IOException e) {
	    // A read failure ends the whole run, so any remaining files are not converted.
	    e.printStackTrace();
	}
	}
}
