/*
 * Draws a dragged RecyclerView item by translating it by dX and dY. On Lollipop and later, while
 * the drag is active, it also lifts the item just above every other child and saves its original
 * elevation in a view tag. clearView puts back that elevation and zero translation; onSelected and
 * onDrawOver do nothing.
 */
package com.pelreren.iehp.smart.shkit.util.itemTouchHelper;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

class ItemTouchUIUtilImpl implements ItemTouchUIUtil {

    /**
     * One shared instance is enough because the only per-item state lives in the view's own tag.
     */
    static final ItemTouchUIUtil INSTANCE = new ItemTouchUIUtilImpl();

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isCurrentlyActive) {
                // A non-null tag means an earlier frame of this drag already raised the view, so
                // later frames keep the saved original and don't raise it again.
                Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);

                    // Siblings at elevations 2 and 4 give the dragged view 1 + 4 = 5.
                    float newElevation = 1f + findMaxElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * Skips the dragged view itself so its raised elevation isn't counted; with no other children
     * the result is 0, giving the view elevation 1.
     */
    private static float findMaxElevation(RecyclerView recyclerView, View itemView) {
        final int childCount = recyclerView.getChildCount();
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

    @Override
    public void clearView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            // Only a saved Float is restored, but the tag is cleared either way so the next drag
            // saves a fresh original.
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
        }
        // Translation is reset on every API level, matching onDraw, which translates on all of
        // them.
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public void onSelected(View view) {

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView,
                           View view, float dX, float dY, int actionState,
                           boolean isCurrentlyActive) {

    }

}
