/*
 * Hook that Banner calls for each page: createImageView supplies the view, center-cropped by
 * default and overridable, and subclasses must implement displayImage to show the given path
 * object in it.
 */
package com.pelreren.iehp.smart.shkit.view.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图的图片加载：子类把path显示到imageView上
 */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
