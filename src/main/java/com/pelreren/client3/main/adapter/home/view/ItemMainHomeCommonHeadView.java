/*
 * Builds a section header row in code, with a bold title at the start and a state text pinned to
 * the end, both the same height. The height and both text sizes come from scaledDensity, so the
 * row scales with the user's font setting. Only the 20dp top margin follows plain density.
 */
package com.pelreren.client3.main.adapter.home.view;

import com.pelreren.client3.R;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

public class ItemMainHomeCommonHeadView {

    public  static View generate(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        float fontScale = dm.scaledDensity;

        // The height follows font scale so larger text still fits: at scaledDensity 3 it is 72px,
        // with 54px title and 42px state text.
        int textHeight=(int) (24.0f*fontScale +0.5f);
        float moreTextSize=14.0f*fontScale;
        float titleTextSize=fontScale*18.0f;

        RelativeLayout ret = new RelativeLayout(context);
        GridLayoutManager.LayoutParams retPar=new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ret.setLayoutParams(retPar);
        retPar.width=ViewGroup.LayoutParams.MATCH_PARENT;
        retPar.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        retPar.setMargins(0, (int) (density*20.0f +0.5f), 0, 0);
        {
            TextView view=new TextView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.tv_title);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(-14803167);
            par.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.height = textHeight;
            view.setTypeface(null, Typeface.BOLD);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (titleTextSize+0.5f));
            ret.addView(view, par);
        }
        {
            TextView view=new TextView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.tv_state);
            view.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            view.setTextColor(-6775902);
            // The state view spans the full width and lies over the title, while END gravity keeps
            // its own text at the end edge.
            par.width=ViewGroup.LayoutParams.MATCH_PARENT;
            par.height=textHeight;
            par.addRule(RelativeLayout.ALIGN_PARENT_END);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (moreTextSize+0.5f));
            ret.addView(view, par);
        }
        return ret;
    }
}
