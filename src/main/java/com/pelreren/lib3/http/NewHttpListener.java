/*
 * HttpListener whose constructor stores the result class, giving callers an explicit parse target
 * instead of reflection.
 */
package com.pelreren.lib3.http;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 网络请求回调，解析类型由构造参数给出
 */
public abstract class NewHttpListener<T extends BaseResultModel> implements HttpListener<T> {

    public Class<T> entityClass;

    public NewHttpListener(Class<T> entityClass) {
        this.entityClass = entityClass;
    }
}
