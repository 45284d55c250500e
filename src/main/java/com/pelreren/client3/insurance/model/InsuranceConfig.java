/*
 * Holds the server endpoints for the car insurance screens: a list query, an order detail query
 * and an introduction page. Each is built when the class loads by appending a path to
 * CommonLibConfig.SERVER_URL.
 */
package com.pelreren.client3.insurance.model;

import com.pelreren.lib3.config.CommonLibConfig;

public final class InsuranceConfig {

    /* 车险列表 */
    public static final String INSURANCE_LIST_URL        = CommonLibConfig.SERVER_URL + "ghome/carinsurance/findCarOrderByInfos.do";

    /* 车险详情 */
    public static final String SERVER_INSURANCE_DETAIL   = CommonLibConfig.SERVER_URL + "ghome/carinsurance/findCarOrderDetail.do";
    /* 车险介绍详情 */
    public static final String INSURANCE_INTRODUCE_DETAIL  = CommonLibConfig.SERVER_URL + "finance/carinsurance/car_introduct.html";
}
