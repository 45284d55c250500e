/*
 * Accepts 6 to 18 ASCII letters or digits with at least one of each, so "abc123" passes and
 * "abcdef" fails.
 */
package com.pelreren.iehp.smart.shkit.util;

/**
 * 密码规则：6-18位，须同时包含字母和数字
 */
public class PasswordCheckUtil {

    public static boolean check(String password) {
        if (password == null || !password.matches("^[A-Za-z0-9]{6,18}$")) {
            return false;
        }
        return password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }
}
