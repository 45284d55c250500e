/*
 * Describes one social-account authorization entry: its type, icon resource, authorization text,
 * display name, whether it is authorized and its openId. It is built only through the six-argument
 * constructor and then read or changed through accessors.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class EmpowerBean {

	/**
	 * 类型 1.微信 2.微博
	 */
	private int type;
	/**
	 * 图标
	 */
	private int icon;
	/**
	 * 授权
	 */
	private String empower;
	/**
	 * 名称
	 */
	private String empowerName;
	/**
	 * 添加授权
	 */
	private boolean isEmpower;

	/**
	 * openId
	 */
	private String openId;
	
	

	/**
	 * The only constructor, so every field must be supplied up front. The icon is an int.
	 */
	public EmpowerBean(int type, int icon, String empower, String empowerName,
			boolean isEmpower, String openId) {
		super();
		this.type = type;
		this.icon = icon;
		this.empower = empower;
		this.empowerName = empowerName;
		this.isEmpower = isEmpower;
		this.openId = openId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getEmpower() {
		return empower;
	}

	public void setEmpower(String empower) {
		this.empower = empower;
	}

	public String getEmpowerName() {
		return empowerName;
	}

	public void setEmpowerName(String empowerName) {
		this.empowerName = empowerName;
	}

	public boolean isEmpower() {
		return isEmpower;
	}

	/**
	 * Overloads setEmpower(String). A boolean argument sets the authorized flag and a String sets
	 * the authorization text, so the argument type picks the field.
	 */
	public void setEmpower(boolean isEmpower) {
		this.isEmpower = isEmpower;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

}
