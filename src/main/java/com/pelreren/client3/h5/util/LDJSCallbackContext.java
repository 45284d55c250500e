/*
 * Carries one callback id and its WebView and sends results back to the page by evaluating a call
 * to LDJSBridge.callbackFromNative on the WebView's thread. Both success overloads turn their data
 * into a JavaScript expression and pass it to sendResult, which builds the script and posts it.
 * Nothing marks a context as used, so the same context can report more than once.
 */
package com.pelreren.client3.h5.util;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * 把原生方法的结果回传给 H5：调用页面中 LDJSBridge.callbackFromNative(callbackId, data)
 * 同一个回调可以多次回传（如传感器数据）
 */
public class LDJSCallbackContext {

    /**
     * Both fields may be null, in which case every send is silently dropped.
     */
    private final String callbackId;
    private final WebView webView;

    public LDJSCallbackContext(String callbackId, WebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public void success() {
        // Passes the JavaScript literal null as the data.
        sendResult("null");
    }

    /**
     * data 为 JSONObject 时原样传给页面，其它值作为字符串传
     */
    public void success(Object data) {
        if (data instanceof JSONObject) {
            sendResult(data.toString());
        } else {
            // Everything else, including a JSONArray, arrives as a string. For example, 5 becomes
            // "5", and a null argument becomes the four-letter string "null" rather than
            // JavaScript null.
            sendResult(JSONObject.quote(String.valueOf(data)));
        }
    }

    private void sendResult(final String json) {
        if (callbackId == null || webView == null) {
            return;
        }
        // Quoting the id escapes any quotes in it. The window.LDJSBridge&& guard turns the call
        // into a no-op when the page has no bridge object.
        final String js = "window.LDJSBridge&&LDJSBridge.callbackFromNative("
                + JSONObject.quote(callbackId) + "," + json + ")";
        // 结果可能在子线程产生，统一回到 WebView 所在线程
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(js, null);
            }
        });
    }
}
