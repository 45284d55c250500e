/*
 * Display-only transformation: ReplacementTransformationMethod maps each char of getOriginal to
 * the same index in getReplacement, so typed "ab1" shows as "AB1" while the stored text stays
 * lowercase.
 */
package com.pelreren.lib3.http.rsa;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入的小写字母显示为大写
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
