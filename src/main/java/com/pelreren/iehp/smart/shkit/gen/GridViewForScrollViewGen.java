/*
 * Registers GridViewForScrollView for layout parsing, adding no attributes to those GridViewGen
 * handles.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.GridViewForScrollView;
import com.qxml.gen.listView.GridViewGen;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(GridViewForScrollView.class)
public class GridViewForScrollViewGen extends GridViewGen {
    public GridViewForScrollViewGen() {
    }
}
