/*
 * Event carrying an integer refresh type, with AddMemerDataRefresh as the one type the class
 * defines.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

public class BackRefreshPageEvent {
	public static final int AddMemerDataRefresh = 0x001;

	public int getRefreshType() {
		return refreshType;
	}

	public void setRefreshType(int refreshType) {
		this.refreshType = refreshType;
	}

	private int refreshType;

	public BackRefreshPageEvent(int refreshType) {
		super();
		this.refreshType = refreshType;
	}

}
