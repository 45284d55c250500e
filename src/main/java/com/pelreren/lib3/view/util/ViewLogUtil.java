/*
 * Writes any object to the error log under one fixed tag. A null is written as the text "null".
 */
package com.pelreren.lib3.view.util;

import android.util.Log;

/**
 * 控件库日志
 */
public class ViewLogUtil {

    public static void e(Object msg) {
        Log.e("lib3.view", String.valueOf(msg));
    }
}
