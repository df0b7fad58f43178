/*
 * Parses command-line arguments of the form name=value into a map keyed by RUNNERPARAM, plus a
 * list of page aliases taken from the MODE value. Callers build it with the argument array, call
 * resolve, then read values through get and getPages; before resolve both return nothing.
 */
package com.tcs.cx.servicepanel.api.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/***
 * The class of resolving arguments given in command line. 
 * Also stores the argumets and access which can be accessed using get method.
 */
public class ArgumentResolver
{	
	private static final Logger logger = Logger.getLogger(ArgumentResolver.class.getName());
	public enum RUNNERPARAM {SCENARIOID ,BROWSER ,DATA ,INDEX ,TOLERANCE ,MODE ,SCREENSHOT};
	private String[] args;
	 /**
	  * Values keep their parsed types: Integer for INDEX and TOLERANCE, Boolean for SCREENSHOT, a
	  * RUN constant for MODE, and String otherwise.
	  */
	 private  Map<RUNNERPARAM, Object> argMap =null;
	 private List<String> pages;	 
	 
	 public ArgumentResolver(String[] args )
	 {
		 this.args = args;
		 argMap=new HashMap<RUNNERPARAM, Object>();
		 pages=new ArrayList<String>();
	 }
	
	/** Gets the parameter by key.
	 * 
	 * @param param the RUNNERPARAMs
	 * @return parameter's value
	 */
	public String get( RUNNERPARAM param)
		{
	         try
	         {
	        	// For an absent key, toString is called on null and throws, which is caught so the
	        	// method returns null.
	        	return argMap.get(param).toString(); 
	         }
	         catch(Exception e)
	         		{
	        		   return null;
	         		}   
		}
	
	/**
	 * Resolves argument names and values separated by equals sign [argname=argValue]
	 *    
	 */
	public void resolve()
		{
			for(int i=0;i<args.length;i++)
				{
					 // Only the text between the first and second '=' becomes the value, and an
					 // argument without '=' throws ArrayIndexOutOfBoundsException; names match
					 // case-insensitively, but an unknown name makes valueOf throw.
					 String[] argument = args[i].split("=");
		  			  String argName=argument[0].toUpperCase();
		  			  String argValue =argument[1];
		  			  
		  			  switch(RUNNERPARAM.valueOf(argName))
	  			  		{
		  			  		case SCENARIOID:			  					
		  			  					argMap.put(RUNNERPARAM.SCENARIOID, argValue);
		  			  					break;
		  			  		case BROWSER:
		  			  					argMap.put(RUNNERPARAM.BROWSER, argValue.toUpperCase());	
		  			  					break;			  						
		  			  		case DATA:
		  			  						if(argValue.contains("["))
		  			  						{
		  			  							// For data=users[2], DATA becomes users and INDEX
		  			  							// becomes the Integer 2.
		  			  							argMap.put(RUNNERPARAM.DATA, argValue.split("\\[")[0]);
		  			  							String index=	argValue.split("\\[")[1].replace("]", "");	  			  							
		  			  							argMap.put(RUNNERPARAM.INDEX, Integer.parseInt(index));
		  			  						}	 
		  			  						else
		  			  							argMap.put(RUNNERPARAM.DATA, argValue);
		  			  						break;
		  			  		case TOLERANCE:
		  			  									argMap.put(RUNNERPARAM.TOLERANCE, Integer.parseInt(argValue));
		  			  									break;	
		  			  					
		  			  		case MODE:
		  			  						String mode ="";
		  			  						if(argValue.contains("["))
		  			  						{
		  			  							// For mode=page[home,login], home and login are
		  			  							// appended to pages, and the String put here is
		  			  							// replaced below by RUN.valueOf("PAGE").
		  			  							mode = argValue.split("\\[")[0];
		  			  							argMap.put(RUNNERPARAM.MODE, mode.toUpperCase());
		  			  							
		  			  							String pagealias = argValue.split("\\[")[1].replace("]", "");
		  			  							String[] aliases = pagealias.split(",");
		  			  							for(int j=0;j<aliases.length;j++)  		
		  			  									{
		  			  										pages.add(aliases[j]);	  			  													
		  			  									}	  			  							
		  			  						}	 
		  			  						else  	
		  			  							{
		  			  								mode = argValue.toUpperCase();		  			  									
		  			  							}
		  			  						argMap.put(RUNNERPARAM.MODE, ProjectConstants.RUN.valueOf(mode.toUpperCase()));
		  			  						break;
		  			  					
		  			  		case SCREENSHOT:
		  			  					// Boolean.parseBoolean ignores case, so only true in any
		  			  					// case gives true; any other text gives false.
		  			  					argMap.put(RUNNERPARAM.SCREENSHOT,Boolean.parseBoolean(argValue.toUpperCase()));
		  			  					break;
		  			  					 
		  			  		default:
		    	    			    break;
	  			  		}
				}			
	   }
	
	/**Aliases of pages converted into an array of String
	 * 
	 * @return array of Page alias received from argument
	 */
	public String[] getPages()
	{
		return pages.toArray(new String[pages.size()]);		
	}
}
