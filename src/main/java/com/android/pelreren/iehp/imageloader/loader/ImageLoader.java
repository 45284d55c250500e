/*
 * Holds the application context that init stores, and passes each load request to the library
 * ImageLoader, whose builder is returned unchanged.
 */
package com.android.pelreren.iehp.imageloader.loader;

import android.content.Context;

import com.pelreren.lib3.view.imageloader.config.SingleConfig;

/**
 * 智能家居模块的图片加载入口，init 保存应用上下文，加载交给 com.pelreren.lib3.view.imageloader.loader.ImageLoader
 */
public class ImageLoader {

    public static Context context;

    public static void init(Context context) {
        // Keeping the application context instead of the passed one means the static field never
        // holds an activity.
        ImageLoader.context = context.getApplicationContext();
    }

    public static SingleConfig.Builder with(Context context) {
        return com.pelreren.lib3.view.imageloader.loader.ImageLoader.with(context);
    }
}
