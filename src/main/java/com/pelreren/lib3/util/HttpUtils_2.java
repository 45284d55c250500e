/*
 * Sends JSON POST requests whose body is encoded with a caller-supplied key, and turns the outcome
 * into an object of the listener's entity class. init must run first, because it builds the static
 * Retrofit that RetrofitClient.createApiService needs. specialPost adds a head map from setHeader,
 * encodes the JSON with Des3_g and enqueues the call. The callback inflates gzip bodies itself or
 * reads plain text. HTTP errors go through doResponseCode and thrown errors through doExeption, so
 * both produce JSON with code and desc.
 */
package com.pelreren.lib3.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelreren.lib3.http.ApiService;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.http.rsa.MultiMemberGZIPInputStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HttpUtils_2 {
	/**
	 * This must be called before any specialPost; otherwise create throws a NullPointerException
	 * out of specialPost, because the static Retrofit is still null.
	 */
	public static void init(Context context, String baseUrl) {
		RetrofitClient.getInstance().init(context, baseUrl);
	}

	// POST请求
	public static <T> void specialPost(final String url, final Map<String, Object> params,String desKey, final SimpleHttpListener<T> httpListener) {

		// A non-null params is used as is, so the caller's own map gains the head entry; a null
		// params gets a fresh map, and setHeader falls back to the HttpUtil values.
		Map<String,Object> realParams = params;

		if(params == null){
			realParams = new HashMap<>();
		}

		realParams.put("head",setHeader(params));
		// 此请求需要加密

		if (TextUtils.isEmpty(desKey)) {
			// An empty or null desKey fails at once with code -6, before anything is serialized or
			// sent.
			String errorData = "{\"code\":-6,\"desc\":\"运行错误\"}";
		 	if (httpListener != null) {
				httpListener.onFailed(GsonUtil.jsonToObj(errorData, httpListener.entityClass));
			}
			return;
		}
		String jsonStr = GsonUtil.objToString(realParams);
        LogUtil.i("HttpPost:" + url);
		RequestBody requestData = null;
		//参数类型,json格式
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

		try {
			// An encoding exception is mapped by its type in doExeption, for example
			// RuntimeException to -2 and InvalidKeyException to -6, and no request is made.
			requestData = RequestBody.create(jsonType, Des3_g.encode(jsonStr, desKey));
		} catch (Exception e) {
			doExeption(e,httpListener);
			e.printStackTrace();
			return;
		}

		Call<ResponseBody> bodyCall = RetrofitClient.getInstance().createApiService().post("gzip, deflate",url ,requestData);
		bodyCall.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				try {
					String dataStr;
					if (response.isSuccessful()) {
						// The interceptor sets Accept-Encoding itself, and OkHttp inflates
						// transparently only when it added that header, so gzip bodies must be
						// inflated here; the comparison is exact and case-sensitive.
						String contentType = response.headers().get("Content-Encoding");
						dataStr = null;
						if ((contentType != null) && (contentType.equals("gzip"))) {
							dataStr = dealGzipResponse(response.body().byteStream());
						} else {
							dataStr = response.body().string();
						}
					} else {
						// A non-2xx response still reaches onSucceed, with the HTTP status as its
						// code.
						dataStr = doResponseCode(response.code());
					}

					LogUtil.i(url + "_HttpResponse：" + dataStr);

					if (httpListener != null) {
					    T data = GsonUtil.jsonToObj(dataStr, httpListener.entityClass);
					    httpListener.onSucceed(data);
					}
				} catch (Exception e) {
					// Exceptions from reading, inflating or parsing, and any thrown by onSucceed
					// itself, are reported through onFailed here.
					LogUtil.e("Exception request url:" + url);
					doExeption(e, httpListener);
					e.printStackTrace();
				} finally {
					// Retrofit leaves body null on unsuccessful responses, hence the check.
					if (response.body() != null) {
						response.body().close();
					}
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable throwable) {
			    doExeption(throwable,httpListener);
				call.cancel();
			}
		});
	}
	
	/**
	 * sessionId and userId come from params only when both keys are present; otherwise both come
	 * from HttpUtil. The token hashes HttpUtil's SESSION_ID, DES_KEY and USER_ID joined as strings
	 * with the same timestamp that is sent, so a timestamp of 42 ends the hashed string with "42".
	 */
	private static Map<String,Object> setHeader(Map<String, Object> params) {
		Map<String, Object> header = new HashMap();

        if (params == null || !params.containsKey("userId") || !params.containsKey("sessionId")) {
			header.put("sessionId", HttpUtil.SESSION_ID);
			header.put("userId", HttpUtil.USER_ID);
        }else {
            header.put("sessionId", params.get("sessionId"));
            header.put("userId", params.get("userId"));
        }
		long timestamp = System.currentTimeMillis();
		header.put("token", MD5Util.getMD5Str(HttpUtil.SESSION_ID + HttpUtil.DES_KEY + HttpUtil.USER_ID + timestamp));
		header.put("timestamp", timestamp);

		header.put("deviceInfo", HttpUtil.DEVICE_INFO);

        header.put("macId", HttpUtil.MAC_ID);
		return header;
	}
	
	// 异常处理
	private static <T> void doExeption(Throwable exception, SimpleHttpListener<T> mListener) {
		// UnknownHostException and SocketTimeoutException are subclasses of IOException, so they
		// are tested before it; otherwise they would get -1. InvalidKeyException is a checked
		// exception, so the RuntimeException branch never takes it.
		LogUtil.e("doPost_Exception:" + exception.toString());
		System.out.println("出现异常啦!");
		String errorData = "";
		System.out.println("异常详情：" + exception.getMessage());
		if (exception instanceof UnknownHostException) {
			System.out.println("网络异常!");
			errorData = errorData.toString() + "\"code\":-3,\"desc\":\"网络异常\"";
		} else if (exception instanceof SocketTimeoutException) {
			System.out.println("连接超时!");
			errorData = errorData.toString() + "\"code\":-4,\"desc\":\"连接超时\"";
		} else if (exception instanceof IOException) {
			System.out.println("IO异常!");
			errorData = errorData.toString() + "\"code\":-1,\"desc\":\"当前网络不可用，请检查网络\"";
		} else if (exception instanceof RuntimeException) {
			System.out.println("运行异常!");
			errorData = errorData.toString() + "\"code\":-2,\"desc\":\"运行异常\"";
		} else if (exception instanceof InvalidKeyException) {
            System.out.println("解密异常");
            errorData = errorData.toString() + "\"code\":-6,\"desc\":\"登录超时,请重新登录\"";
        } else {
			System.out.println("未知异常!");
			errorData = errorData.toString() + "\"code\":-5,\"desc\":\"未知异常\"";
		}
		if (mListener != null) {
			errorData = "{" + errorData + "}";
			mListener.onFailed(GsonUtil.jsonToObj(errorData, mListener.entityClass));
		}
	}

	/**
	 * readLine drops line terminators, so a multi-line body comes back joined without newlines.
	 */
	private static String dealGzipResponse(InputStream inputStream) throws IOException {
		MultiMemberGZIPInputStream gis = new MultiMemberGZIPInputStream(inputStream);
		InputStreamReader isr = new InputStreamReader(gis, "UTF-8");
		BufferedReader reader = new BufferedReader(isr);
		StringBuffer sb = new StringBuffer();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}
		reader.close();
		isr.close();
		gis.close();
		inputStream.close();
		return sb.toString();
	}

	/**
	 * For example, 503 gives {"code":503,"desc":"…[503]"}, the same shape that doExeption builds.
	 */
	private static String doResponseCode(int responseCode) {
		String errorData = "{\"code\":" + responseCode + ",\"desc\":\"网络异常[" + responseCode + "]\"}";
		return errorData;
	}
	
	/**
	 * A lazy singleton: getInstance uses double-checked locking on the volatile field, so
	 * concurrent first calls still create a single instance.
	 */
	static class RetrofitClient{

		private static final Charset UTF8 = Charset.forName("UTF-8");
		private static final int DEFAULT_TIMEOUT = 30;
		private static Retrofit mRetrofit;
		private static volatile RetrofitClient mRetrofitInstance;
		private ApiService mApiService;

		public static RetrofitClient getInstance() {
			if (mRetrofitInstance == null){
				synchronized (Object.class){
					if (mRetrofitInstance == null){
						mRetrofitInstance = new RetrofitClient();
					}
				}
			}
			return mRetrofitInstance;
		}

		private RetrofitClient() {
		}

		public void init(Context context, String baseUrl){
			File httpCacheDirectory = new File(context.getCacheDir(), "httpCache");

			//设置缓存 100M
			Cache cache = null;
			try {
				// 100 * 1024 * 1024 = 104,857,600 bytes. If construction throws, cache stays null
				// and the client is built with no HTTP cache.
				cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);
			}catch (Exception e){
                LogUtil.i("Could not create http cache");
			}

			// 日志拦截器未加入客户端
			HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
			httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

			// A request that times out with SocketTimeoutException after these 30 seconds is
			// reported as code -4.
			OkHttpClient client = new OkHttpClient.Builder()
					.addInterceptor(mHeaderInterceptor)
					.cache(cache)
					.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
					.readTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
					.writeTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
					.build();

			// No converter factory is added, so ApiService can only use types Retrofit handles
			// natively, such as ResponseBody and RequestBody.
			mRetrofit = new Retrofit.Builder()
					.baseUrl(baseUrl)
					.client(client)
					.build();

		}

		/**
		 * As a field initializer, the interceptor exists before init reads it; addHeader appends
		 * rather than replaces.
		 */
		private Interceptor mHeaderInterceptor = new Interceptor() {
			@Override
			public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("shareType","example_vendor|ghome|6.4.4");
                builder.addHeader("User-Agent","example_vendor|ghome|6.4.4");
				builder.addHeader("Proxy-Connection", "Keep-Alive");
				builder.addHeader("Accept-Encoding", "gzip, deflate");
				return chain.proceed(builder.build());
			}
		};

		public ApiService createApiService(){
			if (mApiService == null){
				mApiService = create(ApiService.class);
			}

			return mApiService;
		}


		private <T> T create(final Class<T> service) {
			if (service == null) {
				throw new RuntimeException("Api service is null!");
			}
			return Objects.requireNonNull(mRetrofit, "please call HttpClient.init(this) first in application!").create(service);
		}
	}
}
