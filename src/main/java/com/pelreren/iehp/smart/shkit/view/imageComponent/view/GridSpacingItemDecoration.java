/*
 * Gives each grid cell left and right offsets that add up to the same total in every column, so
 * all columns end up equally wide, and adds row gaps only when includeVertical is true. The column
 * comes from the adapter position modulo spanCount, which holds while each item spans one column.
 */
package com.pelreren.iehp.smart.shkit.view.imageComponent.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的等宽间距；includeEdge为true时两侧和首行上方也留间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final boolean includeVertical;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, includeEdge, true);
    }

    /**
     * includeVertical为false时行与行之间不留间距
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean includeVertical) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.includeVertical = includeVertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as one being removed, get no offset.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Example with 3 columns and spacing 30: columns get left/right of 30/10, 20/20 and
            // 10/30, so each cell gives up 40 and every gap, outer edges included, is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (includeVertical) {
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            }
        } else {
            // Without edges the same numbers give 0/20, 10/10 and 20/0: each cell gives up 20,
            // inner gaps are 30 and the outer edges 0; rows after the first get spacing on top.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (includeVertical && position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
