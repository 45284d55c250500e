package com.pelreren.lib3.http.rsa;

/**
 * 本地文件目录，由 HttpClient.init 设置
 */
public class SystemConfig {

    //外部缓存目录
    public static String externalCacheDir = "";

    //图片上传前的压缩目录
    public static String FILE_IMG_UPLOAD_PATH = "";
}
