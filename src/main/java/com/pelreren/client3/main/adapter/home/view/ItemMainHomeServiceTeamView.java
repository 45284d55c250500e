/*
 * Creates a full-width RecyclerView item with a fixed 102dp height, a 12dp top margin, no scroll
 * bars and no over-scroll effect. Its id makes it findable; no layout manager or adapter is set on
 * it here.
 */
package com.pelreren.client3.main.adapter.home.view;

import com.pelreren.client3.R;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemMainHomeServiceTeamView {
    public static View generate(Context context) {

        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;

        // The height is fixed, so the list does not grow with its items: at density 2.0 it is 204
        // pixels.
        int height = (int) (102f * scale + 0.5f);
        int marginTop = (int) (12f * scale + 0.5f);

        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setId(R.id.rv_home_service_team);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        layoutParams.setMargins(0, marginTop, 0, 0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        return recyclerView;
    }
}
