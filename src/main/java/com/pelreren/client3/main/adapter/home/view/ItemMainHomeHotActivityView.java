/*
 * Builds one home-list card entirely in code: a full-width banner with a mask image over it, then
 * a flag icon, a bold title, a count line and a label with fixed text, stacked from the top-left.
 * Each dp or sp figure is turned into pixels once at the top, and later code reuses those values.
 * Children are added in drawing order, so each later view paints over the ones before it. The root
 * carries grid-item layout params, and each child except the mask gets a fixed id, so each of
 * those can be looked up by id to fill in its text or image.
 */
package com.pelreren.client3.main.adapter.home.view;

import com.pelreren.client3.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

public class ItemMainHomeHotActivityView {
    /**
     * Builds a new tree on each call, with one root and six children; nothing is cached between
     * calls.
     */
    public static View generate(Context context){
        Resources resources = context.getResources();
        // density converts dp to pixels; scaledDensity converts sp and also follows the user's
        // font-size setting.
        float scale = resources.getDisplayMetrics().density;
        float scaledFactor = resources.getDisplayMetrics().scaledDensity;

        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 2.75, 150 × 2.75 = 412.5, plus 0.5 is 413.
        int bannerHeight = (int) (150f * scale + 0.5f);
        int marginStart = (int) (10f * scale + 0.5f);
        int labelPaddingHorizontal = (int) (8f * scale + 0.5f);
        float labelMarginTopPx = 5f * scale;
        int labelMarginTop = (int) (labelMarginTopPx + 0.5f);
        // small sizes never round down to zero
        if (labelMarginTop == 0) {
            // Only reached when the raw size is under half a pixel; the raw value's sign picks 1
            // or -1, and a raw value of exactly zero also gives -1.
            labelMarginTop = labelMarginTopPx > 0f ? 1 : -1;
        }
        int marginTop = (int) (12f * scale + 0.5f);
        int titleMaxWidth = (int) (120f * scale + 0.5f);
        float countMarginTopPx = 4f * scale;
        int countMarginTop = (int) (countMarginTopPx + 0.5f);
        if (countMarginTop == 0) {
            countMarginTop = countMarginTopPx > 0f ? 1 : -1;
        }
        // Text sizes use scaledDensity, so 16sp at scaledDensity 3.0 gives 48 pixels; setTextSize
        // later takes this in COMPLEX_UNIT_PX, so it is not scaled a second time.
        int titleTextSize = (int) (16f * scaledFactor + 0.5f);
        // 2.5dp is the smallest size here: at density 0.75 it is 1.875, and adding 0.5 before
        // truncation gives 2.
        float labelPaddingVerticalPx = 2.5f * scale;
        int labelPaddingVertical = (int) (labelPaddingVerticalPx + 0.5f);
        if (labelPaddingVertical == 0) {
            labelPaddingVertical = labelPaddingVerticalPx > 0f ? 1 : -1;
        }

        TextView titleView = new TextView(context);
        TextView countView = new TextView(context);
        TextView joinLabel = new TextView(context);
        ImageView bannerView = new ImageView(context);
        ImageView maskView = new ImageView(context);
        ImageView flagView = new ImageView(context);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The params are attached first and then edited in place: setLayoutParams keeps this same
        // object, so the later width, height and margin writes take effect.
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(layoutParams);

        relativeLayout.setId(R.id.rl_hot_activity);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.setMargins(0, marginTop, 0, 0);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerView.setId(R.id.iv_banner);
        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams2.height = bannerHeight;
        bannerView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Index -1 appends the child, so the banner is the bottom layer and the mask added next
        // paints over it.
        relativeLayout.addView(bannerView, -1, layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        maskView.setBackgroundResource(R.drawable.bg_hot_activity_mask);
        layoutParams3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The mask has the banner's height. Neither view has a position rule, so both sit at the
        // parent's top-left corner.
        layoutParams3.height = bannerHeight;
        relativeLayout.addView(maskView, -1, layoutParams3);

        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flagView.setId(R.id.iv_icon);
        flagView.setImageResource(R.drawable.ic_hot_activity_flag);
        layoutParams4.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams4.setMarginStart(marginStart);
        // Like the banner, the flag has no position rule, so these margins are measured from the
        // root's top-left: 10dp in and 12dp down, which places it over the banner.
        layoutParams4.setMargins(marginStart, marginTop, 0, 0);
        relativeLayout.addView(flagView, -1, layoutParams4);

        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setId(R.id.tv_content);
        // A 120dp width cap together with two lines and an END ellipsis means a long title wraps
        // once and is then cut short with an ellipsis.
        titleView.setMaxWidth(titleMaxWidth);
        titleView.setTextColor(-14803167);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        // The BELOW rule below must name flagView's id; each text view hangs under the one
        // before it this way.
        layoutParams5.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams5.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams5.setMarginStart(marginStart);
        layoutParams5.setMargins(marginStart, marginTop, 0, 0);
        layoutParams5.addRule(RelativeLayout.BELOW, R.id.iv_icon);

        titleView.setTypeface(null, Typeface.BOLD);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        relativeLayout.addView(titleView, -1, layoutParams5);

        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countView.setId(R.id.tv_count);
        countView.setTextColor(-14803167);

        // getDimension already returns pixels for the dimen's unit, so only rounding is applied
        // here.
        int countTextSize = (int) (resources.getDimension(R.dimen.home_text_size_12) + 0.5f);
        layoutParams6.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams6.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams6.setMarginStart(marginStart);
        // Only 4dp sits between the title and the count line, against the 12dp above the title.
        layoutParams6.setMargins(marginStart, countMarginTop, 0, 0);
        layoutParams6.addRule(RelativeLayout.BELOW, R.id.tv_content);

        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);
        relativeLayout.addView(countView, -1, layoutParams6);

        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        joinLabel.setId(R.id.tv_activity_join);
        joinLabel.setBackgroundResource(R.drawable.bg_hot_activity_join);
        joinLabel.setTextColor(ContextCompat.getColor(context, R.color.text_white));

        // This uses the same dimen as the count line, so both rows render at one text size.
        int joinTextSize = (int) (resources.getDimension(R.dimen.home_text_size_12) + 0.5f);
        layoutParams7.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams7.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams7.setMarginStart(marginStart);
        layoutParams7.setMargins(marginStart, labelMarginTop, 0, 0);
        // Padding sits inside the label's background drawable, so the background extends 8dp past
        // the text on each side and 2.5dp above and below it.
        joinLabel.setPadding(labelPaddingHorizontal, labelPaddingVertical, labelPaddingHorizontal, labelPaddingVertical);
        layoutParams7.addRule(RelativeLayout.BELOW, R.id.tv_count);

        joinLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, joinTextSize);
        // The label text is a fixed literal set here, not read from string resources.
        joinLabel.setText("点击参与");
        relativeLayout.addView(joinLabel, -1, layoutParams7);
        // Only the root is returned; each child is reached through the id set on it above.
        return relativeLayout;
    }
}
