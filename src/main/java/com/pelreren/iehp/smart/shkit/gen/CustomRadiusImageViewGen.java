/*
 * Applies corner-radius attributes to CustomRadiusImageView. gsh_image_radius is applied at once.
 * The four per-corner radii and the rect flag are only recorded in __customRadiusImageViewLocalVar
 * while attributes are read. onCustomRadiusImageViewEnd then applies them, each top pair and each
 * bottom pair in one call.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.CustomRadiusImageView;
import com.qxml.qxml_androidx.gen.imageView.AppCompatImageViewGen;
import com.yellow.qxml_annotions.Attr;
import com.yellow.qxml_annotions.OnEnd;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(CustomRadiusImageView.class)
public class CustomRadiusImageViewGen extends AppCompatImageViewGen {
    /**
     * The radii start at 0, which the end step treats as not set, and isRect starts as false.
     */
    public static class CustomRadiusImageViewLocalVar {
        public int leftTopRadius = 0;
        public int rightTopRadius = 0;
        public int rightBottomRadius = 0;
        public int leftBottomRadius = 0;
        public boolean isRect = false;
    }

    public CustomRadiusImageViewGen.CustomRadiusImageViewLocalVar __customRadiusImageViewLocalVar = new CustomRadiusImageViewGen.CustomRadiusImageViewLocalVar();

    public CustomRadiusImageViewGen() {
    }

    @Attr("gsh_image_radius")
    public void customRadiusImageViewRadius(CustomRadiusImageView imageView, int radius) {
        imageView.setRaidus(radius);
    }

    @Attr("gsh_image_left_top_radius")
    public void customRadiusImageViewLTRadius(CustomRadiusImageView imageView, int radius) {
        __customRadiusImageViewLocalVar.leftTopRadius = radius;
    }

    @Attr("gsh_image_left_bottom_radius")
    public void customRadiusImageViewLBRadius(CustomRadiusImageView imageView, int radius) {
        __customRadiusImageViewLocalVar.leftBottomRadius = radius;
    }

    @Attr("gsh_image_right_top_radius")
    public void customRadiusImageViewRTRadius(CustomRadiusImageView imageView, int radius) {
        __customRadiusImageViewLocalVar.rightTopRadius = radius;
    }

    @Attr("gsh_image_right_bottom_radius")
    public void customRadiusImageViewRBRadius(CustomRadiusImageView imageView, int radius) {
        __customRadiusImageViewLocalVar.rightBottomRadius = radius;
    }

    /**
     * This method shares its name with the gsh_image_radius handler, and the two overloads differ
     * only by the boolean parameter. It records the flag and does not touch the view.
     */
    @Attr("gsh_is_rect_image")
    public void customRadiusImageViewRadius(CustomRadiusImageView imageView, boolean isRect) {
        __customRadiusImageViewLocalVar.isRect = isRect;
    }

    /**
     * The end step uses the values the five deferred handlers above recorded, and the list names
     * exactly those five attributes.
     */
    @OnEnd(value = {"gsh_image_left_top_radius", "gsh_image_left_bottom_radius", "gsh_image_right_top_radius", "gsh_image_right_bottom_radius", "gsh_is_rect_image"})
    public void onCustomRadiusImageViewEnd(CustomRadiusImageView imageView) {
        // A pair is sent when either side is non-zero. For example, left top 8 and right top 0
        // calls setTopRaidus(8, 0), while both 0 makes no top call.
        if (__customRadiusImageViewLocalVar.leftTopRadius != 0 || __customRadiusImageViewLocalVar.rightTopRadius != 0) {
            imageView.setTopRaidus(__customRadiusImageViewLocalVar.leftTopRadius, __customRadiusImageViewLocalVar.rightTopRadius);
        }

        if (__customRadiusImageViewLocalVar.leftBottomRadius != 0 || __customRadiusImageViewLocalVar.rightBottomRadius != 0) {
            imageView.setBottomRaidus(__customRadiusImageViewLocalVar.leftBottomRadius, __customRadiusImageViewLocalVar.rightBottomRadius);
        }

        // Only true is forwarded, and false makes no call at all.
        if (__customRadiusImageViewLocalVar.isRect) {
            imageView.setIsRect(true);
        }
    }
}
