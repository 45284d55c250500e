/*
 * Builds the refresh header's content in code instead of from XML. It sizes the given
 * RelativeLayout to full width and wrapped height, centres its children, and appends one 50 by 55
 * dp Lottie view carrying the id that GHomeRefreshHeader looks up. It also pads the parent 10 dp
 * at top and bottom.
 */
package com.pelreren.lib3.view.refreshheader;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.lib3.R;
import com.pelreren.lib3.view.util.DisplayUtil;

public class LayoutRefreshLayoutView {


    /**
     * Returns the parent itself, not the new child, so callers search the returned view by id to
     * reach the animation.
     */
    public static View generate(Context context, RelativeLayout parent) {
        int height = DisplayUtil.dip2px(context, 55);
        int width = DisplayUtil.dip2px(context, 50);
        LottieAnimationView animationView = new LottieAnimationView(context, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The parent gets its RelativeLayout params here, before it is attached anywhere. The
        // width and height assigned below repeat the values already given to the constructor.
        parent.setLayoutParams(layoutParams);
        parent.setGravity(Gravity.CENTER);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This id is what lets the header retrieve the view with findViewById after generate
        // returns.
        animationView.setId(R.id.iv_refresh_xuhuan);
        animationView.setVisibility(View.VISIBLE);
        layoutParams2.width = width;
        layoutParams2.height = height;


        // Child index -1 appends the child.
        parent.addView(animationView, -1, layoutParams2);

        int padding = DisplayUtil.dip2px(context, 10);
        parent.setPadding(0, padding, 0, padding);
        return parent;
    }

}
