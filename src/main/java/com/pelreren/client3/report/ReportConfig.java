/*
 * Collects the server endpoint URLs used by the report, work-order, staff, project and order
 * screens, plus the page size. Each URL is a final string made by putting
 * CommonLibConfig.SERVER_URL in front of a path, so all of them point at one server base. The
 * paths fall under several prefixes, such as gkeeper, gshop, api/ghome and app/ghome. In this
 * code, ReportCommentActivity posts to REPORT_DETAIL for the report's details and to
 * REPORT_COMMENT_URL for the rating.
 */
package com.pelreren.client3.report;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 * The class holds only static members and is used through them directly, without creating an
 * instance.
 */
public class ReportConfig {


    /**
     * Unlike the URLs, this is not final, so any code can change the page size for everyone who
     * reads it afterward.
     */
    public static int PAGE_SIZE = 20;

    //获取协议详情
    public static final String REPORT_PROTOCOL = CommonLibConfig.SERVER_URL + "api/ghome/protocol/getDetail.do";

    // 签订协议
    public static final String REPORT_SET_PROTOCOL = CommonLibConfig.SERVER_URL + "api/ghome/protocol/sign.do";

    /**
     * 新增报事
     */

    public static final String REPORT_ADD_URL = CommonLibConfig.SERVER_URL + "gkeeper/report/reportAdd.do";

    /**
     * 获取报事列表
     */
    public static final String REPORT_FOR_ME = CommonLibConfig.SERVER_URL + "gkeeper/report/reportForMe.do";

    /**
     * 获取是否可支付标识
     */

    public static final String REPORT_CAN_PAY_URL = CommonLibConfig.SERVER_URL + "gkeeper/project/getCanPayFlag.do";

    /**
     * 获取报事详情
     */
    public static final String REPORT_DETAIL = CommonLibConfig.SERVER_URL + "gkeeper/report/reportDetail.do";

    /**
     * 取消报事
     */
    public static final String REPORT_CANCLE = CommonLibConfig.SERVER_URL + "gkeeper/report/reportCancel.do";

    /**
     * 投诉报事接口
     */
    public static final String  REPORT_COMPLAIN = CommonLibConfig.SERVER_URL + "gkeeper/report/reportComplain.do";

    /**
     * 报事评论接口
     */
    public static final String  REPORT_COMMENT_URL =CommonLibConfig.SERVER_URL + "gkeeper/workOrder/workOrderEvaluate.do";

    /**
     * 获取客户中心的员工详情
     */
    public static final String  STAFF_DETAIL_URL = CommonLibConfig.SERVER_URL + "gkeeper/user/userProfile.do";
    /**
     * 获取评论列表
     */
    public static final String STAFF_COMMENT_LIST_URL = CommonLibConfig.SERVER_URL + "gkeeper/workOrder/workOrderEvaluateList.do";

    /**
     * 获取抽奖接口
     */
    public static final String REPORT_PRIZE = CommonLibConfig.SERVER_URL + "gkeeper/report/reportRewardTime.do";

    /**
     * 删除报事接口
     */
    public static final String DELETE_REPORT  = CommonLibConfig.SERVER_URL + "gkeeper/report/reportHided.do";

    /**
     * 订单配送详情接口
     */
    public static final String DISTRIBUTION_DETILE = CommonLibConfig.SERVER_URL + "gshop/order/detail.do";

    /**
     * 确定收货接口
     */
    public static final String DISTRIBUTION_ENSURE_INPUT = CommonLibConfig.SERVER_URL + "gshop/order/receiveShopProduct.do";

    /**
     * 去评论接口
     */
    public static final String DISTRIBUTION_CONMENT = CommonLibConfig.SERVER_URL + "gshop/order/toEvaluate.do";

    /**
     * 删除订单接口
     */
    public static final String DISTRIBUTION_DELETE_ORDER = CommonLibConfig.SERVER_URL + "gshop/order/delete.do";

    /**
     * 去支付订单接口
     */
    public static final String DISTRIBUTION_PAY_FOR = CommonLibConfig.SERVER_URL + "gshop/home/goToPayOrder.do";

    /**
     * 配送列表搜索接口
     */
    public static final String DISTRIBUTION_REPORT_SEARCH_URL = CommonLibConfig.SERVER_URL + "gkeeper/report/myOrder.do";

    /**
     * 购物车重新购买接口
     */
    public static final String DISTRIBUTION_ANGIN_SHOPPING = CommonLibConfig.SERVER_URL + "gshop/homepage/againBuyByOrderNo.do";

    /**
     * 订单取消接口
     */
    public static final String DISTRIBUTION_ORDER_CANCEL_URL = CommonLibConfig.SERVER_URL + "gshop/order/cancel.do";

    /**
     * 项目服务列表接口
     */
    public static final String PROJECT_SERVICE_LIST_URL = CommonLibConfig.SERVER_URL + "gkeeper/project/projectServiceList.do";

    /**
     * 获取项目配置
     */
    public static final  String PROJECT_CONFIG_URL = CommonLibConfig.SERVER_URL + "app/ghome/project/getProjectConfig.do";
}
