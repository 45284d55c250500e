/*
 * Builds one card view in code for a RecyclerView. The card is a RelativeLayout with a white
 * rounded background holding a flag icon, a bold two-line text, a full-width banner image and a
 * row of three small texts. Every dp and sp size is first turned into whole pixels from the
 * display metrics. Those pixels go into layout params that pin each child below or beside another
 * by id. The method sets no text on the content, count or type views and returns the root.
 */
package com.pelreren.client3.main.adapter.home.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.client3.R;
import androidx.recyclerview.widget.RecyclerView;

public class ItemHotTopicView {

    public  static View generate(Context context){
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        float density = dm.density;
        // scaledDensity includes the user's font scale, so the sp text size grows with it while
        // the dp sizes follow density only.
        float fontScale = dm.scaledDensity;

        // Each dp value rounds to the nearest pixel by adding 0.5 before truncating; at density
        // 2.75, 8dp gives (int)(22.0+0.5) = 22px.
        int dp8=(int) (8.0f*density +0.5f);
        int dp10=(int) (10.0f*density +0.5f);
        int dp6=(int) (6.0f*density +0.5f);
        int dp15=(int) (15.0f*density +0.5f);
        int dp17=(int) (17.0f*density +0.5f);
        float dp2f=2.0f*density;
        int dp2=(int) (dp2f +0.5f);
        // a non-zero size never rounds down to zero pixels
        if (dp2==0) {
            dp2=dp2f>0 ? 1 : -1;
        }
        float sp16=fontScale*16.0f;
        int dp60=(int) (60.0f*density +0.5f);
        int dp50=(int) (density*50.0f +0.5f);

        RelativeLayout ret = new RelativeLayout(context);
        RecyclerView.LayoutParams retPar=new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ret.setLayoutParams(retPar);
        ret.setId(R.id.parent);
        ret.setBackgroundResource(R.drawable.bg_white_r6);
        // This width replaces the constructor's WRAP_CONTENT, so the card fills the row width.
        retPar.width=ViewGroup.LayoutParams.MATCH_PARENT;
        retPar.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        // Both the relative end margin and the absolute right margin get dp8, leaving a gap after
        // the card.
        retPar.setMarginEnd(dp8);
        retPar.setMargins(0, 0, dp8, 0);
        ret.setPadding(dp15, dp15, dp15, dp15);
        {
            ImageView view=new ImageView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.iv_hot_flag);
            view.setImageResource(R.drawable.ic_hot_topic_flag);
            par.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Only the height is fixed at 17dp; the width stays WRAP_CONTENT, so the flag keeps
            // its own width.
            par.height = dp17;
            ret.addView(view, par);
        }
        {
            TextView view=new TextView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.tv_content);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setMaxLines(2);
            view.setTextColor(-14803167);
            par.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // A fixed 50dp height with at most two lines and end ellipsis keeps the text block the
            // same size however long the text is.
            par.height = dp50;
            par.setMargins(0, dp10, 0, 0);
            // Positioned under the flag by its id, so iv_hot_flag must keep that id for this rule
            // to resolve.
            par.addRule(RelativeLayout.BELOW, R.id.iv_hot_flag);
            view.setTypeface(null, Typeface.BOLD);
            // Text size is passed in pixels after rounding: at scaledDensity 3, 16sp becomes 48px.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sp16 +0.5f));
            ret.addView(view, par);
        }
        {
            ImageView view=new ImageView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.iv_banner);
            par.width = ViewGroup.LayoutParams.MATCH_PARENT;
            par.height = dp60;
            par.setMargins(0, dp6, 0, 0);
            par.addRule(RelativeLayout.BELOW, R.id.tv_content);
            // FIT_XY stretches the image to the full width and 60dp height without keeping its
            // aspect ratio.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            ret.addView(view, par);
        }
        {
            TextView view=new TextView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.tv_count);
            view.setTextColor(-6709334);
            // getDimension already returns pixels, so the value is only rounded here, not scaled
            // again.
            float fs = res.getDimension(R.dimen.home_text_size_12);
            par.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.setMargins(0, dp6, 0, 0);
            par.addRule(RelativeLayout.BELOW, R.id.iv_banner);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (fs +0.5f));
            ret.addView(view, par);
        }
        {
            TextView view=new TextView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.tv_read);
            view.setTextColor(-6709334);
            float fs = res.getDimension(R.dimen.home_text_size_12);
            par.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.setMarginStart(dp2);
            par.setMargins(dp2, 0, 0, 0);
            // Baseline alignment with tv_count keeps both texts on one text line even if their
            // heights differ, and END_OF places this one right after it.
            par.addRule(RelativeLayout.ALIGN_BASELINE, R.id.tv_count);
            par.addRule(RelativeLayout.END_OF, R.id.tv_count);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (fs +0.5f));
            // This label's text is fixed here, while the count and type views get none from this
            // method.
            view.setText("\u9605\u8bfb");
            ret.addView(view, par);
        }
        {
            TextView view=new TextView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.tv_type);
            view.setTextColor(-6709334);
            // The gap before tv_type comes from a dimension resource; getDimensionPixelSize
            // returns whole pixels.
            int margin = context.getResources().getDimensionPixelSize(R.dimen.home_hot_topic_margin);
            float fs = res.getDimension(R.dimen.home_text_size_12);
            par.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.setMarginStart(margin);
            par.setMargins(margin, 0, 0, 0);
            par.addRule(RelativeLayout.ALIGN_BASELINE, R.id.tv_count);
            // Chained after tv_read, which follows tv_count, so the three texts form one row below
            // the banner.
            par.addRule(RelativeLayout.END_OF, R.id.tv_read);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (fs +0.5f));
            ret.addView(view, par);
        }
        return ret;
    }
}
