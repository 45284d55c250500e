/*
 * Registers SwipeMenuRecyclerView for layout parsing as a RecyclerView, adding no attributes to
 * those RecyclerViewGen handles.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuRecyclerView;
import com.qxml.qxml_androidx.gen.recyclerView.RecyclerViewGen;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(SwipeMenuRecyclerView.class)
public class SwipeMenuRecyclerViewGen extends RecyclerViewGen {
    public SwipeMenuRecyclerViewGen() {
    }
}
