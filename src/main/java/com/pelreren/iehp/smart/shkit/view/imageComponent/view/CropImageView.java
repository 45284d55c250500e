/*
 * An AppCompatImageView with no behaviour of its own; its Style enum names the two crop frame
 * shapes, rectangle and circle, that ImagePicker stores.
 */
package com.pelreren.iehp.smart.shkit.view.imageComponent.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 裁剪图片用的视图，Style为裁剪框形状
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
