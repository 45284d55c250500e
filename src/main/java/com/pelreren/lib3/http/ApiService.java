/*
 * Retrofit interface with four generic calls whose target comes from each call's @Url, covering
 * posts, queried gets, multipart uploads and streamed downloads.
 */
package com.pelreren.lib3.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit 接口：地址由调用方给出，相对地址以 CommonLibConfig.SERVER_URL 为基础
 */
public interface ApiService {

    @POST
    Call<ResponseBody> post(@Header("Accept-Encoding") String encoding, @Url String url, @Body RequestBody body);

    @GET
    Call<ResponseBody> get(@Url String url, @QueryMap Map<String, Object> params);

    @Multipart
    @POST
    Call<ResponseBody> uploadFile(@Url String url, @PartMap Map<String, RequestBody> files);

    @Streaming
    @GET
    Call<ResponseBody> downLoadImage(@Url String url);
}
