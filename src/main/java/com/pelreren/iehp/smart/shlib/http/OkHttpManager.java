/*
 * Holds one OkHttp client that uses a cookie manager accepting cookies only from the server that
 * was called. It sets 30-second connect, read and write timeouts, retries on connection failure
 * and adds a SignInterceptor to every call. enqueue2 runs a request asynchronously: onBefore runs
 * on the calling thread, then the body is read on OkHttp's worker thread, checked and passed on.
 * deliverSuccess and deliverFailure hand the callback work to a HandlerPoster wrapping a
 * main-Looper Handler. There the JSON is parsed into the callback's class, and onResponse or
 * onError is called, then onAfter.
 */
package com.pelreren.iehp.smart.shlib.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.executor.HandlerPoster;
import app.executor.Poster;

import com.pelreren.iehp.smart.shlib.http.util.GsonUtil;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.pelreren.iehp.smart.shlib.http.util.SignInterceptor;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

public class OkHttpManager {

    private static volatile OkHttpManager instance;
    private OkHttpClient client;
    private Poster delivery;

    private OkHttpManager() {
        initClient();
    }

    /**
     * Builds the client once; getClient calls this again, but the null check makes later calls do
     * nothing, and delivery is created together with client.
     */
    private void initClient() {
        if (client == null) {
            client = new OkHttpClient();
            client.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
            client.setConnectTimeout(30, TimeUnit.SECONDS);
            client.setReadTimeout(30, TimeUnit.SECONDS);
            client.setWriteTimeout(30, TimeUnit.SECONDS);
            client.setRetryOnConnectionFailure(true);
            client.interceptors().add(new SignInterceptor());
            delivery = new HandlerPoster(new Handler(Looper.getMainLooper()));
        }
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        initClient();
        return client;
    }

    public Poster getDelivery() {
        return delivery;
    }

    //异步请求
    public void enqueue2(Request request, final HttpCallback callback) {
        // A null callback is replaced by DEFAULT_RESULT_CALLBACK, so the rest of the method never
        // checks for null.
        final HttpCallback finalCallback = (callback == null) ? HttpCallback.DEFAULT_RESULT_CALLBACK : callback;
        finalCallback.onBefore(request);
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                deliverFailure(request, e, finalCallback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    //进入Callback
                    String string = response.body().string();
                    // An empty body fails before the status is checked, even for a successful
                    // reply.
                    if (TextUtils.isEmpty(string)) {
                        deliverFailure(response.request(), new Exception("返回的字段是空值"), finalCallback);
                        return;
                    }
                    // Success needs a network response with a 2xx code; a reply served only from
                    // cache has no network response, so it takes the failure branch with a fixed
                    // message.
                    if (response.networkResponse() != null && response.networkResponse().isSuccessful()) {
                        // Unwraps a JSONP reply. Surrounding whitespace is trimmed first, then the 9
                        // characters of "callback(" and the last 2 characters are dropped. For
                        // example, callback({"a":1}); becomes {"a":1}.
                        if (string.startsWith("callback(") && string.contains(");")) {
                            String newStr = string.trim();
                            string = newStr.substring(9, newStr.length() - 2);
                        }
                        LogUtil.e("[" + request.url().getPath() + "] 返回结果：" + string);
                        deliverSuccess(response, string, finalCallback);
                    } else {
                        // The error is delivered to the callback first and logged after; the
                        // NullPointerException only carries the network status message.
                        deliverFailure(response.request(), new NullPointerException(response.networkResponse() == null ? "未知异常." : response.networkResponse().message()), finalCallback);
                        LogUtil.e("[" + request.url().getPath() + "] 错误结果：" + string);
                        LogUtil.e("[" + request.url().getPath() + "] 返回结果：" + (response.networkResponse() == null ? "-1000 未知异常." : response.networkResponse().toString()));
                    }
                } catch (IOException e) {
                    deliverFailure(response.request(), e, finalCallback);
                } catch (OutOfMemoryError error) {
                    // An OutOfMemoryError while reading the body is turned into an ordinary
                    // Exception carrying its message, so the callback still gets onError.
                    deliverFailure(response.request(), new Exception(error.getMessage()), finalCallback);
                } catch (Exception e) {
                    deliverFailure(response.request(), e, finalCallback);
                }
            }
        });
    }

    /**
     * Logs the whole cause chain first, then posts onError followed by onAfter; a null callback
     * gets only the log.
     */
    public void deliverFailure(final Request request, final Exception e, final HttpCallback callback) {
        String content = stackTraceToString(e);
        LogUtil.e("[" + ((request == null) ? "" : request.url().getPath()) + "] " + "error：" + (TextUtils.isEmpty(content) ? "" : content));
        if (callback == null) return;
        this.delivery.postWith(null, null, new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
                callback.onAfter();
            }
        });
    }

    public void deliverSuccess(final Response response, final Object object, final HttpCallback callback) {
        if (callback == null) return;
        this.delivery.postWith(null, object, new Runnable() {
            @Override
            public void run() {
                try {
                    // The empty-string branch hands the raw string to onResponse; any other string
                    // is parsed by GsonUtil into callback.clazz.
                    if ("".equals(object)) {
                        callback.onResponse(object);
                    } else {
                        Object result = GsonUtil.jsonToObj((String) object, callback.clazz);
                        callback.onResponse(result);
                    }
                    callback.onAfter();

                } catch (NullPointerException e) {
                    // A NullPointerException here is only printed, so neither onError nor onAfter
                    // runs for it; any other exception, including one thrown by onResponse, is
                    // passed to deliverFailure.
                    e.printStackTrace();
                } catch (final Exception e) {
                    deliverFailure(response.request(), e, callback);
                }
            }
        });
    }

    /**
     * @return 返回异常信息
     */
    private String stackTraceToString(Exception e) {
        // Writes the main trace and then each cause's trace into one string; if collecting fails,
        // it logs the problem and returns an empty string.
        try {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
            Throwable cause = e.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            return writer.toString();
        } catch (Exception ex) {
            Log.e("a", "an error occured when collect Exception info", ex);
        }
        return "";
    }

}
