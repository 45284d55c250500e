/*
 * An immutable holder for the Uri that SubsamplingScaleImageView opens through the content
 * resolver when it decodes.
 */
package com.pelreren.lib3.view.picscan;

import android.net.Uri;

/**
 * SubsamplingScaleImageView 要显示的图片来源
 */
public final class ImageSource {
    private final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri);
    }

    Uri getUri() {
        return uri;
    }
}
