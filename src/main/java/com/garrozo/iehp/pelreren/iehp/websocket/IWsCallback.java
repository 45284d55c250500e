/*
 * Three-outcome callback: a typed success, a timeout with its Request, or an error message with
 * its Request.
 */
package com.garrozo.iehp.pelreren.iehp.websocket;

public interface IWsCallback<T> {
    void onSuccess(T msg);
    void onTimeout(Request request);
    void onError(String msg, Request request);
}
