/*
 * Abstract hooks delivering a MemberListBean on success, a code and message on failure, or a
 * Context together with the bean on error.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.MemberListBean;

public abstract class GetChildUsersCallBack {
    public abstract void onSuccess(MemberListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, MemberListBean result);
}
