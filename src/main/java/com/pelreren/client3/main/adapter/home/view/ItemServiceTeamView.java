/*
 * Builds one 133dp card for a RecyclerView: an avatar icon, a bold title and a lighter subtitle in
 * the middle of a ConstraintLayout, plus an image view that starts hidden. The icon, title and
 * subtitle form a vertical chain. Each is constrained to the one above and the one below, with the
 * parent at both ends, and the packed style on the chain head keeps the three together as one
 * block centred vertically. Constraints name sibling ids before those siblings are added;
 * ConstraintLayout resolves them at layout time. Sizes are converted from dp or sp to pixels once
 * at the top.
 */
package com.pelreren.client3.main.adapter.home.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelreren.client3.R;
import androidx.recyclerview.widget.RecyclerView;

public class ItemServiceTeamView {
    /**
     * Each call makes a fresh tree of one root and four children.
     */
    public static View generate(Context context){
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;

        int iconSize = (int) (42f * scale + 0.5f);
        int titleMargin = (int) (8f * scale + 0.5f);
        int height = (int) (133f * scale + 0.5f);
        int marginEnd = (int) (6f * scale + 0.5f);
        int marginTop = (int) (37f * scale + 0.5f);
        int sidePadding = (int) (25f * scale + 0.5f);
        float subtitleMarginTopPx = 4f * scale;
        int subtitleMarginTop = (int) (subtitleMarginTopPx + 0.5f);
        // small sizes never round down to zero
        if (subtitleMarginTop == 0) {
            subtitleMarginTop = subtitleMarginTopPx > 0f ? 1 : -1;
        }
        int iconPadding = (int) (1f * scale + 0.5f);
        if (iconPadding == 0) {
            // Here the sign test uses scale itself, which matches the sign of 1 × scale.
            iconPadding = scale > 0f ? 1 : -1;
        }

        TextView titleView = new TextView(context);
        TextView subTitle = new TextView(context);
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        ImageView iconView = new ImageView(context);
        ImageView vaccineView = new ImageView(context);

        // RecyclerView.LayoutParams are attached first and then edited in place, so the later
        // width, height and margin writes apply to the attached object.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        constraintLayout.setLayoutParams(layoutParams);
        constraintLayout.setId(R.id.parent);
        constraintLayout.setBackgroundResource(R.drawable.bg_white_r6);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        layoutParams.setMarginEnd(marginEnd);
        // The result is a 6dp trailing gap with no top, left or bottom margin.
        layoutParams.setMargins(0, 0, marginEnd, 0);
        // 25dp side padding, so title and subtitle fill the width minus 50dp.
        constraintLayout.setPadding(sidePadding, 0, sidePadding, 0);

        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconView.setId(R.id.iv_user_img);
        iconView.setBackgroundResource(R.drawable.bg_service_team_avatar);
        layoutParams2.width = iconSize;//pixel
        layoutParams2.height = iconSize;//pixel
        // The 1dp padding lets the edge of the background drawable show around the avatar image.
        iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams2.bottomToTop = R.id.tv_title;
        layoutParams2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // The packed style is set on the chain head, the icon, so icon, title and subtitle stay
        // together with no spread between them.
        layoutParams2.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
        constraintLayout.addView(iconView, -1, layoutParams2);

        ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vaccineView.setId(R.id.iv_vaccine);
        // While GONE it takes no space. It is not part of the chain, so showing or hiding it
        // leaves the other three in place.
        vaccineView.setVisibility(View.GONE);
        vaccineView.setImageResource(R.drawable.ic_vaccine);
        layoutParams4.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams4.setMargins(0, marginTop, 0, 0);
        // Its top is aligned to the avatar's top and then pushed down 37dp: at density 2.0 it
        // starts 74 pixels below the avatar's top, centred horizontally.
        layoutParams4.topToTop = R.id.iv_user_img;
        layoutParams4.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams4.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayout.addView(vaccineView, -1, layoutParams4);


        ConstraintLayout.LayoutParams layoutParams6 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setId(R.id.tv_title);
        titleView.setGravity(Gravity.CENTER);

        titleView.setTextColor(-11578791);

        // The dimen value is already in pixels, so only rounding is applied.
        int titleTextSize = (int) (resources.getDimension(R.dimen.home_text_size_15) + 0.5f);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        layoutParams6.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams6.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //---------------Margin-------------------------------
        layoutParams6.setMargins(0, titleMargin, 0, 0);
        // This is the middle link of the chain: the title sits below the avatar, 8dp down, and
        // above the subtitle.
        layoutParams6.topToBottom = R.id.iv_user_img;
        layoutParams6.bottomToTop = R.id.tv_name;
        layoutParams6.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams6.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

        titleView.setTypeface(null, Typeface.BOLD);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        constraintLayout.addView(titleView, -1, layoutParams6);


        ConstraintLayout.LayoutParams layoutParams8 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subTitle.setId(R.id.tv_name);
        subTitle.setGravity(Gravity.CENTER);
        subTitle.setMaxLines(1);

        subTitle.setTextColor(-6972506);

        subTitle.setSingleLine(true);
        subTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The subtitle keeps a 4dp top margin; at density 0.75 this is 3 pixels.
        int subtitleTextSize = (int) (resources.getDimension(R.dimen.home_text_size_13) + 0.5f);
        layoutParams8.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams8.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //---------------Margin-------------------------------
        layoutParams8.setMargins(0, subtitleMarginTop, 0, 0);
        layoutParams8.topToBottom = R.id.tv_title;
        // This is the tail of the chain, pinned to the parent's bottom. It closes the chain, so
        // the packed block is centred between the top and bottom padding edges.
        layoutParams8.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams8.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams8.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize);
        constraintLayout.addView(subTitle, -1, layoutParams8);
        return constraintLayout;
    }
}
