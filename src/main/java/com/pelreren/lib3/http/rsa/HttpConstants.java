/*
 * Integer result codes for HTTP callbacks. Parameter, null-callback and network failures are
 * negative, with the NET_ERROR_ values numbered -1 to -6, while NET_START is a positive base.
 */
package com.pelreren.lib3.http.rsa;

public final class HttpConstants {

    public static final int PARAMTER_ERROR = -99;//参数错误
    public static final int CALL_BACK_NULL = -555;//回调对象为空

    //网络错误相关判断
    public static final int NET_START = 10000;
    public static final int NET_MORE_ERROR = -100;//网络错误
    public static final int NET_ERROR_IO = -1;
    public static final int NET_ERROR_RUN = -2;
    public static final int NET_ERROR_NONET = -3;
    public static final int NET_ERROR_TIMEOUT = -4;
    public static final int NET_ERROR_UNKNOW = -5;
    public static final int NET_ERROR_KEY_ERROR = -6;

}
