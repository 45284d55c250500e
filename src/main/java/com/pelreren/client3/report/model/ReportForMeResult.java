/*
 * getResult returns the ArrayList itself, so a caller's changes show here; it is null when absent.
 */
package com.pelreren.client3.report.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.ArrayList;

/**
 * 我的报事报修列表
 */
public class ReportForMeResult extends BaseResultModel {

    private ArrayList<ReportInfo> result;

    public ArrayList<ReportInfo> getResult() {
        return result;
    }
}
