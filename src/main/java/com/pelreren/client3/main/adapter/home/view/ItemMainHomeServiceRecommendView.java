/*
 * Builds a vertical card for a recommended service: a 40dp icon on a background drawable, then a
 * bold single-line title and a lighter single-line subtitle, all centred. A vertical LinearLayout
 * stacks the three children in the order they are added, so reordering the addView calls reorders
 * the card. Every margin, padding and text size is converted from dp or sp to pixels once at the
 * start. The root uses grid-item params and a background resource, and its id and each child's id
 * let the card be found and filled in.
 */
package com.pelreren.client3.main.adapter.home.view;

import com.pelreren.client3.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

public class ItemMainHomeServiceRecommendView {
    public static View generate(Context context){

        Resources resources =  context.getResources();
        float scale = resources.getDisplayMetrics().density;
        // scaledDensity is used only for the two text sizes; every margin and padding uses
        // density.
        float scaledFactor = resources.getDisplayMetrics().scaledDensity;

        // The 7dp value serves twice: as the card's side padding and as the icon's inner padding.
        int padding = (int) (7f * scale + 0.5f);
        int marginTop = (int) (8f * scale + 0.5f);
        int titleMarginTop = (int) (6f * scale + 0.5f);
        int paddingVertical = (int) (16f * scale + 0.5f);
        // At density 0.75, 2dp is 1.5 pixels and rounds to 2; the fallback below matters only
        // under half a pixel.
        float subtitleMarginTopPx = 2f * scale;
        int subtitleMarginTop = (int) (subtitleMarginTopPx + 0.5f);
        // small sizes never round down to zero
        if (subtitleMarginTop == 0) {
            subtitleMarginTop = subtitleMarginTopPx > 0f ? 1 : -1;
        }
        int titleTextSize = (int) (15f * scaledFactor + 0.5f);
        // At scaledDensity 2.0 the title is 30 pixels and the subtitle 26.
        int subtitleTextSize = (int) (13f * scaledFactor + 0.5f);
        int iconSize = (int) (40f * scale + 0.5f);

        LinearLayout linearLayout = new LinearLayout(context);
        TextView titleView = new TextView(context);
        TextView  subTitle = new TextView(context);
        ImageView iconView = new ImageView(context);

        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setId(R.id._evt_ll_service_recommend);
        linearLayout.setBackgroundResource(R.drawable.bg_white_r6);

        linearLayout.setOrientation(LinearLayout.VERTICAL );
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // An 8dp top margin; card padding is 7dp at the sides and 16dp top and bottom.
        layoutParams.setMargins(0, marginTop, 0, 0);
        linearLayout.setPadding(padding,paddingVertical,padding,paddingVertical);

        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconView.setId(R.id.iv_icon);

        // On the params, CENTER gravity centres the fixed-size icon box across the width of the
        // vertical layout.
        imageParam.gravity = Gravity.CENTER;
        iconView.setBackgroundResource(R.drawable.bg_service_recommend_icon);
        imageParam.width = iconSize;//pixel
        imageParam.height = iconSize;//pixel
        // Inner padding shrinks the drawn image: at density 2.0 the icon box is 80 pixels, and 14
        // pixels of padding on each side leaves 52 for the image.
        iconView.setPadding(padding,padding,padding,padding);

        linearLayout.addView(iconView, -1, imageParam);


        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setId(R.id.tv_title);
        // The text centres inside its full-width box, while the params gravity centres the box
        // itself.
        titleView.setGravity(Gravity.CENTER);

        titleParam.gravity = Gravity.CENTER;
        titleView.setTextColor(-11578791);
        // With a single line and an END ellipsis, a long title is cut short instead of wrapping,
        // so the title row stays one line tall.
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Full width lets the gravity set on the TextView centre the text across the whole card;
        // the 6dp margin set next separates the title from the icon.
        titleParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        titleParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //---------------Margin-------------------------------
        titleParam.setMargins(0,titleMarginTop,0,0);
        titleView.setTypeface(null, Typeface.BOLD);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        linearLayout.addView(titleView, -1, titleParam);


        LinearLayout.LayoutParams subTitleParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subTitle.setId(R.id.tv_desc);
        subTitle.setGravity(Gravity.CENTER);

        subTitleParam.gravity = Gravity.CENTER;
        subTitle.setTextColor(-6972506);
        subTitle.setSingleLine(true);
        subTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The subtitle is laid out like the title, with a full-width row and centred text, but
        // sits only 2dp under it.
        subTitleParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        subTitleParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //---------------Margin-------------------------------
        subTitleParam.setMargins(0,subtitleMarginTop,0,0);

        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize);
        linearLayout.addView(subTitle, -1, subTitleParam);

        return linearLayout;
    }
}
