/*
 * Sets projectCode once. With no getter, only reflection, such as a serializer, reads it.
 */
package com.pelreren.client3.report.model;

import com.pelreren.lib3.model.BaseParamtersModel;

/**
 * 只带项目编码的请求参数
 */
public class ProjectCodeRequest extends BaseParamtersModel {

    private String projectCode;

    public ProjectCodeRequest(String projectCode) {
        this.projectCode = projectCode;
    }
}
