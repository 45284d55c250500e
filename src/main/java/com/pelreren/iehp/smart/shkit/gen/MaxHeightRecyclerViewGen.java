/*
 * Registers MaxHeightRecyclerView on top of the RecyclerView handling and forwards the maxHeight
 * attribute, already an int, to setMaxHeight.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.MaxHeightRecyclerView;
import com.qxml.qxml_androidx.gen.recyclerView.RecyclerViewGen;
import com.yellow.qxml_annotions.Attr;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(MaxHeightRecyclerView.class)
public class MaxHeightRecyclerViewGen extends RecyclerViewGen {
    public MaxHeightRecyclerViewGen() {
    }

    @Attr("maxHeight")
    public void maxHeightRecycleViewMaxHeight(MaxHeightRecyclerView recyclerView, int height) {
        // The height is passed unchanged, with no unit conversion in this method.
        recyclerView.setMaxHeight(height);
    }
}
