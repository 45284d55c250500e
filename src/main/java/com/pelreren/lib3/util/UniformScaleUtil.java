/*
 * Scales a design image's height to the screen width, less an optional margin in dp, keeping its
 * aspect ratio.
 */
package com.pelreren.lib3.util;

import android.content.Context;

/**
 * 设计图尺寸及控制的尺寸 等比缩放
 */
public class UniformScaleUtil {

    //按设计图的宽高，以屏幕宽度等比计算高度（无边距）
    public static int getScaleHeight(Context context,int w,int h) {
        return getScaleHeight(context,w,h,0);
    }

    public static int getScaleHeight(Context context,int w,int h,int margin) {
        int screenWidth = DeviceUtils.getScreenWidth(context);
        int imgWidth = screenWidth-DeviceUtils.dip2px(context,margin);
        // For a 750x300 design on a 1080px screen with no margin, this gives 300*1080/750 = 432.
        int imgHeight= h*imgWidth/w;

        return imgHeight;
    }
}
