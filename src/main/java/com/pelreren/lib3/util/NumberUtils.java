/*
 * Formats doubles with DecimalFormat patterns in the default locale.
 */
package com.pelreren.lib3.util;

import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public class NumberUtils {

    public static String decimalFormat(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * 去掉多余的小数位，如 10.0 显示为 10，10.50 显示为 10.5
     */
    public static String numberFormat(double value) {
        // Rounds to at most two places with DecimalFormat's default half-even mode, so 3.14159
        // gives 3.14.
        return new DecimalFormat("#.##").format(value);
    }
}
