/*
 * Holds four endpoint URLs as constants, each built by appending a fixed path to
 * CommonLibConfig.SERVER_URL. They are static final, so each value is fixed once the class is
 * initialised. The class is final and has no methods.
 */
package com.pelreren.client3.intercom.model;

import com.pelreren.lib3.config.CommonLibConfig;

public final class InTercomConfig {

    /**
     * 获取住户信息
     */
    public static final String FING_USER_HOUSE_INFOS_URL = CommonLibConfig.SERVER_URL + "ghome/hanvon/findHouseUserInfos.do";
    /**
     * 开门
     */
    public static final String SET_OPEN_DEVICE_URL = CommonLibConfig.SERVER_URL + "ghome/hanvon/openDevice.do";
    /**
     * 关门
     */
    public static final String SET_CLOSE_DEVICE_URL = CommonLibConfig.SERVER_URL + "ghome/hanvon/closeDevice.do";
    /**
     * 设置呼叫级别
     */
    public static final String SET_CLAS_LEVEL_URL = CommonLibConfig.SERVER_URL + "ghome/hanvon/setCallLevel.do";


}
