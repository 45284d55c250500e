/*
 * Adds to BaseResultModel one ReportDetailInfo result, which stays null until setResult is called.
 */
package com.pelreren.client3.report.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 查询工单信息
 */
public class ReportDetailResult extends BaseResultModel {

    private ReportDetailInfo result;

    public ReportDetailInfo getResult() {
        return result;
    }

    public void setResult(ReportDetailInfo result) {
        this.result = result;
    }
}
