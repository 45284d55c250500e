/*
 * OkHttp interceptor that signs each outgoing request's full URL string, query included but not
 * the body, and sends the result in a sign header.
 */
package com.pelreren.iehp.smart.shlib.http.util;

import com.pelreren.iehp.smart.shlib.SHSDK;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 请求签名：请求地址（含参数）用 RsaSignUtil 签名后放入请求头 sign
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String sign;
        try {
            // Uses the context held in SHSDK.contextInstance; the URL bytes are UTF-8.
            sign = RsaSignUtil.sign(SHSDK.contextInstance, request.urlString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LogUtil.e("sign " + e.getMessage());
            // Any signing failure sends the request unsigned rather than failing the call.
            return chain.proceed(request);
        }
        // header() replaces any existing sign value.
        return chain.proceed(request.newBuilder().header("sign", sign).build());
    }
}
