/*
 * Holds the garbage feature's endpoint URLs, each built once at class load by appending a path to
 * CommonLibConfig.SERVER_URL.
 */
package com.pelreren.client3.garbageclassify.model;

import com.pelreren.lib3.config.CommonLibConfig;

public class GarbageConfig {

        public static final String GARBAGE_QUERY_RANDOM = CommonLibConfig.SERVER_URL + "ghome/rubbish/ramdonQueryRubbishInfoList.do"; //随机查询垃圾列表
        public static final String GARBAGE_QUERY_MAIN = CommonLibConfig.SERVER_URL + "ghome/rubbish/queryRubbishMain.do"; //查询垃圾分类首页信息
        public static final String GARBAGE_QUERY_PUSHINFO = CommonLibConfig.SERVER_URL + "ghome/rubbish/queryRubbishPushInfo.do"; //查询垃圾推送数据
        /**
         * GarbageSearchActivity posts rubbishName, pageSize and pageNo here for its paged name
         * search.
         */
        public static final String GARBAGE_QUERY_RRLATEIVE_GOODS = CommonLibConfig.SERVER_URL + "ghome/rubbish/queryRubbishInfoList.do"; //查询列表

    }
