/*
 * Request parameters made of the project code alone, for calls that need nothing else.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseParamtersModel;

/**
 * 只带项目编码的请求参数
 */
public class OnlyProjectCodeParam extends BaseParamtersModel {
    private String projectCode;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
}
