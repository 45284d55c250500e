/*
 * Callback pair for an image download: a Bitmap on success, no detail on failure.
 */
package com.pelreren.lib3.http;

import android.graphics.Bitmap;

/**
 * 图片下载回调
 */
public interface HttpImageListener {

    void onSucceed(Bitmap bitmap);

    void onFailed();
}
