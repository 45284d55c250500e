/*
 * Response wrapper whose result is a single ReportInfo, or null when the payload lacks it.
 */
package com.pelreren.client3.report.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 提交报事报修结果
 */
public class BaseReportResult extends BaseResultModel {

    private ReportInfo result;

    public ReportInfo getResult() {
        return result;
    }
}
