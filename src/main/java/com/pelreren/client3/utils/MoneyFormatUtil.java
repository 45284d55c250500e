/*
 * Formats money amounts as strings with two decimals, with an optional ￥ prefix. The smart
 * variants drop the decimals for whole values, and string inputs that fail to parse fall back to
 * zero.
 */
package com.pelreren.client3.utils;

import java.text.DecimalFormat;

/**
 * 钱格式化工具类
 */
public class MoneyFormatUtil {
    
    /**
     * The pattern 0.00 always prints two decimals and at least one integer digit: 12.5 gives 12.50
     * and 0.5 gives 0.50.
     */
    private static final DecimalFormat FORMAT_2_DECIMAL = new DecimalFormat("0.00");
    private static final DecimalFormat FORMAT_NO_DECIMAL = new DecimalFormat("0");


    public static String formatWithSymbol(double money) {
        return "￥" + FORMAT_2_DECIMAL.format(money);
    }
    

    public static String formatWithSymbol(String moneyStr) {
        try {
            return formatWithSymbol(Double.parseDouble(moneyStr));
        } catch (NumberFormatException e) {
            return "￥0.00";
        }
    }
    

    public static String format(double money) {
        return FORMAT_2_DECIMAL.format(money);
    }

    public static String format(String moneyStr) {
        try {
            return format(Double.parseDouble(moneyStr));
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

 
    public static String formatSmart(double money) {
        // Whole values print without decimals: 12.0 gives 12, while 12.5 gives 12.50.
        if (money == Math.floor(money)) {
            return FORMAT_NO_DECIMAL.format(money);
        } else {
            return FORMAT_2_DECIMAL.format(money);
        }
    }
 
    public static String formatSmartWithSymbol(double money) {
        return "￥" + formatSmart(money);
    }

    /**
     * Accepts any text that Double.parseDouble accepts, including forms such as 1e3 or NaN.
     */
    public static boolean isValidAmount(String amountStr) {
        try {
            Double.parseDouble(amountStr);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
