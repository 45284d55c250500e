/*
 * Builds a 96dp service tile: a stretched full-size image, a 28dp mask strip pinned to the bottom,
 * and a white caption centred near the bottom edge. Children are added bottom layer first, so the
 * mask paints over the image and the caption paints over the mask. All dp and sp sizes are turned
 * into pixels once at the top. The root, the image and the caption carry ids; the mask has none.
 */
package com.pelreren.client3.main.adapter.home.view;

import com.pelreren.client3.R;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

public class ItemMainHomeVerticalServiceView {

    public static View generate(Context context) {
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;
        float scaledFactor = resources.getDisplayMetrics().scaledDensity;

        // At density 2.0 the tile is 192 pixels tall.
        int tileHeight = (int) (96f * scale + 0.5f);
        float captionMarginBottomPx = 4f * scale;
        int captionMarginBottom = (int) (captionMarginBottomPx + 0.5f);
        // small sizes never round down to zero
        if (captionMarginBottom == 0) {
            captionMarginBottom = captionMarginBottomPx > 0f ? 1 : -1;
        }
        int marginTop = (int) (12f * scale + 0.5f);

        // 14sp at scaledDensity 3.0 gives 42 pixels; the value is passed later in COMPLEX_UNIT_PX,
        // so it is not scaled again.
        int captionTextSize = (int) (14f * scaledFactor + 0.5f);
        // At density 0.75, 2dp is 1.5 pixels and rounds to 2.
        float drawablePaddingPx = 2f * scale;
        int drawablePadding = (int) (drawablePaddingPx + 0.5f);
        if (drawablePadding == 0) {
            drawablePadding = drawablePaddingPx > 0f ? 1 : -1;
        }

        TextView textView = new TextView(context);
        ImageView imageView = new ImageView(context);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        View view = new View(context);
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setId(R.id.rl_vertical_service);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = tileHeight;
        layoutParams.setMargins(0, marginTop, 0, 0);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setId(R.id.iv);
        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The image and the root both take tileHeight, so the picture fills the tile exactly; FIT_XY
        // ignores its aspect ratio.
        layoutParams2.height = tileHeight;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout.addView(imageView, -1, layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setBackgroundResource(R.drawable.bg_vertical_service_mask);
        layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The strip spans the full width and is pinned to the bottom: at density 2.0 it covers the
        // lowest 56 of the 192 pixels.
        layoutParams3.height = (int) (28f * scale + 0.5f);//pixel
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.addView(view, -1, layoutParams3);

        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setId(R.id.tvServiceName);
        // This gap shows only if a compound drawable is later set beside the caption text.
        textView.setCompoundDrawablePadding(drawablePadding);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_white));

        layoutParams5.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams5.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Together with ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL, this places the caption at
        // bottom centre, 4dp above the tile's edge.
        layoutParams5.setMargins(0, 0, 0, captionMarginBottom);
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams5.addRule(RelativeLayout.CENTER_HORIZONTAL);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, captionTextSize);
        relativeLayout.addView(textView, -1, layoutParams5);
        return relativeLayout;
    }

}
