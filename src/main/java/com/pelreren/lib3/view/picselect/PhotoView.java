/*
 * An ImageView that hands its touch handling to a PhotoViewAttacher, and re-fits the image through
 * it each time a new drawable is set.
 */
package com.pelreren.lib3.view.picselect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指、双击缩放的 ImageView（手势见 PhotoViewAttacher）
 */
public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attacher sets MATRIX scale type and installs its own touch and layout listeners on
        // this view.
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can call setImageDrawable, for example for a src attribute,
        // before attacher is assigned, so it can still be null here.
        if (attacher != null) {
            attacher.update();
        }
    }
}
