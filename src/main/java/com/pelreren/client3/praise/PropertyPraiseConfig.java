/*
 * Holds the request and result codes for the praise edit screen and three server endpoints for
 * listing praises, adding a report and fetching a praise detail, each made by appending a path to
 * the shared server base URL.
 */
package com.pelreren.client3.praise;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 * Description 点赞配置
 */
class PropertyPraiseConfig {

    public static final int EDIT_REQUEST_CODE = 1;
    public static final int EDIT_RESULT_CODE = 2;

    /**
     * Each endpoint is fixed when the class loads, from whatever SERVER_URL holds at that moment.
     */
    public static final String PRAISE_LIST = CommonLibConfig.SERVER_URL + "ghome/praiseEstate/myPraiseList.do";
    public static final String PRAISE_ADD = CommonLibConfig.SERVER_URL + "gkeeper/report/reportAdd.do";
    public static final String PRAISE_DETAIL = CommonLibConfig.SERVER_URL + "gkeeper/report/praiseDetail.do";
}
