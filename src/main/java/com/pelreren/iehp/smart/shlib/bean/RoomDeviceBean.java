/*
 * Declares no members of its own beyond what BaseBean provides.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class RoomDeviceBean extends BaseBean {
}
