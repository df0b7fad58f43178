package com.tcs.cxplatform.model.performance;

/**
 * One frame of a page load video in WPTData.
 */
public class VideoFrame {

}
