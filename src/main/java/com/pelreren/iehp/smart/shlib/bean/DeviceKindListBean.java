/*
 * Subclass of BaseBean that adds no fields or methods of its own.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class DeviceKindListBean extends BaseBean {
}
