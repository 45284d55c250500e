/*
 * String helpers that check for blanks, complete relative image and link addresses with a
 * configured base, split delimited strings and parse JSON arrays with Gson. They also mask phone
 * and ID numbers, convert cents to yuan, compare dotted version strings and validate digits and
 * passwords. isEmpty is the shared gate: the address, split and JSON helpers return an empty
 * result for any input it accepts. stringToHttpImgsArrayList runs spitString and then
 * checkUrlProfix on each item.
 */
package com.pelreren.lib3.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.config.SystemConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        // Besides null and whitespace-only strings, the literal text "null" also counts as empty.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * 图片地址补全：不以 http 开头的相对地址加上图片服务器地址
     */
    public static String checkUrlProfix(String url) {
        if (isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // Exactly one leading slash is dropped before joining, so "/a.png" and "a.png" both become
        // IMG_SERVER + "a.png".
        return SystemConfig.IMG_SERVER + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * 链接地址补全：不以 http 开头的相对地址加上 H5 地址
     */
    public static String checkLinkUrlProfix(String url) {
        if (isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return CommonLibConfig.H5_URL + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * 按分隔符拆分，去掉空项；空字符串得到空列表
     */
    public static ArrayList<String> spitString(String str, String split) {
        ArrayList<String> list = new ArrayList<>();
        if (isEmpty(str)) {
            return list;
        }
        // split takes a regular expression, so a separator such as "." or "|" must be escaped by
        // the caller. For example, "a, ,b" split on "," gives "a", " ", "b"; the blank middle item
        // is dropped, leaving [a, b].
        for (String s : str.split(split)) {
            if (!TextUtils.isEmpty(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /**
     * 按分隔符拆分图片地址并补全为完整地址
     */
    public static ArrayList<String> stringToHttpImgsArrayList(String str, String split) {
        ArrayList<String> list = new ArrayList<>();
        if (isEmpty(str)) {
            return list;
        }
        // A null separator falls back to a comma.
        for (String s : spitString(str, split == null ? "," : split)) {
            list.add(checkUrlProfix(s));
        }
        return list;
    }

    /**
     * json 数组转实体列表；空字符串得到空列表
     */
    public static <T> List<T> stringToModelList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (isEmpty(json)) {
            return list;
        }
        Gson gson = new Gson();
        // Input that is not a JSON array makes getAsJsonArray throw. Otherwise each element is
        // mapped to clazz separately with one Gson instance.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean checkIsPhoneNum(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /**
     * 手机号中间四位隐藏，如 138****5678
     */
    public static String getPhoneEncryption(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        // Keeps the first three characters and everything from index 7, so "13812345678" becomes
        // "138****5678". Strings shorter than 11 come back unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 身份证号只显示首尾，如 4****************X
     */
    public static String formatCadrID(String cardId) {
        if (cardId == null || cardId.length() < 2) {
            return cardId == null ? "" : cardId;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(cardId.charAt(0));
        // One star per middle character. An 18-character ID keeps its first and last characters
        // around 16 stars, and a 2-character input gets no stars.
        for (int i = 1; i < cardId.length() - 1; i++) {
            sb.append('*');
        }
        sb.append(cardId.charAt(cardId.length() - 1));
        return sb.toString();
    }

    /**
     * 由身份证号取出生年代，如 1990 年出生为 "9"，2001 年出生为 "0"
     */
    public static String getNetAgeFromCardId(String cardId) {
        if (cardId == null || cardId.length() < 10) {
            return "";
        }
        // Returns the single character at index 8. In an 18-digit ID the birth year occupies
        // indices 6 to 9, so index 8 is the year's tens digit.
        return cardId.substring(8, 9);
    }

    /**
     * 分转元，保留两位小数
     */
    public static String MinuteChangeYuan(String minute) {
        // Dividing by 100 always terminates, so divide needs no rounding mode; "1234" gives 12.34
        // and "5" gives 0.05. A null or non-numeric input throws from the BigDecimal constructor.
        return new BigDecimal(minute).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 版本号比较：server 大于 local 返回 1，相等返回 0，小于返回 -1
     */
    public static int isServerComparisonSize(String server, String local) {
        String[] s = server.split("\\.");
        String[] l = local.split("\\.");
        // Missing trailing parts count as 0, so "1.0" equals "1". Parts compare as numbers, so
        // "1.10" against "1.9" returns 1 because 10 > 9.
        int length = Math.max(s.length, l.length);
        for (int i = 0; i < length; i++) {
            int a = i < s.length ? parseInt(s[i]) : 0;
            int b = i < l.length ? parseInt(l[i]) : 0;
            if (a > b) {
                return 1;
            } else if (a < b) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * A non-numeric part such as "beta" counts as 0 instead of throwing.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean equalsResult(String a, String b) {
        // A null first argument gives false even when both arguments are null.
        return a != null && a.equals(b);
    }

    /**
     * 是否全为数字
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, such as full-width digits,
            // whereas isNumericByReg accepts only ASCII 0-9.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 正则判断是否全为数字
     */
    public static boolean isNumericByReg(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /**
     * 密码须为字母和数字的组合
     */
    public static boolean checkPassword(String password) {
        // The lookaheads require at least one digit and one ASCII letter, and the body allows only
        // ASCII letters and digits. So "abc123" passes, while "abc" and "abc_123" fail. No length
        // limit is checked.
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]+$");
    }
}
