/*
 * Response model whose result field is a single string, read through getResult.
 */
package com.pelreren.client3.share.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 分享链接接口的返回，result 为分享链接
 */
public class ShareResult extends BaseResultModel {

    private String result;

    public String getResult() {
        return result;
    }
}
