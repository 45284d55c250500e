/*
 * Subclasses BaseBean without adding any fields or methods, so it serves as a distinct response
 * type.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class LinPhoneHouseUserInfosResult extends BaseBean {
}
