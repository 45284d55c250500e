/*
 * Endpoint URLs formed by appending a path to the shared server base, one for the key request and
 * one for the start-page image.
 */
package com.pelreren.client3.index.model;

import com.pelreren.lib3.config.CommonLibConfig;

public final class IndexConfig {

    /**
     * 获取密钥
     */
    public static final String GET_DES_KEY_URL = CommonLibConfig.SERVER_URL
            + "code/getPrivateKey.do";

    /**
     * 获取广告页图片
     */
    public static final String GET_WORKING_START_PAGE_URL = CommonLibConfig.SERVER_URL
            + "ghome/startpage/getWorkingStartPage.do";
}
