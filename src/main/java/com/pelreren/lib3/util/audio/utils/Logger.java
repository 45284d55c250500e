/*
 * Thin wrappers over android.util.Log at info, warning and error levels that format the message
 * only when arguments are given.
 */
package com.pelreren.lib3.util.audio.utils;

import android.util.Log;

/**
 * 录音模块日志：tag 与可带格式参数的消息
 */
public class Logger {

    public static void i(String tag, String format, Object... args) {
        // With no arguments the text goes out as is, so a literal % is not read as a format
        // specifier.
        Log.i(tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, args.length == 0 ? format : String.format(format, args));
    }
}
