/*
 * Declares no members; its fields and methods all come from BaseBean.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class ScanQRCodeBean extends BaseBean {
}
