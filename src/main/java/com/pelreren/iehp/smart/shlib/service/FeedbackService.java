/*
 * Feedback ("advice") endpoints behind a lazily created singleton: submit, list, fetch detail,
 * delete, and reply. Each method fills a parameter map, sends it by GET or POST through HttpClient
 * to a ConstantAPI URL, and relays the three OnHttpRequestCallBack outcomes to the caller's
 * callback. It skips that relay when the callback is null. No state is kept between calls.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;
import android.text.TextUtils;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.FeedbackDetailBean;
import com.pelreren.iehp.smart.shlib.bean.FeedbackListBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.FeedbackDetailCallBack;
import com.pelreren.iehp.smart.shlib.callback.FeedbackListCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;

/**
 * The only instance comes from getInstance, because the constructor is private.
 */
public class FeedbackService {
    /**
     * Volatile so the unlocked read in getInstance never sees a half-built object.
     */
    private static volatile FeedbackService mInstance;

    private FeedbackService() {
    }

    /**
     * Double-checked locking: the outer test avoids locking once the instance exists, and the
     * inner test stops a second construction by a thread that waited on the lock.
     */
    public static FeedbackService getInstance() {
        if (mInstance == null) {
            synchronized (FeedbackService.class) {
                if (mInstance == null) {
                    mInstance = new FeedbackService();
                }
            }
        }
        return mInstance;
    }

    /**
     * 用户提交反馈意见
     */
    public void adviceFeedback(String content, String adviceType, String picPaths,
                               final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // content and adviceType are always put, even when null; only picPaths is optional.
        params.put("content", content);
        params.put("adviceType", adviceType);
        // Covers both null and "", so in either case the picPaths key is left out of the request.
        if (!TextUtils.isEmpty(picPaths)) {
            params.put("picPaths", picPaths);
        }

        HttpClient.getInstance().doPost(ConstantAPI.URL_ADVICE_FEEDBACK, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // This if has no braces, so it guards only the next statement; adding a line below
                // it would run unguarded.
                if (callBack != null)
                    callBack.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * 获取意见反馈列表
     */
    public void getAdviceList(final FeedbackListCallBack callBack) {
        // Empty map, because the list call takes no parameters.
        HashMap<String, Object> params = new HashMap<>();
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_ADVICE_LIST, params, new OnHttpRequestCallBack<FeedbackListBean>() {
            @Override
            public void onSuccess(FeedbackListBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, FeedbackListBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * 获取反馈咨询详情
     */
    public void getAdviceDetail(String adviceId, final FeedbackDetailCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // adviceId is a String here, unlike the long ids in the family service, and it is put
        // without an empty check.
        params.put("adviceId", adviceId);
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_ADVICE_DETAIL, params, new OnHttpRequestCallBack<FeedbackDetailBean>() {
            @Override
            public void onSuccess(FeedbackDetailBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, FeedbackDetailBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * 删除咨询
     */
    public void deleteAdvice(String adviceId, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("adviceId", adviceId);

        // POST that deletes by adviceId; the plain BaseBean reply carries only the outcome.
        HttpClient.getInstance().doPost(ConstantAPI.URL_DELETE_ADVICE, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * 回复反馈
     */
    public void replyAdviceProcess(String adviceId, String processDesc, String status,
                                   final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("adviceId", adviceId);
        params.put("processDesc", processDesc);
        // processType is a fixed literal on every call, and callers cannot change it.
        params.put("processType", "02");
        // status and processDesc are passed through exactly as given, with no validation or
        // defaults.
        params.put("status", status);

        HttpClient.getInstance().doPost(ConstantAPI.URL_REPLY_ADVICE_PROCESS, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }
}
