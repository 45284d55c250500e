/*
 * Collects the filters for a topic list request through setters. Each field is a String, and any
 * field left unset stays null.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseParamtersModel;

/**
 * 话题列表参数
 */
public class GetTopicList extends BaseParamtersModel {
    private String businessType;
    private String projectCode;
    /**
     * sort and type are passed through unchecked, so callers must supply values the server
     * accepts.
     */
    private String sort;
    private String type;

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setType(String type) {
        this.type = type;
    }
}
