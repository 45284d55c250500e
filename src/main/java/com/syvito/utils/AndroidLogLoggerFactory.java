/*
 * Adapts the plugin framework's logger factory to Logcat: each logger writes its messages at info
 * level, using the requested name as the tag.
 */
package com.syvito.utils;

import android.util.Log;

import com.tencent.shadow.core.common.ILoggerFactory;
import com.tencent.shadow.core.common.Logger;

/**
 * Shadow 的日志输出到 Logcat，tag 为类名
 */
public class AndroidLogLoggerFactory implements ILoggerFactory {
    @Override
    public Logger getLogger(String name) {
        return msg -> Log.i(name, msg);
    }
}
