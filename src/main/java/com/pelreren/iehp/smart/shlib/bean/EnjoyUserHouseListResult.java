/*
 * Inherits everything from BaseBean and adds no members of its own.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class EnjoyUserHouseListResult extends BaseBean {
}
