/*
 * Wraps the request builder from request.HttpRequestUtil in a singleton that sends GET, POST, PUT
 * and DELETE calls and turns each reply into calls on an OnHttpRequestCallBack. init must store a
 * Context before any request is made. bind and setAppId write the user id, session id and app id
 * to a shared MMKV store. Unless skipUserId is set, the stored user and session ids are added to
 * the caller's parameter map before a request. Replies are parsed into the callback's class and
 * routed by their code, and transport errors are routed by their message text.
 */
package com.pelreren.iehp.smart.shlib.http;

import android.content.Context;
import android.text.TextUtils;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.http.util.AppUtils;
import com.squareup.okhttp.Request;
import com.tencent.mmkv.MMKV;

import request.HttpRequestUtil;

import java.io.File;
import java.util.HashMap;

public final class HttpClient {

    /**
     * 缓存用户的userId
     */
    public final static String KEY_USER_ID = "KEY_USER_ID";

    /**
     * 缓存用户的sessionId
     */
    public final static String KEY_SESSION_ID = "KEY_SESSION_ID";

    /**
     * 缓存appId
     */
    public final static String KEY_APP_ID = "KEY_APP_ID";
    /**
     * MMKV id of the one store that bind, setAppId, getAppId and setUserIdData all read and write.
     */
    private static final String MULTI_PROCESS_MMKV_ID = "MULTI_PROCESS_MMKV_ID";

    // 私有单例，请使用HttpClient.getInstance()
    private static volatile HttpClient mInstance;

    /**
     * Set by init; every request method dereferences it, so a request made before init throws a
     * NullPointerException.
     */
    public Context mContext;

    private HttpClient() {
    }

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that read it without locking.
     */
    public static HttpClient getInstance() {
        if (mInstance == null) {
            synchronized (HttpClient.class) {
                if (mInstance == null) {
                    mInstance = new HttpClient();
                }
            }
        }
        return mInstance;
    }

    /**
     * Keeps the application context rather than the given one, so an Activity passed in is not
     * held by this singleton.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }


    /**
     * Written only by bind; requests read the ids back from MMKV, not from these fields.
     */
    private static long mUserId;
    private static String mSessionId;

    /**
     * Saves the ids both in memory and in MMKV; later requests pick them up through setUserIdData.
     */
    public void bind(long userId, String sessionId) {
        mUserId = userId;
        mSessionId = sessionId;
        initMMkv();
        pluginMMKV.putLong(KEY_USER_ID, mUserId);
        pluginMMKV.putString(KEY_SESSION_ID, mSessionId);
    }


    /**
     * Stored only in MMKV, where getAppId reads it back.
     */
    public void setAppId(String appId) {
        initMMkv();
        pluginMMKV.putString(KEY_APP_ID, appId);
    }

    /**
     * Returns an empty string when no app id has been stored.
     */
    public String getAppId() {
        initMMkv();
        return pluginMMKV.getString(KEY_APP_ID, "");
    }

    /**
     * The shorter overloads pass skipUserId false and isShowToast true when these are not given,
     * and then call the six-argument form.
     */
    public <T extends BaseBean> void doPost(String url, HashMap<String, Object> data, final OnHttpRequestCallBack<T> callback, final File... file) {
        this.doPost(url, data, false, true, callback, file);
    }

    public <T extends BaseBean> void doPost(String url, HashMap<String, Object> data, boolean skipUserId, final OnHttpRequestCallBack<T> callback, final File... file) {
        this.doPost(url, data, skipUserId, true, callback, file);
    }

    public <T extends BaseBean> void doDelete(String url, HashMap<String, Object> data, final OnHttpRequestCallBack<T> callback, final File... file) {
        this.doDelete(url, data, false, true, callback, file);
    }

    public <T extends BaseBean> void doDelete(String url, HashMap<String, Object> data, boolean skipUserId, final OnHttpRequestCallBack<T> callback, final File... file) {
        this.doDelete(url, data, skipUserId, true, callback, file);
    }

    public <T extends BaseBean> void doPut(String url, HashMap<String, Object> data, final OnHttpRequestCallBack<T> callback, final File... file) {
        this.doPut(url, data, false, true, callback, file);
    }

    public <T extends BaseBean> void doPut(String url, HashMap<String, Object> data, boolean skipUserId, final OnHttpRequestCallBack<T> callback, final File... file) {
        this.doPut(url, data, skipUserId, true, callback, file);
    }

    /**
     * Unless skipUserId is set, the stored ids are added to data in place, so the caller's map is
     * changed. The reply is parsed into callback.getClazz() and routed: code 200 goes to
     * onSuccess, 29 or 117 go to onFailure with the server message, and any other code goes to
     * onGetErrorCode with the context. doDelete, doPut and doGet follow the same steps with their
     * own HTTP method.
     */
    public <T extends BaseBean> void doPost(String url, HashMap<String, Object> data, boolean skipUserId, boolean isShowToast, final OnHttpRequestCallBack<T> callback, final File... file) {
        if (!skipUserId) {
            setUserIdData(data);
        }
        // The builder gets the application context and the URL, the URL again through url, and
        // headers built by AppUtils with the same toast flag.
        new HttpRequestUtil.FileRequestBuilder()
                .with(mContext.getApplicationContext(), url)
                .params(data).showToast(isShowToast)
                .url(url)
                .headers(AppUtils.getHTTPHeaders(mContext, isShowToast))
                .post(new HttpCallback<T>(callback.getClazz()) {
                    @Override
                    public void onResponse(T response) {
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            // Codes 29 and 117 skip onGetErrorCode and reach the caller's
                            // onFailure with the reply's own code and message.
                            if (response.getCode() == 29 || response.getCode() == 117) {
                                callback.onFailure(response.getCode(), response.getMsg());
                            } else {
                                callback.onGetErrorCode(mContext, response);
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                        // Both sides are lowercased, so the match ignores case: a message
                        // containing "connect timed out" maps to code 100, while a null message or
                        // any other text maps to code 0.
                        if (e.getMessage() != null && (e.getMessage().toLowerCase().contains("Failed to connect to".toLowerCase()) || e.getMessage().toLowerCase().contains("connect timed out".toLowerCase()))) {

                            callback.onFailure(100, e.getMessage());
                        } else {
                            callback.onFailure(0, e.getMessage());

                        }
                    }
                });
    }

    /**
     * Same steps as doPost, sent as a DELETE through the builder's delete method.
     */
    public <T extends BaseBean> void doDelete(String url, HashMap<String, Object> data, boolean skipUserId, boolean isShowToast, final OnHttpRequestCallBack<T> callback, final File... file) {
        if (!skipUserId) {
            setUserIdData(data);
        }
        new HttpRequestUtil.FileRequestBuilder()
                .with(mContext.getApplicationContext(), url)
                .params(data).showToast(isShowToast)
                .url(url)
                .headers(AppUtils.getHTTPHeaders(mContext, isShowToast))
                .delete(new HttpCallback<T>(callback.getClazz()) {
                    @Override
                    public void onResponse(T response) {
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            if (response.getCode() == 29 || response.getCode() == 117) {
                                callback.onFailure(response.getCode(), response.getMsg());
                            } else {
                                callback.onGetErrorCode(mContext, response);
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                        if (e.getMessage() != null && (e.getMessage().toLowerCase().contains("Failed to connect to".toLowerCase()) || e.getMessage().toLowerCase().contains("connect timed out".toLowerCase()))) {

                            callback.onFailure(100, e.getMessage());
                        } else {
                            callback.onFailure(0, e.getMessage());

                        }
                    }
                });
    }

    /**
     * Same steps as doPost, sent through the builder's put method.
     */
    public <T extends BaseBean> void doPut(String url, HashMap<String, Object> data, boolean skipUserId, boolean isShowToast, final OnHttpRequestCallBack<T> callback, final File... file) {
        if (!skipUserId) {
            setUserIdData(data);
        }
        new HttpRequestUtil.FileRequestBuilder()
                .with(mContext.getApplicationContext(), url)
                .params(data).showToast(isShowToast)
                .url(url)
                .headers(AppUtils.getHTTPHeaders(mContext, isShowToast))
                .put(new HttpCallback<T>(callback.getClazz()) {
                    @Override
                    public void onResponse(T response) {
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            if (response.getCode() == 29 || response.getCode() == 117) {
                                callback.onFailure(response.getCode(), response.getMsg());
                            } else {
                                callback.onGetErrorCode(mContext, response);
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                        if (e.getMessage() != null && (e.getMessage().toLowerCase().contains("Failed to connect to".toLowerCase()) || e.getMessage().toLowerCase().contains("connect timed out".toLowerCase()))) {

                            callback.onFailure(100, e.getMessage());
                        } else {
                            callback.onFailure(0, e.getMessage());

                        }
                    }
                });
    }

    public <T extends BaseBean> void doGet(String url, HashMap<String, Object> data, final OnHttpRequestCallBack<T> callback, final File... file) {
        this.doGet(url, data, false, true, callback, file);
    }

    public <T extends BaseBean> void doGet(String url, HashMap<String, Object> data, boolean skipUserId, final OnHttpRequestCallBack<T> callback, final File... file) {
        this.doGet(url, data, skipUserId, true, callback, file);
    }

    /**
     * Same steps as doPost, sent through the builder's get method; the shorter doGet overloads
     * default skipUserId to false and isShowToast to true.
     */
    public <T extends BaseBean> void doGet(String url, HashMap<String, Object> data, boolean skipUserId, boolean isShowToast, final OnHttpRequestCallBack<T> callback, final File... file) {
        if (!skipUserId) {
            setUserIdData(data);
        }
        new HttpRequestUtil.FileRequestBuilder()
                .with(mContext.getApplicationContext(), url)
                .params(data).showToast(isShowToast)
                .url(url)
                .headers(AppUtils.getHTTPHeaders(mContext, isShowToast))
                .get(new HttpCallback<T>(callback.getClazz()) {
                    @Override
                    public void onResponse(T response) {
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            if (response.getCode() == 29 || response.getCode() == 117) {
                                callback.onFailure(response.getCode(), response.getMsg());
                            } else {
                                callback.onGetErrorCode(mContext, response);
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                        if (e.getMessage() != null && (e.getMessage().toLowerCase().contains("Failed to connect to".toLowerCase()) || e.getMessage().toLowerCase().contains("connect timed out".toLowerCase()))) {

                            callback.onFailure(100, e.getMessage());
                        } else {
                            callback.onFailure(0, e.getMessage());

                        }
                    }
                });
    }

    /**
     * data must not be null. A userId or sessionId the caller already put in the map is kept, and
     * a stored userId of 0 or an empty sessionId is not added. For example, with stored userId 42
     * and a map holding only sessionId, only userId 42 is put.
     */
    private void setUserIdData(HashMap<String, Object> data) {
        initMMkv();
        long userId = pluginMMKV.getLong(KEY_USER_ID, 0);
        String sessionId = pluginMMKV.getString(KEY_SESSION_ID, "");

        // A userId of 0 means none is bound, since getLong returns the default 0 when the key is
        // absent.
        if (!data.containsKey("userId") && 0 != userId) {
            data.put("userId", userId);
        }

        if (!data.containsKey("sessionId") && !TextUtils.isEmpty(sessionId)) {
            data.put("sessionId", sessionId);
        }
    }


    /**
     * Null until the first initMMkv call, then reused by every store access.
     */
    private MMKV pluginMMKV;

    /**
     * Created lazily in multi-process mode so every process of the app shares the same ids.
     * Every method that uses pluginMMKV calls this first.
     */
    private void initMMkv() {
        if (pluginMMKV == null) {
            pluginMMKV = MMKV.mmkvWithID(MULTI_PROCESS_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        }
    }

}
