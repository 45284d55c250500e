/*
 * Pairs a callback with its result in an immutable holder. data is untyped, so the receiver casts
 * it to whatever the callback expects.
 */
package com.garrozo.iehp.pelreren.iehp.websocket;

/**
 * 交给主线程分发的回调和结果（成功时为协议数据，失败时为错误信息）
 */
public class CallbackDataWrapper {
    private final ICallback callback;
    private final Object data;

    public CallbackDataWrapper(ICallback callback, Object data) {
        this.callback = callback;
        this.data = data;
    }

    public ICallback getCallback() {
        return callback;
    }

    public Object getData() {
        return data;
    }
}
