/*
 * Holds the complaint endpoint URLs, each built by appending a path to CommonLibConfig.SERVER_URL.
 */
package com.pelreren.client3.complain.config;

import com.pelreren.lib3.config.CommonLibConfig;

public class ComplainConfig {

    /**
     * Each value is fixed when this class is initialised. If SERVER_URL is not itself a
     * compile-time constant, a later change to it does not reach these strings.
     */
    public static final String POST_CREATE_COMPLAIN = CommonLibConfig.SERVER_URL + "workorder/complaintOrder/create.do";
    public static final String POST_COMPLAIN_LIST = CommonLibConfig.SERVER_URL + "workorder/complaintOrder/list.do";
    public static final String POST_SUBMIT_EVALUATE = CommonLibConfig.SERVER_URL + "workorder/complaintOrder/evaluate.do";
    public static final String POST_COMPLAIN_DETAIL = CommonLibConfig.SERVER_URL + "workorder/complaintOrder/detail.do";
    public static final String POST_QUERY_PROCESS = CommonLibConfig.SERVER_URL + "workorder/complaintProcess/process.do";
    public static final String POST_REPLY_TYPE = CommonLibConfig.SERVER_URL + "workorder/complaintOrder/replyType.do";
    public static final String POST_SINGLE_UPDATE = CommonLibConfig.SERVER_URL + "workorder/complaintOrder/ghome/upgrade.do";
    public static final String POST_COMPLAIN_TYPE = CommonLibConfig.SERVER_URL + "workorder/complaintType/ghome/type.do";
    /**
     * 催办投诉
     */
    public static final String POST_COMPLAIN_URG = CommonLibConfig.SERVER_URL + "app/ghome/complaintOrder/urge.do";
    public static final String POST_CHECK_COMPLAINING_AMOUNT = CommonLibConfig.SERVER_URL + "app/ghome/complaintOrder/queryUserComplaintCount.do";
}
