/*
 * Receives the progress of a Luban batch: one onStart, then a result per path.
 */
package com.pelreren.lib3.view.compressimage;

/**
 * 压缩回调，都在主线程；每张图各回调一次 onSuccess 或 onError
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(FileBean file);

    void onError(Throwable e);
}
