/*
 * Collects endpoint paths as string constants, grouped under short section comments into payment,
 * housing, invoice and recharge areas. Most are relative paths with no host, so whoever uses them
 * must join them to a base address. ELECTRONIC_INVOICES and ELECTRONIC_INVOICES_GET are built from
 * CommonLibConfig.SERVER_URL when the class initializes and are therefore already absolute, so
 * prefixing them again would double the host.
 */
package com.pelreren.client3.property.model;

import com.pelreren.lib3.config.CommonLibConfig;

public class PropertyConfig {
    //物业缴费
    //查询物业状态，直接通过接口返回房屋是否绑定
    public static final String GET_PROPERTY_STATUS_URL = "payment/house/checkFeeItems.do";
    //查询费用详情
    public static final String GET_BILL_INFOS_URL = "payment/expand/getBillInfos.do";
    //查询通行凭证
    public static final String GET_PAY_INFO_URL = "payment/expand/getPayInfo.do";
    //查询住户好搜所有的缴费信息
    public static final String FEE_SYSTEM_BILL_INFO_URL = "house/fee/findHouseFee.do";
    //查询住户好搜所有预付费的缴费信息
    public static final String PREPAY_FEE_SYSTEM_BILL_INFO_URL = "house/fee/findHousePrepayFee.do";
    //查询一个账单的具体情况
    public static final String FIND_HOUSE_PAY_LOG_URL = "payment/house/findHousePayLog.do";
    //获取房屋预付费信息
    public static final String GET_HOUSE_PREPAY_INFO_URL = "payment/house/getHousePrePayInfo.do";
    //查询房屋预付费信息的费用分
    public static final String FIND_PREPAY_BILL_INFO_URL = "house/fee/findPrepayBillInfo.do";


    //我的房产
    //查询房屋未交费列表
    public static final String GET_PROPERTY_3 = "house/fee/getUnPayBill.do";
    //查询房屋已交费列表
    public static final String GET_PROPERTY_HISTORY_3 = "payment/house/getPaidBillList.do";
    //查询房屋已交费详情
    public static final String GET_PROPERTY_HISTORY_DETAIL_3 = "payment/house/getPaidBillInfo.do";
    //查询是否可以支付预存费用
    public static final String GET_JF_PAY_INFO = "sip/payment/getJFPayInfo.do";
    //查询预存费用的支付信息
    public static final String GET_BOOK_PAY_INFO = "sip/payment/getBookPayInfo.do";

    /**房产相关*/
    public static final String ELECTRONIC_INVOICES = CommonLibConfig.SERVER_URL + "ghome/invoice/getOpened.do";
    /**
     * Relative, unlike the neighbouring ELECTRONIC_INVOICES, even though both sit under
     * ghome/invoice/.
     */
    public static final String ELECTRONIC_INVOICES_OPEN_DO = "ghome/invoice/open.do";
    /**
     * Already includes the server URL and names an .html page rather than a .do endpoint.
     */
    public static final String ELECTRONIC_INVOICES_GET = CommonLibConfig.SERVER_URL + "document/needToKnow.html";
    /**
     * Relative, like ELECTRONIC_INVOICES_OPEN_DO.
     */
    public static final String INVOICE_GET_NOT_OPEN_LIST = "ghome/invoice/getNotOpen.do";
    /**充值中心*/
    //是否能预存
    public static final String GET_BOOK_IS_PAY_INFO = "house/sip/bookStatus.do";
    //查询预存金额
    public static final String BOOK_PAY_RECORDS = "house/sip/bookPayRecords.do";
    //查询预存扣款
    public static final String BOOK_CHARGE_RECORDS = "house/sip/bookChargeRecords.do";
    //查询超期金额
    public static final String RECHARGE_HOME_AUCCONT = "house/sip/arrearAmount.do";

    /**
     * These six paths share the house/sip/ prefix of the recharge group above and, like that
     * group, carry no host.
     */
    public static final String RECHARGE_HOME_PAGE = "house/sip/houseAccounts.do";
    public static final String RECHARGE_HOME_USED = "house/sip/chargeAccounts.do";
    public static final String RECHARGE_HISTORY_PAY_MENT = "house/sip/arrearDetail.do";
    public static final String COLLIGATE_BILL = "house/sip/colligateBill.do";
    public static final String COLLIGATE_BILL_DETAIL = "house/sip/colligateBillDtail.do";
    public static final String FROZEN_RECORDS = "house/sip/frozenRecords.do";
}
