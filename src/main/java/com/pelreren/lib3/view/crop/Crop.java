/*
 * Builds an explicit intent for CropImageActivity through chained calls. The source Uri travels as
 * the intent data, and each option travels as an extra that the activity reads back with the same
 * key.
 */
package com.pelreren.lib3.view.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开裁剪页：new Crop(source).output(destination).asSquare().start(activity)，
 * 结果以请求码 REQUEST_CROP 回到 onActivityResult，裁好的图写在 output 里。
 */
public class Crop {
    /**
     * Request code passed to startActivityForResult; match it in onActivityResult.
     */
    public static final int REQUEST_CROP = 6709;

    /**
     * Package-private keys shared with CropImageActivity, which reads a missing aspect as 0,
     * meaning a free-form frame.
     */
    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_MIN_WIDTH = "min_width";
    static final String EXTRA_MIN_HEIGHT = "min_height";

    private final Intent cropIntent;

    public Crop(Uri source) {
        cropIntent = new Intent();
        cropIntent.setData(source);
    }

    public Crop output(Uri output) {
        cropIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, output);
        return this;
    }

    public Crop asSquare() {
        cropIntent.putExtra(EXTRA_ASPECT_X, 1);
        cropIntent.putExtra(EXTRA_ASPECT_Y, 1);
        return this;
    }

    /**
     * 裁出的图宽度不小于 width（原图像素）
     */
    public Crop minWidth(int width) {
        cropIntent.putExtra(EXTRA_MIN_WIDTH, width);
        return this;
    }

    public Crop minHeight(int height) {
        cropIntent.putExtra(EXTRA_MIN_HEIGHT, height);
        return this;
    }

    /**
     * The target class is set only here, so the options set earlier can be chained in any order
     * before start.
     */
    public void start(Activity activity) {
        cropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }
}
