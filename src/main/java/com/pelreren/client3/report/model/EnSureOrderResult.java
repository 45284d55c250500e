package com.pelreren.client3.report.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 确认工单
 */
public class EnSureOrderResult extends BaseResultModel {
}
