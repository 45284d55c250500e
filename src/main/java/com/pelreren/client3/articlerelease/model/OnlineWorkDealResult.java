package com.pelreren.client3.articlerelease.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 线上工单确认处理
 */

public class OnlineWorkDealResult extends BaseResultModel {
}
