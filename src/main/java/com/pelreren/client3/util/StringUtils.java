/*
 * Checks input text for punctuation and symbol characters with one precompiled character-class
 * pattern.
 */
package com.pelreren.client3.util;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtils {

    // 与 H5 页面过滤标点时使用的字符集相同
    private static final Pattern SPECIAL_STR = Pattern.compile("[`~!@#$%^&*()\\-+={}':;,\\[\\].<>/?￥%…（）_+|【】‘；：”“’。，、？\\\\\"]");

    /**
     * 是否包含特殊字符，null 或空串不包含
     */
    public static boolean containsSpecialStr(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // find succeeds on the first single matching character anywhere in the text: "abc" gives
        // false, "a_b" and the full-width "a，b" give true.
        return SPECIAL_STR.matcher(str).find();
    }
}
