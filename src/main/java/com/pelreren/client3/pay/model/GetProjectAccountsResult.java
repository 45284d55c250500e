/*
 * Wraps a project's list of PayAccountModel entries; the list is returned as stored and may be
 * null.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 项目的收款账号
 */
public class GetProjectAccountsResult extends BaseResultModel {

    private List<PayAccountModel> result;

    public List<PayAccountModel> getResult() {
        return result;
    }
}
