/*
 * Request path and H5 page address constants for the pay-fees screens, and nothing here sends a
 * request. The request paths are relative strings with no leading slash, and nothing in this class
 * joins them to a base address. The H5 constants are built once, when the class loads, by
 * appending a path to CommonLibConfig.H5_URL.
 */
package com.pelreren.client3.payfees.model;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 * Description: 缴费相关请求头部
 */
public class PayfeesConfig {
    /**
     * 获取关联房屋概要信息
     */
    public static final String SIP_RELATION_DATA = "sip/ghome/getHouseInfo.do";
    /**
     * 查询房屋待缴信息列表
     */
    public static final String SIP_HOME_LIST_DATA = "sip/ghome/getUnpaidList.do";
    /**
     * 查询房屋待缴详情
     */
    public static final String SIP_UNPAID_DRTAIL_DATA = "sip/ghome/getUnpaidDetail.do";

    /**
     * 锁定账单
     */
    public static final String SIP_LOCK_BILL = "sip/ghome/lockBill.do";
    /**
     * @desc 解锁账单
     */
    public static final String SIP_UN_LOCK_BILL = "sip/ghome/unlockBill.do";


    /**
     * @desc 取消账单
     */
    public static final String SIP_CANCLE_BILL = "sip/ghome/cancelBill.do";

    /**
     * 计算优惠券结果
     */
    public static final String SIP_CACULATE_COUPON = "sip/ghome/calculateCoupon.do";

    /**
     * 按时间查询历史账单列表
     */
    public static final String SIP_HISTORYBILL_BY_TIME = "sip/ghome/getHistoryListByTime.do";
    /**
     * 按时间查询的历史账单详情
     */
    public static final String SIP_HISTORYBILLDETAIL_BY_TIME = "sip/ghome/getHistoryDetailByTime.do";

    /**
     * 按月查询历史缴费列表
     */
    public static final String SIP_HISTORYBILL_BY_MONTH = "sip/ghome/getHistoryListByMonth.do";
    /**
     * 按月查询的历史缴费详情
     */
    public static final String SIP_HISTORYBILLDETAIL_BY_MONTH = "sip/ghome/getHistoryDetailByMonth.do";


    /**
     * 查询缴费历史明细（按时间 / 按月）
     */
    public static final String SIP_HISTORYITEMDETAIL_BY_TIME = "sip/ghome/getItemDetailByTime.do";
    public static final String SIP_HISTORYITEMDETAIL_BY_MONTH = "sip/ghome/getItemDetailByMonth.do";

    /**
     * 代扣相关状态查询
     */
    public static final String QUR_AGREEMENT_OPEN_STATUS = "app/ghome/withhold/qurAgreementOpenStatus.do";
    /**
     * This path starts with app/ghome, unlike the sip/ghome bill paths above. It is grouped under
     * the same status-query comment as the line before it.
     */
    public static final String QUR_PROJECT_DEDUCT_STATUS = "app/ghome/cgb/qurProjectDeductStatus.do";


    /**
     * Ends with an open sipHCode= parameter, so the caller must append a value, URL-encoded if it
     * may hold reserved characters. For example, appending code X gives
     * ...notice/recharge/home?sipHCode=X.
     */
    public static final String H5_URL_RECHARGE_HOME  = CommonLibConfig.H5_URL + "notice/recharge/home?sipHCode=";
    /**
     * These two addresses have no query string, so any parameter appended to them must start with
     * "?".
     */
    public static final String H5_URL_WITHHOLD_HOME = CommonLibConfig.H5_URL + "notice/withhold/home";
    public static final String H5_URL_CGB_PRESTORE = CommonLibConfig.H5_URL + "notice/cgb/prestore";

    /**
     * Has the same open sipHCode= parameter as the recharge address, so a value has to be appended
     * before it is used.
     */
    public static final String H5_URL_INVOICE = CommonLibConfig.H5_URL + "notice/invoice/home?sipHCode=";

}
