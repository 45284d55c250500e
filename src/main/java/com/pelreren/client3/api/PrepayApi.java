/*
 * Collects the request addresses for the prepay lottery, coupons and home service coupons as
 * string constants. Most are relative .do paths. The exchange and logistics entries instead append
 * a path to CommonLibConfig.H5_URL, so they are full page addresses on that base rather than
 * request paths.
 */
package com.pelreren.client3.api;

import com.pelreren.lib3.config.CommonLibConfig;

public interface PrepayApi {

    public final static String PRIZE_RECORD_LIST = "app/ghome/prePay/getLuckyLotteryRecord.do";

    /**
     * Built from CommonLibConfig.H5_URL, unlike the relative paths around it, so a change to that
     * base also changes this address.
     */
    public final static String PREPAY_EXCHANGE = CommonLibConfig.H5_URL + "notice/prepay/exchange";

    public final static String PREPAY_LOGISTICS = CommonLibConfig.H5_URL + "notice/logistics";

    public final static String PREPAY_INVITE_RECORD_LIST = "app/ghome/prize/invite/prepayRecord.do"; // 电子红包邀请记录

    public final static String GET_PREPAY_COUPON_LIST = "app/ghome/coupon/getCouponList.do"; // 获取抵用券列表

    public final static String GET_PAY_COUPON_LIST = "app/ghome/coupon/queryPayCoupon.do";//付款时候调用的我的抵用券列表


    public final static String TAKE_COUPON = "app/ghome/coupon/grabCoupons.do"; // 抵用券抢 券开始

    public final static String MY_COUPON_LIST = "app/ghome/coupon/queryUserCoupon.do";//已有抵用券 ,获取抵用券列表

    public final static String GET_PREPAY_ACTIVITY_INFO = "app/ghome/prePay/getPrepayInfo.do";//进入前的一些判断条件

    public final static String GET_PREPAY_COUPON_RESULT = "app/ghome/coupon/grabResultList.do";//查询用户抢每天红包抵用券的结果 ,

    public final static String GET_COUPON_USE_LINK = "app/ghome/coupon/getUseLink.do";//获取可使用抵用券的物业费用链接

    /**
     * The three home service coupon paths below share the app/ghome/home/service prefix, which is
     * separate from the app/ghome/coupon endpoints above.
     */
    public final static String GET_SERVICE_COUPON_LIST = "app/ghome/home/service/qurList.do";

    public final static String GET_SERVICE_COUPON_REMAIN_LIST ="app/ghome/home/service/qurRemainList.do";

    public final static String GET_SERVICE_COUPON_DETAIL ="app/ghome/home/service/qurDetail.do";

    public final static String GET_SERVICE_COUPON_APPOINTMENT = "app/ghome/home/service/appointment.do";//活动抽奖预约

    public final static String GET_SERVICE_COUPON_EVAL = "app/ghome/home/service/submitEval.do";//我的已领洗车券提交评价

    public final static String GET_SERVICE_COUPON_USE_LINK ="app/ghome/home/service/getUseLink.do";

    public final static String COUPON_EVAL = "app/ghome/coupon/submitEval.do"; //调用抵用券评价接口

    public final static String PRIZED_INFO = "app/ghome/prePay/getUserAwardList.do"; // 中奖信息

}
