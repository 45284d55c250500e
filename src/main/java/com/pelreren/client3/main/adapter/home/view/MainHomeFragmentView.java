/*
 * Inflates the home fragment's base view and adds a right-aligned row of four 23dp-square image
 * views to a ConstraintLayout. The view given the id logo sits against the parent's end and is
 * centred vertically on the view with id message. Each of the other three pins its end to the
 * start of the next view and is centred on logo, giving the chain imgView0, imgView1, imgView2,
 * logo from left to right. All four are added with GONE visibility, so nothing in the row shows
 * until their visibility is changed.
 */
package com.pelreren.client3.main.adapter.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.pelreren.client3.R;

public class MainHomeFragmentView {

    /**
     * With a null root the inflater ignores the layout_* attributes of the layout's root element,
     * and the returned view is not attached to any parent.
     */
    public static View generate(Context context) {
        //加载布局文件
        View baseContent = LayoutInflater.from(context).inflate(R.layout.main_home_fragment_home_view, null);
        return baseContent;
    }

    public static void addFourFunctionImgView(Context context, ConstraintLayout constraintLayout) {
        // Pixels are dp times density plus 0.5, truncated to round to the nearest pixel: at
        // density 1.5, 23dp gives 34.5 + 0.5 = 35px and 19dp gives 28.5 + 0.5 = 29px.
        float scale = context.getResources().getDisplayMetrics().density;
        // 把像素dip或dp转成px
        int dp_23 = (int)(23 * scale + 0.5f);

        int dp_15 = (int)(15 * scale + 0.5f);
        int dp_4 = (int)(4 * scale + 0.5f);
        int dp_19 = (int)(19 * scale + 0.5f);
        ImageView imgView0 = new ImageView(context);
        ImageView imgView1 = new ImageView(context);
        ImageView imgView2 = new ImageView(context);
        ImageView imgView3 = new ImageView(context);

        //添加约束条件
        ConstraintLayout.LayoutParams layoutParams0 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgView0.setId(R.id.imgView0);
        imgView0.setVisibility(View.GONE);
        layoutParams0.width = dp_23;
        layoutParams0.height = dp_23;
        layoutParams0.setMarginEnd(dp_19);
        layoutParams0.setMargins(0, 0, dp_19, 0);
        layoutParams0.topToTop = R.id.logo;
        layoutParams0.bottomToBottom = R.id.logo;
        // This refers to imgView1, which is added after this view; ConstraintLayout resolves
        // constraint ids at layout time, so the forward reference works.
        layoutParams0.endToStart = R.id.imgView1;
        // Child index -1 appends the view after the existing children.
        constraintLayout.addView(imgView0, -1, layoutParams0);


        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgView1.setId(R.id.imgView1);
        imgView1.setVisibility(View.GONE);
        layoutParams1.width = dp_23;
        layoutParams1.height = dp_23;
        layoutParams1.setMarginEnd(dp_19);
        layoutParams1.setMargins(0, 0, dp_19, 0);
        layoutParams1.topToTop = R.id.logo;
        layoutParams1.bottomToBottom = R.id.logo;
        layoutParams1.endToStart = R.id.imgView2;
        constraintLayout.addView(imgView1, -1, layoutParams1);

        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgView2.setId(R.id.imgView2);
        imgView2.setVisibility(View.GONE);
        layoutParams2.width = dp_23;
        layoutParams2.height = dp_23;
        layoutParams2.setMarginEnd(dp_19);
        layoutParams2.setMargins(0, 0, dp_19, 0);
        layoutParams2.topToTop = R.id.logo;
        layoutParams2.bottomToBottom = R.id.logo;
        // imgView2 anchors to logo, which is the id given to imgView3 below, so it is the last
        // link before the rightmost icon.
        layoutParams2.endToStart = R.id.logo;
        constraintLayout.addView(imgView2, -1, layoutParams2);


        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // imgView3 takes the id R.id.logo, which makes it the anchor the other three views align
        // to vertically.
        imgView3.setId(R.id.logo);
        imgView3.setVisibility(View.GONE);
        layoutParams3.width = dp_23;
        layoutParams3.height = dp_23;
        layoutParams3.setMarginEnd(dp_15);
        layoutParams3.setMargins(0, 0, dp_15, 0);
        layoutParams3.topToTop = R.id.message;
        layoutParams3.bottomToBottom = R.id.message;
        // Only this view attaches to the parent, so it fixes the whole row's position, inset from
        // the end by dp_15.
        layoutParams3.endToEnd = ConstraintSet.PARENT_ID;
        constraintLayout.addView(imgView3, -1, layoutParams3);
    }
}
