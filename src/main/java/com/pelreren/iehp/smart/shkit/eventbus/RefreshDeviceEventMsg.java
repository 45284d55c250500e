/*
 * Event describing a device change, either as a name with an unbind flag or as a delete flag
 * alone. Fields the chosen constructor does not set keep their defaults of null and false. All
 * three can be changed later through setters.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

public class RefreshDeviceEventMsg {
	private String deviceName;
	private boolean unBind;
    private boolean isDelete;

	public boolean isDelete() {
		return isDelete;
	}

	public void setDelete(boolean delete) {
		isDelete = delete;
	}

	public boolean isUnBind() {
		return unBind;
	}

	public void setUnBind(boolean unBind) {
		this.unBind = unBind;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public RefreshDeviceEventMsg() {
		super();
	}

	public RefreshDeviceEventMsg(String deviceName, boolean unBind) {
		super();
		this.deviceName = deviceName;
		this.unBind = unBind;
	}

    public RefreshDeviceEventMsg(boolean isDelete) {
        this.isDelete = isDelete;
    }
}
