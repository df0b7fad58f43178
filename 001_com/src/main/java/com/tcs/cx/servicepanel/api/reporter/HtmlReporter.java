package com.tcs.cx.servicepanel.api.reporter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tcs.cx.servicepanel.api.CxTestResult;
import com.tcs.cx.servicepanel.api.util.CommonUtil;
import com.tcs.cxplatform.model.compatibility.Browser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/***
 * An implementation of CxReporter for generating html report for each test case
 *
 */
public class HtmlReporter extends CxReporter {
	
	private static final Logger logger = Logger.getLogger(HtmlReporter.class.getName());
	public HtmlReporter(String reportpath) {
		super(reportpath);
	}

	/**
	 * the method creates json and js file to  generate the report 
	 */
	@Override
	public void prepareReport(List<CxTestResult> results, String baseurl,String target) {
		StringBuilder jsonHolderScript = new StringBuilder("");
		ObjectMapper mapper = new ObjectMapper();
		try {
			// report.json goes to the working directory, not to reportPath. Failures are only
			// logged, and the report is still built.
			FileUtils.write(new File("report.json"), mapper.writeValueAsString(results));
		} 
		catch(JsonProcessingException e)
		{
			logger.error("JsonProcessingException : ");
		}
		catch (IOException e) {
			logger.error("IOException : ");
		}
		try {
			// The results are keyed by their target; nothing hands this method a Browser, so the
			// browser list stays empty.
			Map<String, List<CxTestResult>> data = new HashMap<String, List<CxTestResult>>();
			data.put(target, results);
			Map<Integer, Map<String, List<CxTestResult>>> dataJson = new HashMap<Integer, Map<String, List<CxTestResult>>>();
			dataJson.put(0, data);
			Map<Integer, List<Browser>> browserDetails = new HashMap<Integer, List<Browser>>();
			List<Browser> browsers = new ArrayList<Browser>();
			browserDetails.put(0, browsers);

			try {				
				// With baseurl "base" and target "chrome", jsonholder.js holds: var url ="base"; var
				// datajson= {"0":{"chrome":[...]}}; var browserDetails ={"0":[]};
				jsonHolderScript.append("var url =\"").append(baseurl).append("\"; var datajson= ").append(mapper.writeValueAsString(dataJson)).append("; var browserDetails =").append(mapper.writeValueAsString(browserDetails)).append(";");
			}
			catch(JsonProcessingException e)
			{
				logger.error("Error in Json processing in prepareReport method of HtmlReporter class");				
			}
			
			String sourceDir = "/com/tcs/cx/servicepanel/api/resources/report/";
			// When the template folder resolves to a file: URL, it is copied as a file directory;
			// otherwise (inside a jar) copying falls back to CommonUtil.Copy with the classpath path.
			if(this.getClass().getResource(sourceDir) != null && "file".equals(this.getClass().getResource(sourceDir).getProtocol()))
			{
				File mainsource = new File(this.getClass().getResource(sourceDir).getFile());
				try {
					FileUtils.copyDirectory(mainsource, new File(reportPath));
				} catch (IOException e) {					
					logger.error("IOException in copyDirectory");					
				}
			}
			else
			{				
				CommonUtil commonUtil= new CommonUtil();
				commonUtil.Copy(sourceDir,reportPath);
			}	
						
			// Files.write does not create directories, so this relies on the copied template
			// supplying the js folder; if it is missing, the IOException is only logged.
			String jsonHolderJsFilepath =new File(reportPath + File.separator + "js" + File.separator + "jsonholder.js").getAbsolutePath();
			// getBytes uses the platform default charset.
			Files.write(Paths.get(jsonHolderJsFilepath), jsonHolderScript.toString().getBytes());
		} 
			catch (IOException e) 
			{
				logger.error("IOException in prepareReport method of HtmlReporter class");				
			}
	}	
}
