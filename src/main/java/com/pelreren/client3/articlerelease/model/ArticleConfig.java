package com.pelreren.client3.articlerelease.model;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 * 发货相关的URL资源配置文件
 */

public class ArticleConfig {

    /**
     * 提示
     */
    public static final String ONLINE_GOODS_NOTICE = CommonLibConfig.SERVER_URL + "/document/tip/Tip.html";

    /**
     * 线上工单处理列表
     */
    public static final String ONLINE_WORK_DEAL_LIST_URL = CommonLibConfig.SERVER_URL + "gkeeper/onlineWork/detailList.do";

    /**
     * 线上发货列表
     */
    public static final String ONLINE_WORK_LIST_URL = CommonLibConfig.SERVER_URL + "gkeeper/onlineWork/list.do";

    /**
     * 申请线上发货
     */
    public static final String ONLINE_WORK_APPLY_URL = CommonLibConfig.SERVER_URL + "gkeeper/onlineWork/create.do";

    /**
     * 线上发货详情
     */
    public static final String ONLINE_WORK_DETAIL_URL = CommonLibConfig.SERVER_URL + "gkeeper/onlineWork/info.do";

    /**
     * 线上工单确认处理
     */
    public static final String ONLINE_WORK_DEAl_URL = CommonLibConfig.SERVER_URL + "gkeeper/onlineWork/deal.do";
}
