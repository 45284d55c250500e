/*
 * Adds mSpace pixels on the left of every RecyclerView item except the one at adapter position 0
 * and leaves the other three sides at zero; with a space of 10, items 1, 2 and 3 each get 10 px.
 */
package com.pelreren.client3.main.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = 0;
        outRect.bottom = 0;
        outRect.top = 0;
        if (parent.getChildAdapterPosition(view)!=0){
            outRect.left = mSpace;
        }else{
            outRect.left = 0;
        }

    }

    public SpaceItemDecoration(int Space) {
        this.mSpace = Space;
    }
}
