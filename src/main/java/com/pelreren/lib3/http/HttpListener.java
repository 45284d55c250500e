/*
 * Generic two-method callback whose failure and success handlers both receive a T.
 */
package com.pelreren.lib3.http;

/**
 * 网络请求回调
 */
public interface HttpListener<T> {

    void onFailed(T data);

    void onSucceed(T data);
}
