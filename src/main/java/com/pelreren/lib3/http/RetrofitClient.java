/*
 * Builds one shared Retrofit instance on OkHttp whose interceptors tag, encrypt and decode POST
 * traffic. The application interceptor rewrites URLs ending in "____" and marks them with a
 * private header. The network interceptor runs later in the chain and sees that marker: it
 * replaces the body with Des3_g.encode output keyed by HttpUtil.DES_KEY, and for every successful
 * POST it swaps the response body for decoded, un-gzipped text. init must run before
 * createApiService, because create reads the static mRetrofit that init sets.
 */
package com.pelreren.lib3.http;

import android.content.Context;

import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import retrofit2.Retrofit;

public class RetrofitClient {
    private static final String HEADER_NAME_CONTENT_LENGTH = "Content-Length";
    /**
     * Marker header passed from mHeaderInterceptor to the network interceptor, which strips it
     * before the request is sent.
     */
    private static final String SELLETOR_POST_ENCRYPT = "SELLETOR_POST_ENCRYPT";
    private static final int DEFAULT_TIMEOUT = 30;
    private static volatile RetrofitClient mRetrofitInstance;
    private static Retrofit mRetrofit;
    private ApiService mApiService;
    private static boolean logOpen;

    /**
     * Application interceptor, so it runs once per call before the network interceptor and decides
     * which POSTs get encrypted.
     */
    private final Interceptor mHeaderInterceptor = chain -> {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        final String url = request.url().toString();
        // 以 "____" 结尾的 POST 请求需要加密，去掉后缀后打上加密标记
        if (request.method().equalsIgnoreCase("post") && url.endsWith("____")) {
            // Drops the four-character suffix and every "%20", so ".../login____" is sent to
            // ".../login".
            String _u = url.substring(0, url.length() - 4);
            _u = _u.replace("%20", "");
            builder.url(_u);
            builder.addHeader(SELLETOR_POST_ENCRYPT, "true");
        }
        builder.addHeader("shareType", "sample_app|demo|6.4.4");
        builder.addHeader("User-Agent", "sample_app|demo|6.4.4");
        builder.addHeader("Proxy-Connection", "Keep-Alive");
        // Setting Accept-Encoding by hand stops OkHttp from unzipping responses itself, which is
        // why the network interceptor handles gzip bodies explicitly.
        builder.addHeader("Accept-Encoding", "gzip, deflate");
        return chain.proceed(builder.build());
    };

    private RetrofitClient() {
    }

    public static void logOpen() {
        logOpen = true;
    }

    /**
     * Double-checked lazy singleton; the volatile field lets the unlocked first check see a fully
     * built instance.
     */
    public static RetrofitClient getInstance() {
        if (mRetrofitInstance == null) {
            synchronized (Object.class) {
                if (mRetrofitInstance == null) {
                    mRetrofitInstance = new RetrofitClient();
                }
            }
        }
        return mRetrofitInstance;
    }

    public void init(Context context) {
        // The cache lives under the app cache directory with a limit of 1024*1024*100 =
        // 104,857,600 bytes. If creating it throws, cache stays null and the client runs without
        // one.
        File cacheFile = new File(context.getCacheDir(), "httpCache");
        Cache cache = null;
        try {
            cache = new Cache(cacheFile, 1024 * 1024 * 100);
        } catch (Exception e) {
            LogUtil.i("Could not create http cache");
        }
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(mHeaderInterceptor);
        // Network interceptor: it runs after the application interceptor, so it sees the marker
        // header and the raw, still-encoded response.
        httpClient.addNetworkInterceptor(chain -> {
            Request request = chain.request();
            final boolean post = request.method().equalsIgnoreCase("post");
            final boolean encrypt = (request.header(SELLETOR_POST_ENCRYPT) != null);
            Request r = request;
            if (post && encrypt) {//先进行修改
                try {
                    Request.Builder builder = request.newBuilder();
                    // The body is read to text and encoded with the key, then sent with
                    // RequestWrapper.JSON as its media type.
                    RequestBody newBody = RequestBody.create(Des3_g.encode(requestBodyToString(request.body()), HttpUtil.DES_KEY), RequestWrapper.JSON);
                    builder.post(newBody);
                    builder.removeHeader(SELLETOR_POST_ENCRYPT);
                    // Content-Length is reset from the new body because the replaced body may
                    // differ in length from the original.
                    builder.removeHeader(HEADER_NAME_CONTENT_LENGTH);
                    builder.addHeader(HEADER_NAME_CONTENT_LENGTH, String.valueOf(newBody.contentLength()));
                    r = builder.build();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures are rethrown as IOException so the call fails through OkHttp's
                    // normal error path instead of going out with the plain body.
                    throw new IOException("Could not encrypt request body", e);
                }
            }
            Response response = chain.proceed(r);
            // Only successful POST responses are rewritten; other methods and error statuses pass
            // through untouched.
            if (post) {
                if (response.isSuccessful()) {
                    String responseStr = "";
                    try {
                        String header = response.headers().get("Content-Encoding");
                        // Gzip bodies are unpacked by RequestWrapper.dealGzipResponse first;
                        // decoding with the key applies only when this request carried the marker.
                        if (header != null && header.equals("gzip")) {
                            if (encrypt) {
                                String deRes = RequestWrapper.dealGzipResponse(response.body().byteStream());
                                responseStr = Des3_g.decode(deRes, HttpUtil.DES_KEY);
                            } else {
                                responseStr = RequestWrapper.dealGzipResponse(response.body().byteStream());
                            }
                        } else {
                            if (encrypt) {
                                String deRes = response.body().string();
                                responseStr = Des3_g.decode(deRes, HttpUtil.DES_KEY);
                            } else {
                                responseStr = response.body().string();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The original response is closed before rethrowing so its connection is
                        // released.
                        response.close();
                        throw new IOException("Could not decode response body", e);
                    }
                    String content_type = response.header("Content-Type");
                    byte[] responseBytes = responseStr.getBytes();
                    long body_length = responseBytes.length;
                    InputStream inputStream = new ByteArrayInputStream(responseBytes);
                    Source realSource = Okio.source(inputStream);
                    BufferedSource source = Okio.buffer(realSource);
                    // The text is rewrapped as an in-memory body with the original Content-Type
                    // and its byte length. Content-Encoding is set to identity so nothing
                    // downstream treats it as gzip.
                    ResponseBody responseBody = new RealResponseBody(content_type, body_length, source);
                    response = response.newBuilder().body(responseBody)
                            .header("Content-Encoding", "identity")
                            .build();
                }


            }
            return response;
        });

        OkHttpClient client = httpClient
                .cache(cache)
                .proxy(null)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        // Stored statically; a later init replaces it, but an ApiService already cached by
        // createApiService keeps using the earlier instance.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(CommonLibConfig.SERVER_URL)
                .client(client)
                .build();
    }

    /**
     * Lazily creates and caches one ApiService on this singleton.
     */
    public ApiService createApiService() {
        if (mApiService == null) {
            mApiService = this.create(ApiService.class);
        }
        return mApiService;
    }

    private <T> T create(final Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        // Throws NullPointerException with this message if init has not run yet.
        Objects.requireNonNull(mRetrofit, "please call HttpClient.init(this) first in application!");
        return mRetrofit.create(service);
    }

    /**
     * Serialises the body into memory through a buffered Okio sink; closing the sink in finally
     * flushes its buffered bytes into baos before the string is built.
     */
    private String requestBodyToString(final RequestBody request) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //设置缓存区
        BufferedSink bufferedSink = Okio.buffer(Okio.sink(baos));
        try {
            //write操作应该在close之前
            request.writeTo(bufferedSink);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedSink.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return baos.toString();
    }


}
