/*
 * Builds a full-width tip card in code. Its top row is a bold title with an icon at the end. Below
 * that come three texts sharing one baseline, then a centered line of text at the bottom. Sizes
 * are converted from dp and sp to pixels up front. The children are then placed in a
 * RelativeLayout by id rules, so each id set here is what a later sibling points to. Texts come
 * from string resources and inline literals, and colors come from color resources or fixed ints.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

public class ItemMainGarbageTipView {

    public  static View generate(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        // scaledDensity folds in the user's font scale, so the sp sizes below grow with it.
        float fontScale = dm.scaledDensity;

        int dp11=(int) (11.0f*density +0.5f);
        float sp14=fontScale*14.0f;
        float dp5f=5.0f*density;
        int dp5=(int) (dp5f +0.5f);
        // a non-zero size never rounds down to zero pixels
        if (dp5==0) {
            dp5=dp5f>0 ? 1 : -1;
        }
        int dp24=(int) (24.0f*density +0.5f);
        int dp12=(int) (12.0f*density +0.5f);
        float sp20=20.0f*fontScale;
        int dp15=(int) (15.0f*density +0.5f);
        int dp14=(int) (14.0f*density +0.5f);
        int dp16=(int) (density*16.0f +0.5f);
        float dp2f=2.0f*density;
        int dp2=(int) (dp2f +0.5f);
        // Same guard for 2dp: at density 0.2, 2*0.2+0.5 truncates to 0, so 1px is used instead.
        if (dp2==0) {
            dp2=dp2f>0 ? 1 : -1;
        }
        float sp16=fontScale*16.0f;
        int dp40=(int) (density*40.0f +0.5f);

        RelativeLayout ret = new RelativeLayout(context);
        // GridLayoutManager.LayoutParams fits the card into a grid-managed RecyclerView; the 12dp
        // top margin set below spaces it from the item above.
        GridLayoutManager.LayoutParams retPar=new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ret.setLayoutParams(retPar);
        ret.setBackgroundResource(R.drawable.bg_garbage_tip);
        retPar.width=ViewGroup.LayoutParams.MATCH_PARENT;
        retPar.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        retPar.setMargins(0, dp12, 0, 0);
        // Only horizontal padding is set; vertical space comes from the children's own margins and
        // padding.
        ret.setPadding(dp12, 0, dp12, 0);
        {
            TextView view=new TextView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.tv_tips);
            view.setGravity(Gravity.CENTER);
            String s = context.getString(R.string.garbage_tip_title);
            view.setTextColor(ContextCompat.getColor(context, R.color.color_1e2226));
            par.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Title and icon both take a 40dp height and a 14dp top margin, so their tops and
            // bottoms line up across the row.
            par.height = dp40;
            par.setMarginEnd(dp11);
            par.setMargins(0, dp14, dp11, 0);
            view.setTypeface(null, Typeface.BOLD);
            // 20sp is rounded to whole pixels before being set, for example 60px at scaledDensity
            // 3.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sp20 +0.5f));
            view.setText(s);
            ret.addView(view, par);
        }
        {
            ImageView view=new ImageView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setImageResource(R.drawable.ic_garbage_hazardous);
            par.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.height = dp40;
            par.setMargins(0, dp14, 0, 0);
            // The 5dp padding shrinks the drawn icon inside its 40dp box; it needs no id because
            // no sibling is positioned against it.
            view.setPadding(dp5, dp5, dp5, dp5);
            // Pinned to the parent's end edge, opposite the title, which stays at the start.
            par.addRule(RelativeLayout.ALIGN_PARENT_END);
            ret.addView(view, par);
        }
        // 16sp is rounded once and shared by the three row texts so they render at the same pixel
        // size; the int result is stored as a float for setTextSize.
        float fs16 = (int) (sp16 +0.5f);
        {
            TextView view=new TextView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.tv_garbage_name);
            view.setTextColor(ContextCompat.getColor(context, R.color.color_62676f));
            par.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.setMargins(0, dp16, 0, 0);
            // The row starts under the title, 16dp below it.
            par.addRule(RelativeLayout.BELOW, R.id.tv_tips);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fs16);
            view.setText("\u7535\u6c60");
            ret.addView(view, par);
        }
        {
            TextView view=new TextView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.tv_garbage_desc);
            String s = context.getString(R.string.garbage_tip_battery);
            view.setTextColor(ContextCompat.getColor(context, R.color.color_e64545));
            par.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.setMarginStart(dp2);
            par.setMargins(dp2, 0, 0, 0);
            // ALIGN_BASELINE on tv_garbage_name plus END_OF places the description right after the
            // name on the same text line.
            par.addRule(RelativeLayout.ALIGN_BASELINE, R.id.tv_garbage_name);
            par.addRule(RelativeLayout.END_OF, R.id.tv_garbage_name);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fs16);
            view.setText(s);
            ret.addView(view, par);
        }
        {
            TextView view=new TextView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.tv_garbage_type);
            view.setTextColor(-503214);
            par.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            par.setMarginStart(dp2);
            par.setMargins(dp2, 0, 0, 0);
            par.addRule(RelativeLayout.ALIGN_BASELINE, R.id.tv_garbage_name);
            // Follows tv_garbage_desc rather than the name, completing the name, description and
            // type chain.
            par.addRule(RelativeLayout.END_OF, R.id.tv_garbage_desc);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fs16);
            view.setText("\u3010\u6709\u5bb3\u5783\u573e\u3011");
            ret.addView(view, par);
        }
        {
            TextView view=new TextView(context);
            RelativeLayout.LayoutParams par=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setId(R.id.tv_next);
            view.setGravity(Gravity.CENTER);
            String s = context.getString(R.string.garbage_tip_desc);
            view.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
            par.width = ViewGroup.LayoutParams.MATCH_PARENT;
            par.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Keeps the view's current left and right padding and sets only a 24dp top and 15dp
            // bottom, which give the card its bottom spacing.
            view.setPadding(view.getPaddingLeft(), dp24, view.getPaddingRight(), dp15);
            // Placed under the name row; MATCH_PARENT width with center gravity centers the text
            // across the card.
            par.addRule(RelativeLayout.BELOW, R.id.tv_garbage_name);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sp14 +0.5f));
            view.setText(s);
            ret.addView(view, par);
        }
        return ret;
    }
}
