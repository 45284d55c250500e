/*
 * Serializable record of one period's step count, which defaults to 0, and its time label; it
 * travels as an intent extra list and is stored as JSON by ListDataSave.
 */
package com.pelreren.client3.bracelet.model;

import java.io.Serializable;

/**
 * 一个阶段的步数的实截类
 */
public class KyeRuningAndTime implements Serializable{
	private int runStep=0;
	private String time;
	public int getRunStep() {
		return runStep;
	}
	public void setRunStep(int runStep) {
		this.runStep = runStep;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
