/*
 * Base callback for the HTTP layer, driven by OkHttpManager: onBefore runs before the request is
 * sent, then onResponse or onError, then onAfter. clazz names the type that deliverSuccess parses
 * the JSON reply into before onResponse. DEFAULT_RESULT_CALLBACK ignores both outcomes and stands
 * in when enqueue2 gets a null callback.
 */
package com.pelreren.iehp.smart.shlib.http;

import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;

public abstract class HttpCallback<T> {
    public Class<T> clazz;

    public Type mType;

    public Class<T> getClazz() {
        return clazz;
    }


    public HttpCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public final static HttpCallback<String> DEFAULT_RESULT_CALLBACK = new HttpCallback<String>() {
        @Override
        public void onResponse(String data) {
        }

        @Override
        public void onError(Request request, Exception e) {
        }
    };

    public HttpCallback() {
    }


    public void onBefore(Request request) {
    }

    /**
     * Calls onResponse and swallows any Exception it throws, printing the trace and logging the
     * message.
     */
    public void onNext(T data) {
        try {
            onResponse(data);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }


    public abstract void onResponse(T response);

    public abstract void onError(Request request, Exception e);

    public void onAfter() {
    }

    public void inProgress(float progress) {
    }

}
