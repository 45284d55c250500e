/*
 * Builds in code a banner row with a fixed 30dp height. At the start is a text with an icon before
 * it, and at the end is a close icon. Sizes are converted from dp and sp to pixels first. The text
 * is centered vertically by filling the row height, and the close icon by a CENTER_VERTICAL rule.
 */
package com.pelreren.client3.main.adapter.home.view;

import com.pelreren.client3.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;

public class ItemMainHomeAuthView {

    public  static View generate(Context context){
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        float density = dm.density;
        // sp12 uses scaledDensity, so it follows the user's font scale; at 3.0 it becomes 36px
        // after rounding.
        float sp12 = dm.scaledDensity*12.0f;

        int dp20=(int) (20.0f*density +0.5f);
        int dp12=(int) (12.0f*density +0.5f);
        int dp15=(int) (15.0f*density +0.5f);
        float dp4f=4.0f*density;
        int dp4=(int) (dp4f +0.5f);
        // a non-zero size never rounds down to zero pixels
        if (dp4==0) {
            dp4=dp4f>0 ? 1 : -1;
        }
        int dp30=(int) (density*30.0f +0.5f);

        RelativeLayout ret = new RelativeLayout(context);
        GridLayoutManager.LayoutParams retPar=new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ret.setLayoutParams(retPar);
        ret.setId(R.id.rl_auth);
        ret.setBackgroundResource(R.drawable.bg_home_auth);
        retPar.width=ViewGroup.LayoutParams.MATCH_PARENT;
        // The row keeps 30dp whatever the text size, and the 12dp top and bottom margins separate
        // it from its neighbours.
        retPar.height=dp30;
        retPar.setMargins(0, dp12, 0, dp12);
        {
            TextView view = new TextView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setCompoundDrawablePadding(dp4);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(res.getColor(R.color.color_ff8549));
            Drawable left = AppCompatResources.getDrawable(context, R.drawable.ic_home_auth);
            // AppCompatResources.getDrawable may return null; bounds are set only when a drawable
            // exists, and null is passed on as no icon.
            if (left != null) {
                // setCompoundDrawablesRelative draws with the drawable's existing bounds, so they
                // are set to its intrinsic size first.
                left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
            }
            view.setCompoundDrawablesRelative(left, null, null, null);
            par.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // MATCH_PARENT height with center gravity centers the text and icon vertically within
            // the 30dp row.
            par.height = ViewGroup.LayoutParams.MATCH_PARENT;
            par.setMarginStart(dp15);
            par.setMargins(dp15, 0, 0, 0);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sp12 +0.5f));
            view.setText("\u60a8\u5c1a\u672a\u8ba4\u8bc1\u623f\u5c4b\uff0c\u70b9\u6b64\u5feb\u901f\u8fdb\u884c\u8ba4\u8bc1");
            ret.addView(view, par);
        }
        {
            ImageView view=new ImageView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.iv_close_auth);
            view.setImageResource(R.drawable.ic_home_auth_close);
            par.width = dp20;
            par.height = dp20;
            par.setMarginEnd(dp15);
            par.setMargins(0, 0, dp15, 0);
            par.addRule(RelativeLayout.CENTER_VERTICAL);
            // Aligned to the end edge with a 15dp end margin, mirroring the text's 15dp start
            // margin.
            par.addRule(RelativeLayout.ALIGN_PARENT_END);
            ret.addView(view, par);
        }
        return ret;
    }
}
