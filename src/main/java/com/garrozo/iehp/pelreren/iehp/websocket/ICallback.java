/*
 * Two-outcome callback: onSuccess gets a typed response and onFail gets a message.
 */
package com.garrozo.iehp.pelreren.iehp.websocket;

public interface ICallback<T> {
    void onSuccess(T response);

    void onFail(String msg);
}
