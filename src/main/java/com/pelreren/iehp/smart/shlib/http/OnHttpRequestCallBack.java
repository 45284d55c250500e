/*
 * Generic base for a request callback: a subclass binds T and implements three outcome handlers,
 * and getClazz recovers that binding at run time.
 */
package com.pelreren.iehp.smart.shlib.http;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * HttpClient 的请求回调：code 200 走 onSuccess，其余服务端错误码走 onGetErrorCode 或 onFailure
 */
public abstract class OnHttpRequestCallBack<T> {

    public abstract void onSuccess(T response);

    public abstract void onGetErrorCode(Context context, T errRes);

    public abstract void onFailure(int code, String errMsg);

    /**
     * Gson 解析的目标类型，取自子类声明的泛型参数
     */
    @SuppressWarnings("unchecked")
    public Class<T> getClazz() {
        // Works only on a subclass that names T directly, e.g. new OnHttpRequestCallBack<Foo>()
        // {...} gives Foo.class; a raw subclass, or a T such as List<X>, makes one of the casts
        // throw ClassCastException.
        Type type = getClass().getGenericSuperclass();
        return (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
