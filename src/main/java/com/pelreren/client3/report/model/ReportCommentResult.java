package com.pelreren.client3.report.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 报事评论
 */
public class ReportCommentResult extends BaseResultModel {
}
