/*
 * Loads the page list from a JSON file whose path is the repository path, mapping a top-level JSON
 * array into PageDto objects with Jackson.
 */
package com.tcs.cx.servicepanel.api.repository;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tcs.cx.servicepanel.api.model.PageDto;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

/***
 * An implementation of cxRepository for reading test automation scripts from json file.
 *
 */
public class JsonRepository extends CxRepository {
	
	private static final Logger logger = Logger.getLogger(JsonRepository.class.getName());
	
	public JsonRepository(String filePath)
	{
		super(filePath);
	}

	@Override
	public List<PageDto> getPages() {
		List<PageDto> pagelist = null;
		
		ObjectMapper mapper = new ObjectMapper();
		try {
			// The anonymous TypeReference keeps the element type, so Jackson builds PageDto
			// objects rather than plain maps.
			pagelist = mapper.readValue(new File(getRepoPath()),new TypeReference<List<PageDto>>(){});
		} catch (JsonParseException e) {
			logger.error("JsonParseException occured in getPages method in jsonrepository class");
		} catch (JsonMappingException e) {
			logger.error("JsonMappingException occured in getPages method in jsonrepository class");
		} catch (IOException e) {
			logger.error("IOException occured in getPages method in jsonrepository class");
		}
		// Stays null when the file is missing or unreadable, or its content does not map to
		// PageDto, so callers must handle null.
		return pagelist;
	}
	
	
}
