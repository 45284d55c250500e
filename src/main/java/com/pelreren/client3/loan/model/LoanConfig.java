/*
 * Holds fixed server addresses for the loan screens and requests. Each constant joins the shared
 * CommonLibConfig.SERVER_URL base with a relative path. Some paths end in .do and others name
 * static .html pages. None of the paths has a leading slash, so any separator between base and
 * path has to come from the base value.
 */
package com.pelreren.client3.loan.model;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 * @Description 贷款相关配置模型
 */
public final class LoanConfig {

    /**
     * 获取金融贷列表URL
     */
    public static final String LOAN_LIST_URL = CommonLibConfig.SERVER_URL +
            "ghome/loan/queryGhomeOrderList.do";

    /**
     * 获取金融贷商品列表URL
     */
    public static final String LOAN_PRODUCT_LIST_URL = CommonLibConfig.SERVER_URL +
            "ghome/loan/queryProductList.do";

    /**
     * 获取金融贷详情URL
     */
    public static final String LOAN_DETAIL_URL = CommonLibConfig.SERVER_URL +
            "ghome/loan/queryOrderDetail.do";

    /**
     * 重新申请URL
     */
    public static final String LOAN_REAPPLY_URL = CommonLibConfig.SERVER_URL +
            "finance/moneyloan/reApply.do";

    /**
     * 添加银行卡页面
     */
    public static final String LOAN_ADD_BANK_URL = CommonLibConfig.SERVER_URL +
            "ghome/loan/toAddBankPage.do";

    /**
     * 贷款进度url
     */
    public static final String LOAN_PROCESS_URL = CommonLibConfig.SERVER_URL +
            "ghome/loan/queryGhomeOrderProcess.do";

    /**
     * 借贷须知url
     */
    public static final String LOAN_BORROW_NOTICE_URL = CommonLibConfig.SERVER_URL +
            "finance/loan/borrow.html";
    /**
     * 常见问题url
     */
    public static final String LOAN_COMMON_PROBLEM_URL = CommonLibConfig.SERVER_URL +
            "finance/loan/QA.html";
    /**
     * 公司介绍url
     */
    public static final String LOAN_COMPANY_INTRODUCE_URL = CommonLibConfig.SERVER_URL +
            "finance/loan/company_introduct.html";


    /**
     * Built the same way as the loan addresses, but its path lies under bluetoothDevice rather
     * than under the loan or finance paths used by every other constant here.
     */
    public final static String VISITOR_BULETOOTH_URL = CommonLibConfig.SERVER_URL +
            "ghome/bluetoothDevice/getKeys.do";//授权访客蓝牙开门url

}
