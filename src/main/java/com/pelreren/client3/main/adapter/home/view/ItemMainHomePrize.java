/*
 * Builds one full-width image item, 50dp tall with a 12dp top margin, that stretches its picture
 * to fill. It passes the finished view to ClickEventHelper.obs before returning it.
 */
package com.pelreren.client3.main.adapter.home.view;

import com.pelreren.client3.R;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelreren.client3.util.eventUtil.ClickEventHelper;

public class ItemMainHomePrize {
    public static View generate(Context context){
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;
        int imageLayoutHeight = (int) (50f * scale + 0.5f);
        int marginTop = (int) (12f * scale + 0.5f);

        ImageView imageView = new ImageView(context);
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);

        imageView.setId(R.id._evt_img_home_prize);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = imageLayoutHeight;
        layoutParams.setMargins(0, marginTop, 0, 0);
        // FIT_XY ignores the picture's aspect ratio, so any image is squeezed into the full width
        // by 50dp.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // This runs once per generated view, after the id and layout params are in place, so obs
        // receives the view already carrying its id.
        ClickEventHelper.obs(imageView);
        return imageView;
    }
}
