/*
 * Collects the parking endpoint URLs used with HttpClient.post, each formed once by appending a
 * relative path to CommonLibConfig.SERVER_URL. The paths carry no leading slash, so the base URL
 * is expected to end with one. Most paths sit under ghome/parking; one sits under ghome/invoice,
 * and the last points to an HTML page.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 * Final and holding only static constants, so nothing here needs an instance.
 */
public final class ParkConfig {
    public static final String PARKING_VERIFY_CAR_INFO = CommonLibConfig.SERVER_URL
            + "ghome/parking/getParkingValidCode.do";// 获取手机验证码

    public static final String PARKING_GET_CAR_APPOINTMENT = CommonLibConfig.SERVER_URL
            + "ghome/parking/reserveSpace.do";// 提交预约信息

    public static final String PARKING_GET_CAR_ADD = CommonLibConfig.SERVER_URL
            + "ghome/parking/saveOrUpdateParkingCarUser.do";// 添加或更新车辆信息

    public static final String PARKING_GET_CAR_PANKING_NAME = CommonLibConfig.SERVER_URL
            + "ghome/parking/getParkingInfoList.do";// 获取停车场列表

    public static final String PARKING_GET_CAR_DETAIL_BY_PROJECT_CODE = CommonLibConfig.SERVER_URL
            + "ghome/parking/getCarInfoWithProjectCode.do";// 根据项目编码获取车辆信息

    public static final String PARKING_GET_CAR_DELETE = CommonLibConfig.SERVER_URL
            + "ghome/parking/deleteParkingCarUser.do";// 删除我的车辆信息和访客车辆信息

    public static final String PARKING_GET_CAR_VISITOR_LIST = CommonLibConfig.SERVER_URL
            + "ghome/parking/findReserveInfos.do";// 获取访客预约信息

    /**
     * Same path as PARKING_TEMPORARY_ORDER_INFO, so both constants reach one endpoint.
     */
    public static final String PARKING_GET_CAR_CAST_PAY = CommonLibConfig.SERVER_URL
            + "ghome/parking/getOrderInfo.do"; // 获取停车费用信息

    public static final String PARKING_GET_CAR_CANCEL_APPOINTMENT = CommonLibConfig.SERVER_URL
            + "ghome/parking/cancelReserveSpace.do";// 取消预约车辆信息

    public static final String PARKING_CHARGE_PAYMENT_DETAIL = CommonLibConfig.SERVER_URL
            + "ghome/parking/findParkingPayInfoById.do";//获取临时车账单详情


    public static final String PARKING_GET_CHARGE_RULE = CommonLibConfig.SERVER_URL
            + "ghome/parking/getChargeRule.do";//获取收费规则

    /**
     * The list adapter posts park id, plate and project code here to fetch a temporary car's
     * order.
     */
    public static final String PARKING_TEMPORARY_ORDER_INFO = CommonLibConfig.SERVER_URL
            + "ghome/parking/getOrderInfo.do";//获取临时车订单详情

    public static final String PARKING_HISTORY_ORDER = CommonLibConfig.SERVER_URL
            + "ghome/parking/findParkingPayInfos.do";//历史账单

    public static final String PARKING_GET_CAR_LIST = CommonLibConfig.SERVER_URL
            + "ghome/parking/findParkingCarUsers.do";// 获取车辆列表


    /**
     * Serves both locking and unlocking; the list adapter's operateFlag parameter chooses which.
     */
    public static final String PARKING_GET_CAR_LOCK = CommonLibConfig.SERVER_URL
            + "ghome/parking/lockCar.do";// 锁定停车

    public static final String ELECTRONIC_INVOICES = CommonLibConfig.SERVER_URL
            + "ghome/invoice/getOpened.do";// 开电子发票
    /**
     * A page rather than a .do endpoint, and outside ghome/.
     */
    public static final String ELECTRONIC_INVOICES_GET = CommonLibConfig.SERVER_URL
            + "document/needToKnow.html";// 电子发票获取方式

}
