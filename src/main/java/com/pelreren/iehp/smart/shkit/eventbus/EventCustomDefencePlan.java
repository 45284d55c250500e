/*
 * Immutable event carrying one message string.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

public class EventCustomDefencePlan {
	private String msg;

	public EventCustomDefencePlan(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
