/*
 * Holds a zoom level, the source point to put at the view's centre, and a rotation in degrees,
 * which SubsamplingScaleImageView.setImage uses to place a freshly decoded image.
 */
package com.pelreren.lib3.view.picscan;

import android.graphics.PointF;

/**
 * 显示状态：缩放比例（原图像素）、原图上对准视图中心的点、旋转角度
 */
public class ImageViewState {
    private final float scale;
    private final PointF center;
    private final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }

    public float getScale() {
        return scale;
    }

    public PointF getCenter() {
        // The getter hands out a fresh PointF, so a caller that changes the returned point does
        // not change this state.
        return new PointF(center.x, center.y);
    }

    public int getOrientation() {
        return orientation;
    }
}
