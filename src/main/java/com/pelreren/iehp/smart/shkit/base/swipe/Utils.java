/*
 * Uses reflection to call Activity's non-public convertToTranslucent, finding the listener
 * parameter type among Activity's nested classes by its name. The compat variant tries the
 * single-argument form first and falls back to the two-argument form that takes ActivityOptions.
 * Every failure is swallowed, so a missing method leaves the activity unchanged.
 */
package com.pelreren.iehp.smart.shkit.base.swipe;

import android.app.Activity;
import android.app.ActivityOptions;

import java.lang.reflect.Method;

/**
 * 把Activity转为透明，滑动时可看到下层页面（系统隐藏接口，反射调用，失败则忽略）
 */
public class Utils {

    private Utils() {
    }

    public static void convertActivityToTranslucent(Activity activity) {
        try {
            Class<?> listener = null;
            // If no nested class matches, listener stays null and the method lookup fails, and the
            // catch absorbs that.
            for (Class<?> clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    listener = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent", listener, ActivityOptions.class);
            method.setAccessible(true);
            // A null listener and null options request no completion callback.
            method.invoke(activity, null, null);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 旧系统上没有带ActivityOptions的接口
     */
    public static void convertActivityToTranslucentCompat(Activity activity) {
        try {
            Class<?> listener = null;
            for (Class<?> clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    listener = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent", listener);
            method.setAccessible(true);
            // Wrapped in an array so that the single null is passed as one argument, not as a null
            // varargs array.
            method.invoke(activity, new Object[]{null});
        } catch (Throwable e) {
            convertActivityToTranslucent(activity);
        }
    }
}
