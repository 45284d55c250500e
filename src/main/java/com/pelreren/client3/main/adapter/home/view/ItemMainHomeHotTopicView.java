/*
 * Creates a bare RecyclerView as a full-width grid item with a 12dp top margin and no scroll bars.
 * A RecyclerView lays out no items until a layout manager and an adapter are set on it, and
 * neither is set here.
 */
package com.pelreren.client3.main.adapter.home.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemMainHomeHotTopicView {
    public static View generate(Context context){
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;
        int marginTop0 = (int) (12f * scale + 0.5f);

        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // At density 3.0 this top margin is 36 pixels.
        layoutParams.setMargins(0, marginTop0, 0, 0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        return recyclerView;
    }
}
