/*
 * Splits a comma-separated string into trimmed, non-blank items through StringUtil.spitString.
 */
package com.pelreren.lib3.util;

import java.util.ArrayList;

/**
 * 逗号分隔的字符串转列表
 */
public class StringCollectionUtil {

    public static ArrayList<String> strToStringList(String str) {
        return StringUtil.spitString(str, ",");
    }
}
