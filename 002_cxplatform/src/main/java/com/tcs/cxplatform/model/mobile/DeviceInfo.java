/*
 * Plain holder for a mobile device's name, manufacturer, model, version and connection type, with
 * a no-argument constructor, a full constructor and a getter and setter per field; nothing here
 * checks or derives values.
 */
package com.tcs.cxplatform.model.mobile;

public class DeviceInfo {
	private String deviceName;
	private String deviceManufacturer;
	private String deviceVersion;
	private String deviceModel;
	private String connectionType;
	
	public DeviceInfo() {
		super();
		
	}

	
	
	
	/**
	 * Takes the model before the version, unlike the field order, so callers passing positional
	 * strings must follow this parameter order.
	 */
	public DeviceInfo(String deviceName, String deviceManufacturer, String deviceModel, String deviceVersion,
			String connectionType) {
		
		this.deviceName = deviceName;
		this.deviceManufacturer = deviceManufacturer;
		this.deviceModel = deviceModel;
		this.deviceVersion = deviceVersion;
		this.connectionType = connectionType;
	}


	public String getDeviceName() {
		return deviceName;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public String getDeviceManufacturer() {
		return deviceManufacturer;
	}
	public void setDeviceManufacturer(String deviceManufacturer) {
		this.deviceManufacturer = deviceManufacturer;
	}
	public String getDeviceVersion() {
		return deviceVersion;
	}
	public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}
	public String getConnectionType() {
		return connectionType;
	}
	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}


	public String getDeviceModel() {
		return deviceModel;
	}


	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}
}
