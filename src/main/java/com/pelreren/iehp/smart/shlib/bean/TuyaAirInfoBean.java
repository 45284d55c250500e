/*
 * Declares no fields or methods beyond those inherited from BaseBean.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class TuyaAirInfoBean extends BaseBean {
}
