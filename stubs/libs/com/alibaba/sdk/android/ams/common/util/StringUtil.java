/* Stand-in for the Aliyun mobile SDK's StringUtil (not the real SDK). */
package com.alibaba.sdk.android.ams.common.util;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
