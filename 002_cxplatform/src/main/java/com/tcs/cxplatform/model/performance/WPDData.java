package com.tcs.cxplatform.model.performance;

/**
 * The data part of a WPDReposne.
 */
public class WPDData {

}
