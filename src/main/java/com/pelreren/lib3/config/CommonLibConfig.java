package com.pelreren.lib3.config;

/**
 * 公共库配置：服务器地址与环境
 */
public class CommonLibConfig {

    /**
     * The server setting (JVM property "community.server", e.g. "http://127.0.0.1:43111/"), read
     * once. Null on a real device, where the addresses below stay as the app sets them.
     */
    public static final String SERVER_SETTING = System.getProperty("community.server");

    //是否测试环境
    public static boolean isDebugRequestUrl = false;

    //接口地址
    public static String SERVER_URL = "https://api.example/app/";

    //H5地址
    public static String H5_URL = "https://static.example/h5/";

    //房屋保修接口地址
    public static String HOUSE_WARRANTY_SEVER_URL = "https://api.example/app/";

    /**
     * Aliyun OSS endpoint of the picture/audio/video uploads (base.picadd.AliYunOssUpload,
     * base.upload.AliYunUploadUtilKt). With the server setting: the stand-in's "oss" path, which the
     * uploads keep as a path prefix (PUT {setting}oss/{bucket}/{object}).
     */
    public static String OSS_ENDPOINT = SERVER_SETTING != null ? SERVER_SETTING + "oss" : "https://oss-cn-shenzhen.aliyuncs.com";
}
