/*
 * Collects the server addresses and service codes used for payment requests. The first block holds
 * full addresses built by joining CommonLibConfig.SERVER_URL with a path. The unified-payment
 * block below holds bare paths only. The last block holds two-digit service type codes. The class
 * has no state or methods beyond these constants.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.config.CommonLibConfig;

public final class PayConfig {
    /**
     * Built once when PayConfig is initialized, by plain concatenation with no separator; the
     * paths lack a leading slash, so SERVER_URL must end with one to give a valid address, and a
     * later change to SERVER_URL is not picked up here.
     */
    public final static String PAY_PROPERTY_PARAMTER_URL = CommonLibConfig.SERVER_URL + "payment/house/getHousePayInfo.do";
    public final static String PAY_REPORT_PARAMTER_URL = CommonLibConfig.SERVER_URL + "payment/user/getUserPayInfo.do";
    public final static String PAY_CALL_BACK_URL = CommonLibConfig.SERVER_URL+"payment/appPayCallback.do";
    public final static String GET_PROJECT_ACCOUNTS_URL = CommonLibConfig.SERVER_URL+"payment/getProjectAccountsNew.do";
    public final static String GET_COMPANY_ACCOUNTS_URL = CommonLibConfig.SERVER_URL+"payment/getCompanyAccounts.do";
    public final static String GET_CAR_PAY_INFO_URL = CommonLibConfig.SERVER_URL+"payment/finance/getCarPayInfo.do";
    public final static String GET_THIRD_ACCOUNTS_URL = CommonLibConfig.SERVER_URL+"payment/thirdpart/getThirdpartAccounts.do";
    public final static String GET_THIRD_PAY_INFO_URL = CommonLibConfig.SERVER_URL+"payment/thirdpart/getThirdpartPayInfo.do";
    public final static String UNION_PAY_RESULT_CHECK_URL =  CommonLibConfig.SERVER_URL+"payment/unionpayCheckResult.do";
    public final static String GET_PAY_APP_ACCOUNTD_RESULT_URL = CommonLibConfig.SERVER_URL+"payment/thirdpart/getAPPThirdpartAccounts.do";
    public final static String GET_APP_PAY_INFO_URL = CommonLibConfig.SERVER_URL+"payment/thirdpart/getAPPThirdpartPayInfo.do";
    public final static String NEW_PAY_CALL_BACK_URL = CommonLibConfig.SERVER_URL+"payment/appUnionPayCallback.do";
    public final static String PARKING_ORDER_PAYMENT = CommonLibConfig.SERVER_URL+"payment/parking/getParkingPayInfo.do";

    public final static String GET_HOUSE_PREPAY_INFO_URL = CommonLibConfig.SERVER_URL + "payment/house/getHousePrePayInfo.do";
    public final static String GET_PAY_INFO_URL = CommonLibConfig.SERVER_URL + "payment/expand/getPayInfo.do";
    public final static String GET_BOOK_PAY_INFO = CommonLibConfig.SERVER_URL + "sip/payment/getBookPayInfo.do";
    /**
     * Unlike its neighbours this path sits under house/ rather than payment/ or sip/payment/.
     */
    public final static String GET_BOOK_IS_PAY_INFO = CommonLibConfig.SERVER_URL + "house/sip/bookStatus.do";
    public final static String GET_JF_PAY_INFO = CommonLibConfig.SERVER_URL + "sip/payment/getJFPayInfo.do";


    //统一支付
    public static final String UNIFY_CREATE_ORDER = "payment/order/createOrder.do";//创建订单
    /**
     * This path and the ones below carry no SERVER_URL prefix, so whatever sends them must first
     * join them to a base address; on their own they are not complete addresses.
     */
    public static final String UNIFY_PAY_ORDER = "payment/order/payOrder.do";//订单支付
    public static final String UNIFY_CHECK_ORDER_STATE = "payment/order/getOrderStatus.do";
    public static final String UNIFY_PAY_CANCEL_ORDER = "payment/order/cancelOrder.do";//取消订单
    public static final String GET_UNION_PAY_INFO = "payment/unoinpay/callUnionPay.do";//呼起银联支付
    public static final String GET_UNION_PAY_ACCOUNTS = "payment/unoinpay/getUnionPayAccounts.do";//获取银联账户信息
    public static final String GET_UNION_PAY_WXPARAM = "payment/unoinpay/saveUnionPayWXParam.do";
    public static final String CHECK_UNION_PAY_OPEN = "payment/config/getPaymentChannel.do";//缴费接口
    public static final String GET_UNIFY_PAY_CHANNEL = "payment/config/getUnifiedWay.do";//缴费接口
    public static final String GET_UNIFY_PAYWAY = "payment/config/getPaymentWay.do";//缴费接口
    public static final String GET_UNIFY_PAY_RECORD = "payment/order/getOrderPage.do";//缴费记录接口
    public static final String GET_PRIZE_URL = "app/ghome/prize/getPrizeUrl.do";
    /**
     * A bare path like the rest of this block; this class does not fix the shape of the reply it
     * returns.
     */
    public static final String UNION_PAY_CONFIG = "payment/config/getPaymentConfig.do";

    //新核心广发用户身份认证接口
    public static final String GF_WALLET_ACCOUNT_AUTH = "app/ghome/cgb/accountAuth.do";

    /**
     * 房屋服务缴费服务
     */
    public final static String SERVER_SIP_PAY = "01";

    /**
     * 房屋服务垃圾缴费服务
     */
    public final static String SERVER_SIP_RECHARGE = "02";

    /**
     * 报事报修 pos机缴费接口
     */
    public final static String SERVER_REPORT = "03";

    /**
     * These codes have no description; like the ones above they are two-digit strings, so they
     * compare as strings and 04 and 4 are different values.
     */
    public final static String SERVER_PARKING_VERSION1 = "04";

    public final static String SERVER_PARKING_VERSION2 = "05";

    public final static String SERVER_LIFE_SHOP = "06";

    public final static String SERVER_EHOME_SHOP = "07";
}
