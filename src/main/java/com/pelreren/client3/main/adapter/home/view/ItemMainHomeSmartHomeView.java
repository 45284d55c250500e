/*
 * Creates a full-width image item with a 12dp top margin. It sets no id and no scale type, so the
 * ImageView keeps its default FIT_CENTER and is reachable only through the returned reference.
 */
package com.pelreren.client3.main.adapter.home.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

public class ItemMainHomeSmartHomeView {
    public static View generate(Context context){
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;

        int marginTop = (int) (12f * scale + 0.5f);
        ImageView imageView = new ImageView(context);
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // With WRAP_CONTENT, the item's height follows whatever drawable is later set on the view.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.setMargins(0, marginTop, 0, 0);
        return imageView;
    }
}
