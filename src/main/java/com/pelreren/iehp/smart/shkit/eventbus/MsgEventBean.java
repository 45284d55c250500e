/*
 * Event carrying a message plus an isRest flag. The one-argument constructor leaves isRest false.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

public class MsgEventBean {
	private String msg;
	private boolean isRest;

	public MsgEventBean(String msg) {
		super();
		this.msg = msg;
	}

	public MsgEventBean(String msg, boolean isRest) {
		super();
		this.msg = msg;
		this.isRest = isRest;
	}

	public boolean isRest() {
		return isRest;
	}

	public void setRest(boolean isRest) {
		this.isRest = isRest;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
