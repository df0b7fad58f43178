/*
 * Holds a storage location as three strings: a base bucket, a folder inside it and a region. There
 * is no no-argument constructor, so every instance starts with all three values passed in, and any
 * of them may later be replaced through the setters.
 */
package com.tcs.cxplatform.model;

public class Bucket {
	private String baseBucket;
	private String bucketFolder;
	private String region;

	public String getBaseBucket() {
		return baseBucket;
	}

	public void setBaseBucket(String baseBucket) {
		this.baseBucket = baseBucket;
	}

	public String getBucketFolder() {
		return bucketFolder;
	}

	public void setBucketFolder(String bucketFolder) {
		this.bucketFolder = bucketFolder;
	}

	public Bucket(String baseBucket, String bucketFolder, String region) {
		super();
		this.baseBucket = baseBucket;
		this.bucketFolder = bucketFolder;
		this.region = region;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

}
