/*
 * Holds three POST endpoint addresses for the monthly survey, each made by appending a fixed path
 * to the shared server base URL and fixed once as a static constant.
 */
package com.pelreren.client3.monthlysurvey.model;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 * Title: 月度调查页面相关Url配置
 */
public class SurveyConfig {

    public   static final String POST_IS_EVALUATE = CommonLibConfig.SERVER_URL + "ghome/gkeeper/evaluate/isEvaluate.do";//月度调查情况查询

    public   static final String POST_SAVE_STATUS = CommonLibConfig.SERVER_URL + "ghome/gkeeper/evaluate/saveStatus.do";//月度调查状态保存

    public   static final String POST_SAVE_CONTENT = CommonLibConfig.SERVER_URL + "ghome/gkeeper/evaluate/saveContent.do";//月度调查问题提交
}
