/*
 * Base for element checks: a subclass's doCheck records failing check ids and, for each id,
 * messages, which callers such as the accessibility checker then read back. The id set and the
 * message map are separate, so an id can have messages without being marked failed. State builds
 * up until it is cleared, so an instance reused across elements mixes their results unless
 * clearFailedChecks runs first.
 */
package com.tcs.cx.servicepanel.api.accessibility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public abstract class Check {

    private Set<Integer> failedChecks = new HashSet<Integer>(); // Integer represents the check-id.
    /**
     * Message lists keyed by check id; a key here need not also appear in failedChecks.
     */
    private Map<Integer, List<String>> failedCheckMessages = new HashMap<Integer, List<String>>();


    public abstract boolean doCheck(WebElement element, WebDriver driver);

    protected void addFailedCheck(int checkId){
        failedChecks.add(checkId);
    }
    
    /**
     * Ids are narrowed with intValue, so a Long beyond int range wraps; for example, 4294967301
     * becomes 5.
     */
    protected void addFailedChecks(List<Long> checkIds){
        for(Long checkId : checkIds){
            failedChecks.add(checkId.intValue());
        }
    }

    /**
     * A message already stored for the id is skipped, so repeated failures keep one copy.
     */
    protected void addFailedCheckMessage(int checkId, String message){
        List<String> messages = failedCheckMessages.get(checkId);
        if(messages == null){
            messages = new ArrayList<String>();
            messages.add(message);
            failedCheckMessages.put(checkId, messages);
        } else {
            if(!messages.contains(message)){
                messages.add(message);
            }
        }
    }
    
    /**
     * Unlike addFailedCheckMessage, nothing is filtered here, so repeated messages are all
     * appended.
     */
    protected void addFailedCheckMessages(int checkId, List<String> newMessages){
        List<String> messages = failedCheckMessages.get(checkId);
        if(messages == null){
        	messages = new ArrayList<String>();
        	messages.addAll(newMessages);
        	failedCheckMessages.put(checkId, messages);
        }else{
        	messages.addAll(newMessages);
        }
        
    }

    /**
     * True as soon as any id is recorded, whatever the message map holds.
     */
    protected boolean checkpointFailed() {
        if (failedChecks.size() > 0){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the live set rather than a copy, so callers see later additions and clears.
     */
    public Set<Integer> getFailedChecks() {
        return failedChecks;
    }
    
    public Map<Integer,List<String>> getFailedCheckMessages(){
        return failedCheckMessages;
    }

    public void clearFailedChecks(){
        failedChecks.clear();
    	failedCheckMessages.clear();
    }
    
    /**
     * Only the messages go; the recorded ids stay, so checkpointFailed still returns true.
     */
    public void clearFailedCheckMessages(){
        failedCheckMessages.clear();
    }

}
