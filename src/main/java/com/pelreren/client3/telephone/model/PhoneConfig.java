package com.pelreren.client3.telephone.model;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 * 我的社区的地址
 */
public class PhoneConfig {
    /** 小区基本情况详情（H5），后接 projectCode 和 "&type=" */
    public static final String GET_COMMUNITY_DETAIL_H5 = CommonLibConfig.H5_URL + "community/detail?projectCode=";
    /** 便民电话（黄页）列表，参数 projectCode */
    public static final String YELLOW_PAGE_LIST_URL = CommonLibConfig.SERVER_URL + "ghome/yellowPage/list.do";
}
