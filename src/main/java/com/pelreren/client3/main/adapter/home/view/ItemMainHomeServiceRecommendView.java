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

/**
 * Builds a vertical card: a 40dp icon tile, then a bold title and a lighter subtitle, both centred
 * and clipped to one line.
 */
public class ItemMainHomeServiceRecommendView {
    public static View generate(Context context){

        Resources resources =  context.getResources();
        float scale = resources.getDisplayMetrics().density;
        float scaledFactor = resources.getDisplayMetrics().scaledDensity;

        int padding = (int) (7f * scale + 0.5f);
        int marginLeft = (int) (8f * scale + 0.5f);
        int textPaddingTop = (int) (6f * scale + 0.5f);
        int textPadding = (int) (16f * scale + 0.5f);
        float imageLayoutWidthPx = 2f * scale;
        int imageLayoutWidth = (int) (imageLayoutWidthPx + 0.5f);
        // small sizes never round down to zero
        if (imageLayoutWidth == 0) {
            imageLayoutWidth = imageLayoutWidthPx > 0f ? 1 : -1;
        }
        // 15sp and 13sp follow the user's font scale through scaledDensity; they are applied as
        // raw pixels below.
        int textSize = (int) (15f * scaledFactor + 0.5f);
        int textSize02 = (int) (13f * scaledFactor + 0.5f);
        int imagePaddingRight = (int) (40f * scale + 0.5f);

        LinearLayout linearLayout = new LinearLayout(context);
        TextView titleView = new TextView(context);
        TextView  subTitle = new TextView(context);
        ImageView imageView = new ImageView(context);

        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setId(R.id._evt_ll_service_recommend);
        linearLayout.setBackgroundResource(R.drawable.bg_white_r6);

        linearLayout.setOrientation(LinearLayout.VERTICAL );
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The top margin reuses the 8dp marginLeft value; card padding is 7dp at the sides and
        // 16dp top and bottom.
        layoutParams.setMargins(0, marginLeft, 0, 0);
        linearLayout.setPadding(padding,textPadding,padding,textPadding);

        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setId(R.id.iv_icon);

        imageParam.gravity = Gravity.CENTER;
        imageView.setBackgroundResource(R.drawable.bg_service_recommend_icon);
        // The icon tile is 40dp square with 7dp padding on each side, leaving 26dp for the
        // drawable.
        imageParam.width = imagePaddingRight;//pixel
        imageParam.height = imagePaddingRight;//pixel
        imageView.setPadding(padding,padding,padding,padding);

        linearLayout.addView(imageView, -1, imageParam);


        LinearLayout.LayoutParams TitleParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setId(R.id.tv_title);
        // The text centres inside its full-width box, while the params gravity centres the box
        // itself.
        titleView.setGravity(Gravity.CENTER);

        TitleParam.gravity = Gravity.CENTER;
        titleView.setTextColor(-11578791);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        TitleParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        TitleParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //---------------Margin-------------------------------
        TitleParam.setMargins(0,textPaddingTop,0,0);
        titleView.setTypeface(null, Typeface.BOLD);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        linearLayout.addView(titleView, -1, TitleParam);


        LinearLayout.LayoutParams subTitleParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subTitle.setId(R.id.tv_desc);
        subTitle.setGravity(Gravity.CENTER);

        subTitleParam.gravity = Gravity.CENTER;
        subTitle.setTextColor(-6972506);
        subTitle.setSingleLine(true);
        subTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The subtitle sits 2dp under the title; the zero guard keeps that gap at least 1px.
        subTitleParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        subTitleParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //---------------Margin-------------------------------
        subTitleParam.setMargins(0,imageLayoutWidth,0,0);

        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize02);
        linearLayout.addView(subTitle, -1, subTitleParam);

        return linearLayout;
    }
}
