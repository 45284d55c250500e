/*
 * Adds the AnnoModel entries returned by the server, held in result, to the fields that
 * BaseResultModel already carries.
 */
package com.pelreren.client3.anno.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 物业公告列表结果
 */

public class AnnoListResult extends BaseResultModel {
    private List<AnnoModel> result;//通知列表

    public List<AnnoModel> getResult() {
        return result;
    }

    public void setResult(List<AnnoModel> result) {
        this.result = result;
    }
}
