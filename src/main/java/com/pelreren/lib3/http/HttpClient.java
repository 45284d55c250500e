/*
 * Static facade over the request layer: init sets cache paths and initializes RetrofitClient, and
 * the post, get and key-fetch overloads fill default flags before delegating to RequestWrapper.
 * The shorter post overloads chain down to the five-argument one, so changing a default there
 * changes every caller.
 */
package com.pelreren.lib3.http;

import android.content.Context;

import com.pelreren.lib3.http.rsa.SystemConfig;
import com.pelreren.lib3.model.BaseParamtersModel;
import com.pelreren.lib3.model.BaseResultModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 网络请求入口：post 默认加密（地址加 ____ 标识），get 不加密
 */
public class HttpClient {

    /**
     * 在 Application 中初始化，须在服务器地址设置之后调用
     */
    public static void init(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable; the internal
        // cache dir is used then.
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        SystemConfig.externalCacheDir = cacheDir.getPath();
        // E.g. a cache dir /x/cache gives /x/cache/upload/ with a trailing separator, so callers
        // can append file names directly.
        SystemConfig.FILE_IMG_UPLOAD_PATH = new File(cacheDir, "upload").getPath() + File.separator;
        // Runs after the paths are set, so anything it starts already sees them.
        RetrofitClient.getInstance().init(context);
    }

    public static <T> Call<ResponseBody> post(String url, SimpleHttpListener<T> httpListener) {
        // A fresh mutable map stands in for absent parameters.
        return post(url, new HashMap<String, Object>(), httpListener);
    }

    public static <T> Call<ResponseBody> post(String url, Map<String, ?> params, SimpleHttpListener<T> httpListener) {
        // Defaults to encryption on.
        return post(url, params, true, httpListener);
    }

    /**
     * @param encrypt 是否加密请求
     */
    public static <T> Call<ResponseBody> post(String url, Map<String, ?> params, boolean encrypt, SimpleHttpListener<T> httpListener) {
        // The encrypt flag is passed on as needHeader; is3DesHeader defaults to false.
        return post(url, params, encrypt, false, httpListener);
    }

    /**
     * @param needHeader   是否加密请求
     * @param is3DesHeader 是否为获取密钥的请求（返回数据用公钥解密）
     */
    @SuppressWarnings("unchecked")
    public static <T> Call<ResponseBody> post(String url, Map<String, ?> params, boolean needHeader, boolean is3DesHeader, SimpleHttpListener<T> httpListener) {
        // The unchecked cast lets Map<String, ?> through as Map<String, Object>.
        return RequestWrapper.doPost(url, (Map<String, Object>) params, needHeader, is3DesHeader, httpListener);
    }

    @SuppressWarnings("unchecked")
    public static <T> Call<ResponseBody> get(String url, Map<String, ?> params, SimpleHttpListener<T> httpListener) {
        return RequestWrapper.get(url, (Map<String, Object>) params, false, httpListener);
    }

    /**
     * 获取3des密钥，返回数据用RSA公钥解密
     */
    public static <T> Call<ResponseBody> get3desKey(String url, SimpleHttpListener<T> httpListener) {
        // Despite the name, this is a POST with an empty parameter map, needHeader false and
        // is3DesHeader true.
        return post(url, new HashMap<String, Object>(), false, true, httpListener);
    }

    public static <T extends BaseResultModel> void doPost(String url, BaseParamtersModel baseModel, boolean needHeader, boolean is3DesHeader, NewHttpListener<T> httpListener) {
        // No Call is returned; results arrive only through httpListener.
        RequestWrapper.post(url, baseModel, needHeader, is3DesHeader, httpListener);
    }

    public static void downLoadImage(String url, HttpImageListener httpImageListener) {
        RequestWrapper.downLoadImage(url, httpImageListener);
    }
}
