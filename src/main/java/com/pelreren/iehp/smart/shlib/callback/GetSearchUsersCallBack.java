/*
 * Abstract handlers for a SearchUserBean outcome: onSuccess receives the bean, onFailure an int
 * code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.SearchUserBean;

public abstract class GetSearchUsersCallBack {
    public abstract void onSuccess(SearchUserBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, SearchUserBean result);
}
