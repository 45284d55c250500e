/*
 * Abstract hooks for a FileFidBean result. It has two error overloads, one taking a message and
 * one taking an Exception, plus a progress hook that subclasses may leave untouched.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.FileFidBean;

/**
 * 文件fid获取、上传、下载回调，下载进度由onProgress给出（百分比）
 */
public abstract class FileFidCallBack {
    public abstract void onSuccess(FileFidBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, String errorString);
    public abstract void onError(Context context, Exception error);

    /**
     * The body is empty, so overriding is optional and the default silently ignores every progress
     * value.
     */
    public void onProgress(int progress) {
    }
}
