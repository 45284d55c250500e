/*
 * Builds a full-width row in code whose center holds a background pill made of an icon followed by
 * a text label. The outer RelativeLayout centers the wrap-content LinearLayout through its
 * gravity. One dimension resource supplies the pill's top and bottom padding and the gap between
 * icon and text.
 */
package com.pelreren.client3.main.adapter.home.view;

import com.pelreren.client3.R;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

public class ItemMainHomeCustomServiceView {

    public  static View generate(Context context){
        // 5dp rounded to pixels for the row's top padding; at density 3 that is 15px.
        float dp5f = context.getResources().getDisplayMetrics().density*5.0f;
        int dp5=(int) (0.5f +dp5f);
        // a non-zero size never rounds down to zero pixels
        if (dp5==0) {
            dp5=dp5f>0 ? 1 : -1;
        }
        RelativeLayout ret = new RelativeLayout(context);
        GridLayoutManager.LayoutParams retPar=new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ret.setLayoutParams(retPar);
        ret.setId(R.id.rl_custom_service);
        // Center gravity on the RelativeLayout puts the wrap-content child in the middle, since
        // the child has no positioning rules of its own.
        ret.setGravity(Gravity.CENTER);
        retPar.width=ViewGroup.LayoutParams.MATCH_PARENT;
        retPar.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        ret.setPadding(0, dp5, 0, 0);
        {
            LinearLayout view = new LinearLayout(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.ll_content);
            // The background sits on the inner layout, so it wraps only the icon and text, not the
            // whole row width.
            view.setBackgroundResource(R.drawable.bg_home_custom_service);
            view.setGravity(Gravity.CENTER);
            // The icon sits before the text.
            view.setOrientation(LinearLayout.HORIZONTAL);
            int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.home_custom_service_padding);
            int paddingBottom = context.getResources().getDimensionPixelSize(R.dimen.home_custom_service_padding);
            par.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            par.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            // No horizontal padding is set, so the icon and text reach the background's left and
            // right edges.
            view.setPadding(0, paddingTop, 0, paddingBottom);
            ret.addView(view, par);
            {
                ImageView iconView = new ImageView(context);
                LinearLayout.LayoutParams par2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = context.getResources().getDimensionPixelSize(R.dimen.home_custom_service_padding);
                iconView.setImageResource(R.drawable.ic_home_custom_service);
                par2.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                par2.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                // This end margin, set both relatively and absolutely, is the only gap between
                // icon and text.
                par2.setMarginEnd(margin);
                par2.setMargins(0, 0, margin, 0);
                view.addView(iconView, par2);
            }
            {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams par3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // No text size is set, so the label uses the TextView default size.
                textView.setTextColor(-3559558);
                par3.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                par3.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setText("\u81ea\u5b9a\u4e49\u5e38\u7528\u670d\u52a1");
                view.addView(textView, par3);
            }
        }
        return ret;
    }

}
