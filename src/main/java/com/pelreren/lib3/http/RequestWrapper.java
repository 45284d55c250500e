/*
 * Wraps Retrofit calls on the shared API service into static helpers for JSON posts, GET queries,
 * multipart image uploads and image downloads, each handing its reply to a listener. Every call is
 * enqueued asynchronously. On reply, the body is read, then RSA-decrypted (posts), 3DES-decoded or
 * un-gzipped (get) as the flags ask, and parsed with Gson into the listener's entity class or
 * type. HTTP error statuses and thrown exceptions are both turned into the same {"code","desc"}
 * JSON shape, so listeners always get their model type, with negative codes marking local
 * failures. The optional static CommonShowLogic hook then sees each entity that was parsed from a
 * reply.
 */
package com.pelreren.lib3.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.http.rsa.MultiMemberGZIPInputStream;
import com.pelreren.lib3.http.rsa.RSACoder;
import com.pelreren.lib3.model.BaseParamtersModel;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.FileUtils;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.ImageUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.MD5Util;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络通讯，并返回相应的解析实体
 */
public class RequestWrapper {
    /**
     * Appended to the URL of requests marked for encryption; post removes exactly this suffix
     * again before logging the URL.
     */
    public static final String ENCRYPT_FLAG = "____";//加密标识符

    /**
     * Media type of every JSON body sent by request and post.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Process-wide hook shared by all requests, null meaning no common handling. callCommonShow
     * reads it when a reply arrives, so replacing it also affects calls already in flight.
     */
    private static CommonShowLogic commonShowLogic;

    public static void setHttpCommonShowLogic(CommonShowLogic commonShowLogic) {
        RequestWrapper.commonShowLogic = commonShowLogic;
    }

    /**
     * Pure pass-through: needHeader becomes request's isTemporKey and is3DesHeader becomes
     * isHeader.
     */
    public static <T> Call<ResponseBody> doPost(String url, Map<String, Object> requestObjs, boolean needHeader, boolean is3DesHeader, SimpleHttpListener<T> httpListener) {
        return request(url, requestObjs, needHeader, is3DesHeader, httpListener);
    }


    /**
     * isTemporKey appends ENCRYPT_FLAG to the URL; isHeader RSA-decrypts the reply and passes an
     * empty value instead of "gzip, deflate" as the service's first argument. Returns the enqueued
     * Call so it can be cancelled, or null when the key guard stops it.
     */
    public static <T> Call<ResponseBody> request(String url, Map<String, Object> requestObjs, boolean isTemporKey, boolean isHeader, final SimpleHttpListener<T> httpListener) {//最后一次加密标识，是否请求header得到公钥
        // An encrypted call cannot start before HttpUtil.DES_KEY is set unless isHeader is true.
        // For example, isTemporKey=true, isHeader=false and an empty key makes the listener get
        // code -6 through onFailed, and null is returned with no network call.
        if (TextUtils.isEmpty(HttpUtil.DES_KEY) && !isHeader && isTemporKey) {
            if (httpListener != null) {
                T t = json2Obj("{\"code\":-6,\"desc\":\"运行错误\"}", httpListener);
                httpListener.onFailed(t);
            }
            return null;
        }
        // The whole map becomes one JSON body, and the logs show this plain text.
        String str = GsonUtil.objToString(requestObjs);
        LogUtil.e("HttpPost:" + url);
        LogUtil.e("HttpPost_data:" + str);
        if (isTemporKey) {
            url += ENCRYPT_FLAG;
        }
        RequestBody body = null;
        // A failure while building the body reaches the listener through doExeption, mapped to a
        // negative code.
        try {
            body = RequestBody.create(str, JSON);
        } catch (Exception e) {
            doExeption(e, httpListener);
            e.printStackTrace();
        }
        Call<ResponseBody> call = RetrofitClient.getInstance().createApiService()//
                .post(isHeader ? "" : "gzip, deflate", url, body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String resultJson = null;
                    // Only a successful status reads the body. Any other status is replaced by a
                    // synthetic JSON reply carrying that status as its code.
                    if (response.isSuccessful()) {
                        if (isHeader) {
                            // Decryption failures are thrown into the catch below, e.g. an
                            // InvalidKeyException ends as code -6 through onFailed.
                            resultJson = RSACoder.decryptByPublicKey(response.body().string());
                        } else {
                            resultJson = response.body().string();
                        }
                    } else {
                        resultJson = doResponseCode(response.code());
                    }
                    // An empty or null reply becomes code -555, so the parser always gets a JSON
                    // object.
                    resultJson = TextUtils.isEmpty(resultJson) ? "{\"code\":-555,\"desc\":\"服务器异常\"}" : resultJson;
                    // onSucceed also fires for HTTP error statuses, e.g. 404 arrives as
                    // {"code":404,...}, so listeners must check code themselves. The common hook
                    // runs only after the listener.
                    T t = json2Obj(resultJson, httpListener);
                    httpListener.onSucceed(t);
                    callCommonShow(t);
                    // Closing releases the response's connection resources once the body has been
                    // consumed.
                    if (response.body() != null) {
                        response.body().close();
                    }
                } catch (Exception e) {
                    doExeption(e, httpListener);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                doExeption(t, httpListener);
                call.cancel();
            }
        });
        return call;
    }

    @Deprecated
    public static <T> void uploadFile(final String url, ArrayList<String> imgs, final String model, final SimpleHttpListener<T> httpListener) {
        if (TextUtils.isEmpty(HttpUtil.DES_KEY)) {
            if (httpListener != null) {
                T t = json2Obj("{\"code\":-6,\"desc\":\"运行错误\"}", httpListener);
                httpListener.onFailed(t);
            }
            return;
        }
        LogUtil.e("HttpPost:" + url);
        // The upload starts only from the compression callback, so it runs after compression ends;
        // compression errors go to onFailed instead.
        ImageUtil.compressImage(imgs, new ImageUtil.OnCompressImageListener() {
            @Override
            public void onCompressSuccess(ArrayList<SelectPicModel> images) {
                toUploadFile(url, images, model, httpListener);
            }

            @Override
            public void onCompressError(Throwable t) {
                doExeption(t, httpListener);
            }
        });
    }

    @Deprecated
    private static <T> void toUploadFile(String url, final ArrayList<SelectPicModel> filePath, String model, final SimpleHttpListener<T> httpListener) {
        // The token is the MD5 of a fixed string joined with this timestamp; both are sent
        // together as text parts next to model and original.
        String timestemp = TimeUtil.TimesTamp();
        String token = MD5Util.getMD5Str("UPLOAD_TOKEN_SALT_PLACEHOLDER" + timestemp);
        Map<String, RequestBody> files = new HashMap<>();
        files.put("model", toRequestBodyOfText(model));
        files.put("original", toRequestBodyOfText("true"));
        files.put("timestemp", toRequestBodyOfText(timestemp));
        files.put("token", toRequestBodyOfText(token));
        // Each part name embeds `"; filename="`, so Retrofit's form-data header reads name="file";
        // filename="<name>" and the image travels as a file part. As map keys, two images with the
        // same file name collide and only the last is kept.
        for (int i = 0; i < filePath.size(); i++) {
            File file = new File(filePath.get(i).getLocalUrl());
            LogUtil.e("照片上传大小:" + file.length() / 1024 + "kb");
            files.put("file\"; filename=\"" + file.getName(), toRequestBodyOfImage(file));
        }
        Call<ResponseBody> call = RetrofitClient.getInstance().createApiService().uploadFile(url, files);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = null;
                    if (response.isSuccessful()) {
                        result = response.body().string();
                    } else {
                        result = doResponseCode(response.code());
                    }
                    LogUtil.e("HttpResponse：" + result);
                    T t = json2Obj(result, httpListener);
                    // Upload results get the source image list, so callers can match returned
                    // entries to local pictures.
                    if (t instanceof UploadImgResult) {
                        ((UploadImgResult) t).setSourceList(filePath);
                    }
                    if (httpListener != null) {
                        httpListener.onSucceed(t);
                    }
                    callCommonShow(t);
                    // The compressed local copies are deleted after any reply that parses, HTTP
                    // error statuses included, but not when an exception or transport failure ends
                    // the call.
                    for (SelectPicModel data : filePath) {
                        FileUtils.delete(data.getLocalUrl());
                    }
                    response.body().close();
                } catch (Exception e) {
                    doExeption(e, httpListener);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                doExeption(t, httpListener);
                call.cancel();
            }
        });
    }

    @Deprecated
    public static <T> void uploadFileNoCompress(final String url, final ArrayList<SelectPicModel> images, final String model, final SimpleHttpListener<T> httpListener) {
        if (TextUtils.isEmpty(HttpUtil.DES_KEY)) {
            if (httpListener != null) {
                T t = json2Obj("{\"code\":-6,\"desc\":\"运行错误\"}", httpListener);
                httpListener.onFailed(t);
            }
            return;
        }
        LogUtil.e("HttpPost:" + url);
        String timestemp = TimeUtil.TimesTamp();
        String token = MD5Util.getMD5Str("UPLOAD_TOKEN_SALT_PLACEHOLDER" + timestemp);
        Map<String, RequestBody> files = new HashMap<>();
        files.put("model", toRequestBodyOfText(model));
        files.put("original", toRequestBodyOfText("true"));
        files.put("timestemp", toRequestBodyOfText(timestemp));
        files.put("token", toRequestBodyOfText(token));
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i).getLocalUrl());
            LogUtil.e("照片上传大小:" + file.length() / 1024 + "kb");
            files.put("file\"; filename=\"" + file.getName(), toRequestBodyOfImage(file));
        }
        Call<ResponseBody> call = RetrofitClient.getInstance().createApiService().uploadFile(url, files);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = null;
                    if (response.isSuccessful()) {
                        result = response.body().string();
                    } else {
                        result = doResponseCode(response.code());
                    }
                    LogUtil.e("HttpResponse：" + result);
                    T t = json2Obj(result, httpListener);
                    if (httpListener != null) {
                        httpListener.onSucceed(t);
                    }
                    callCommonShow(t);
                    response.body().close();
                } catch (Exception e) {
                    doExeption(e, httpListener);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                doExeption(t, httpListener);
                call.cancel();
            }
        });
    }

    /**
     * Used for every plain field of the multipart uploads.
     */
    private static RequestBody toRequestBodyOfText(String content) {
        MediaType type = MediaType.parse("text/plain");
        return RequestBody.create(type, content);
    }

    /**
     * Every uploaded file is labelled image/png whatever its real format.
     */
    private static RequestBody toRequestBodyOfImage(File file) {
        MediaType type = MediaType.parse("image/png");
        return RequestBody.create(type, file);
    }

    /**
     * 解析gizp压缩返回的消息
     */
    public static String dealGzipResponse(InputStream in) throws IOException {
        // Lines are joined without separators, so line breaks in the payload are lost, e.g. "a\nb"
        // returns "ab". The caller's stream is closed here as well.
        MultiMemberGZIPInputStream gzipIn = new MultiMemberGZIPInputStream(in);//反Gzip
        InputStreamReader isr = new InputStreamReader(gzipIn, "UTF-8");
        BufferedReader br = new BufferedReader(isr);
        StringBuffer sbf = new StringBuffer();
        String line = null;
        while ((line = br.readLine()) != null) {
            sbf.append(line);
        }
        br.close();
        isr.close();
        gzipIn.close();
        in.close();
        return sbf.toString();
    }


    /**
     * Turns any throwable into the same {"code","desc"} JSON shape a server reply has, so onFailed
     * receives the listener's usual type. The first matching branch wins: UnknownHostException
     * gives -3, SocketTimeoutException gives -4, another IOException gives -1, another
     * RuntimeException gives -2, InvalidKeyException gives -6, anything else gives -5.
     */
    private static <T> void doExeption(Throwable e, SimpleHttpListener<T> httpListener) {
        // Branch order matters: SocketTimeoutException is an IOException, so testing IOException
        // first would give timeouts -1 instead of -4.
        LogUtil.e("doPost_Exception:" + e.toString());
        int code = -1;
        String desc;
        System.out.println("出现异常啦!");
        System.out.println("异常详情：" + e.getMessage());
        if (e instanceof UnknownHostException) {
            System.out.println("网络异常!");
            desc = "网络异常";
            code = -3;
        } else if (e instanceof java.net.SocketTimeoutException) {
            System.out.println("连接超时!");
            desc = "连接超时";
            code = -4;
        } else if (e instanceof IOException) {
            System.out.println("IO异常!");
            desc = "当前网络不可用，请检查网络";
            code = -1;
        } else if (e instanceof RuntimeException) {
            System.out.println("运行异常!");
            desc = "运行异常";
            code = -2;
        } else if (e instanceof InvalidKeyException) {
            System.out.println("解密异常");
            desc = "登录超时,请重新登录";
            code = -6;
        } else {
            System.out.println("未知异常!");
            desc = "未知异常";
            code = -5;
        }
        String result = "{\"code\":" + code + ",\"desc\":\"" + desc + "\"}";
        // With a null listener the failure is only logged and printed.
        if (httpListener != null) {
            T t = json2Obj(result, httpListener);
            httpListener.onFailed(t);
        }
    }

    /**
     * Keeps the HTTP status as the code, e.g. 500 gives {"code":500,"desc":"网络异常[500]"}, so
     * positive codes mark server statuses and negative ones local failures.
     */
    private static String doResponseCode(int code) {
        String result = "{\"code\":" + code + ",\"desc\":\"网络异常[" + code + "]\"}";
        return result;
    }

    /**
     * get请求
     *
     * @param url         路径
     * @param requestObjs 请求参数
     * @param needHeader  是否需要解密返回数据
     */
    public static <T> Call<ResponseBody> get(String url, Map<String, Object> requestObjs, final boolean needHeader, final SimpleHttpListener<T> httpListener) {
        LogUtil.e("HttpPost:" + url);
        // requestObjs goes to the service's get method; unlike the posts, there is no DES key
        // guard or URL flag here.
        Call<ResponseBody> call = RetrofitClient.getInstance().createApiService().get(url, requestObjs);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = null;
                    if (response.isSuccessful()) {
                        // Only an exact "gzip" header value triggers manual decompression; any
                        // other value reads the body as plain text.
                        String gzip = response.headers().get("Content-Encoding");
                        if (gzip != null && gzip.equals("gzip")) {
                            // Order is decompress first, then 3DES-decode with the current
                            // HttpUtil.DES_KEY when needHeader is set.
                            if (needHeader) {
                                result = Des3_g.decode(dealGzipResponse(response.body().byteStream()), HttpUtil.DES_KEY);
                            } else {
                                result = dealGzipResponse(response.body().byteStream());
                            }
                        } else {
                            if (needHeader) {
                                result = Des3_g.decode(response.body().string(), HttpUtil.DES_KEY);
                            } else {
                                result = response.body().string();
                            }
                        }
                    } else {
                        result = doResponseCode(response.code());
                    }
                    LogUtil.e("url：" + call.request().url().toString());
                    LogUtil.e("HttpResponse：" + result);
                    // As in request, a non-success status still reaches onSucceed, carrying that
                    // status as its code.
                    T t = json2Obj(result, httpListener);
                    if (httpListener != null) {
                        httpListener.onSucceed(t);
                    }
                    callCommonShow(t);
                } catch (Exception e) {
                    doExeption(e, httpListener);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                doExeption(t, httpListener);
                call.cancel();
            }
        });
        return call;
    }

    /**
     * 新的网络请求封装，数据解析基于泛型解析
     *
     * @param url          路径
     * @param baseModel    请求实体
     * @param needHeader   是否有效加密标识的逻辑，用于免加密接口登录之后需要加密处理的时候使用
     * @param is3DesHeader 创建加密接口的调用
     * @param httpListener 回调
     * @param <T>          请求回调的实体抽象类型,必须是BaseResultModel的子类
     */
    public static <T extends BaseResultModel> void post(String url, BaseParamtersModel baseModel, final boolean needHeader, final boolean is3DesHeader, final NewHttpListener<T> httpListener) {
        // Same guard as request: needHeader with an empty key fails with -6 unless is3DesHeader is
        // set.
        if (TextUtils.isEmpty(HttpUtil.DES_KEY) && !is3DesHeader && needHeader) {
            if (httpListener != null) {
                T t = GsonUtil.jsonToObj("{\"code\":-6,\"desc\":\"运行错误\"}", httpListener.entityClass);
                httpListener.onFailed(t);
            }
            return;
        }

        String str = GsonUtil.objToString(baseModel);
        LogUtil.e("HttpPost:" + url);
        LogUtil.e("HttpPost_data:" + str);
        // A separate postUrl keeps url free of the flag for the exception log below.
        String postUrl = url;
        if (needHeader) {//请求加密
            postUrl += ENCRYPT_FLAG;
        }

        RequestBody body = null;
        try {
            body = RequestBody.create(str, JSON);
        } catch (Exception e) {
            doExeption(e, httpListener);
            e.printStackTrace();
        }
        RetrofitClient.getInstance().createApiService()
                .post(is3DesHeader ? "" : "gzip, deflate", postUrl, body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String resultJson = null;
                            if (response.isSuccessful()) {
                                // is3DesHeader selects RSA public-key decryption of the reply
                                // body.
                                if (is3DesHeader) {//公钥解密
                                    resultJson = RSACoder.decryptByPublicKey(response.body().string());
                                } else {
                                    resultJson = response.body().string();
                                }
                            } else {
                                resultJson = doResponseCode(response.code());
                            }
                            // The logged URL drops the flag, e.g. ".../login____" is logged as
                            // ".../login".
                            String callUrl = call.request().url().toString();
                            if (callUrl.endsWith(ENCRYPT_FLAG)) {
                                callUrl = callUrl.substring(0, callUrl.length() - ENCRYPT_FLAG.length());
                            }
                            LogUtil.e("url：" + callUrl);
                            LogUtil.e("HttpResponse：" + resultJson);
                            resultJson = TextUtils.isEmpty(resultJson) ? "{\"code\":-555,\"desc\":\"服务器异常\"}" : resultJson;
                            // Parses only through entityClass, with no Type fallback as json2Obj
                            // has.
                            T t = GsonUtil.jsonToObj(resultJson, httpListener.entityClass);
                            if (httpListener != null) {
                                httpListener.onSucceed(t);
                            }
                            callCommonShow(t);
                            if (response != null && response.body() != null) {
                                response.body().close();
                            }
                        } catch (Exception e) {
                            // Logs the caller's url, without ENCRYPT_FLAG.
                            LogUtil.e("Exception request url:" + url);
                            LogUtil.e("Exception content :" + e.toString());
                            doExeption(e, httpListener);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        doExeption(t, httpListener);
                        call.cancel();
                    }
                });
    }

    /**
     * 公共处理逻辑
     */
    private static void callCommonShow(Object obj) {
        // Null entities are skipped, and hook exceptions are swallowed here. Otherwise they would
        // reach the caller's catch and send onFailed after onSucceed was already called.
        if (obj != null) {
            try {
                if (commonShowLogic != null) {
                    commonShowLogic.commonShow(obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty URL fails at once without a network call.
     */
    public static void downLoadImage(String url, final HttpImageListener httpImageListener) {
        if (TextUtils.isEmpty(url)) {
            if (httpImageListener != null) {
                httpImageListener.onFailed();
            }
            return;
        }
        RetrofitClient.getInstance()
                .createApiService()
                .downLoadImage(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            // BitmapFactory returns null for data it cannot decode, and that null
                            // still goes to onSucceed.
                            Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                            if (httpImageListener != null) {
                                httpImageListener.onSucceed(bitmap);
                            }
                        } else {
                            if (httpImageListener != null) {
                                httpImageListener.onFailed();
                            }
                        }
                        if (response.body() != null) {
                            response.body().close();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // The listener gets no cause; the throwable is dropped.
                        if (httpImageListener != null) {
                            httpImageListener.onFailed();
                        }
                    }
                });
    }

    /**
     * Json转化为Obj实体
     */
    private static <T> T json2Obj(String result, SimpleHttpListener<T> httpListener) {
        // entityClass wins when set; otherwise mType is used, which lets listeners ask for generic
        // types such as lists.
        return httpListener.entityClass != null ? GsonUtil.jsonToObj(result, httpListener.entityClass) : GsonUtil.jsonToObjByType(result, httpListener.mType);
    }

    /**
     * 异常捕获
     */
    private static <T extends BaseResultModel> void doExeption(Throwable e, NewHttpListener httpListener) {
        // Same codes and branch order as the SimpleHttpListener overload above. It parses only
        // through entityClass and hands the result to onFailed as a BaseResultModel.
        LogUtil.e("doPost_Exception:" + e.toString());
        int code = -1;
        String desc;
        System.out.println("出现异常啦!");
        System.out.println("异常详情：" + e.getMessage());
        if (e instanceof UnknownHostException) {
            System.out.println("网络异常!");
            desc = "网络异常";
            code = -3;
        } else if (e instanceof java.net.SocketTimeoutException) {
            System.out.println("连接超时!");
            desc = "连接超时";
            code = -4;
        } else if (e instanceof IOException) {
            System.out.println("IO异常!");
            desc = "当前网络不可用，请检查网络";
            code = -1;
        } else if (e instanceof RuntimeException) {
            System.out.println("运行异常!");
            desc = "运行异常";
            code = -2;
        } else if (e instanceof InvalidKeyException) {
            System.out.println("解密异常");
            desc = "登录超时,请重新登录";
            code = -6;
        } else {
            System.out.println("未知异常!");
            desc = "未知异常";
            code = -5;
        }
        String result = "{\"code\":" + code + ",\"desc\":\"" + desc + "\"}";
        if (httpListener != null) {
            BaseResultModel t = (BaseResultModel) GsonUtil.jsonToObj(result, httpListener.entityClass);
            httpListener.onFailed(t);
        }
    }

    /**
     * Implemented by the app and set through setHttpCommonShowLogic. commonShow gets each non-null
     * entity parsed from a server reply or an HTTP error status, after the listener's onSucceed.
     */
    interface CommonShowLogic {
        void commonShow(Object obj);
    }
}
