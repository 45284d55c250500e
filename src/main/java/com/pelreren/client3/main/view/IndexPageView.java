/*
 * Holds the dot indicator for the guide pages: a horizontal, centered row of ImageViews, one per
 * page. The selected index shows one drawable and the rest show another. The selected index is
 * kept, so setNumberOfPage and setDotRessource can be called in either order, and each reapplies
 * it.
 */
package com.pelreren.client3.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelreren.lib3.util.DensityUtil;

/**
 * 引导页的视图
 */
public class IndexPageView {

    /**
     * 引导页下方的圆点指示器
     */
    public static class DotsView extends LinearLayout {
        private int selectedRes;
        private int normalRes;
        private int selected;

        public DotsView(Context context) {
            this(context, null);
        }

        public DotsView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
        }

        public void setDotRessource(int selectedRes, int normalRes) {
            this.selectedRes = selectedRes;
            this.normalRes = normalRes;
            selectDot(selected);
        }

        public void setNumberOfPage(int number) {
            removeAllViews();
            // 4dp on each side gives 8dp between neighbouring dots.
            int margin = DensityUtil.dip2px(getContext(), 4);
            for (int i = 0; i < number; i++) {
                ImageView dot = new ImageView(getContext());
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.leftMargin = margin;
                params.rightMargin = margin;
                addView(dot, params);
            }
            selectDot(selected);
        }

        public void selectDot(int index) {
            selected = index;
            for (int i = 0; i < getChildCount(); i++) {
                // An index outside 0 to count minus 1 leaves every dot on the normal image.
                int res = i == index ? selectedRes : normalRes;
                // A resource of 0 means it has not been set yet, so the image is left as it is.
                if (res != 0) {
                    ((ImageView) getChildAt(i)).setImageResource(res);
                }
            }
        }
    }
}
