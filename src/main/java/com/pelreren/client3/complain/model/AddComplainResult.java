/*
 * Response model for filing a complaint. Beyond the base result fields it adds one String, which
 * stays null until assigned.
 */
package com.pelreren.client3.complain.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 新建投诉结果：result 为投诉单 id
 */
public class AddComplainResult extends BaseResultModel {

    private String result;

    public String getResult() {
        return result;
    }
}
