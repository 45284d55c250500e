/*
 * Abstract hook through which the banner passes each image path to page code for display in a
 * CustomRoundAngleImageView.
 */
package com.pelreren.lib3.view.banner.loader;

import android.content.Context;

import com.pelreren.lib3.view.CustomRoundAngleImageView;

/**
 * 轮播图的图片加载，由页面决定怎么把 path 显示到 imageView 上
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, CustomRoundAngleImageView imageView);
}
