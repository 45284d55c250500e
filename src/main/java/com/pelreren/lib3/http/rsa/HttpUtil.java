/*
 * Process-wide mutable strings that start empty; RetrofitClient passes DES_KEY to Des3_g when
 * encoding and decoding marked POST bodies.
 */
package com.pelreren.lib3.http.rsa;

public class HttpUtil {

    public static String DEVICE_ID = "";//设备id
    public static String DEVICE_INFO="";//设备型号
    public static String USER_ID = "";//用户id
    public static String ROUTE = "";//路由
    public static String MAC_ID = "";//mac地址
    public static String DES_KEY = "";//3des密码
    public static String SESSION_ID = "";
    public static String VERSION = "";// 版本号

}
