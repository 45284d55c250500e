/*
 * Registers SmartRefreshLayout as a ViewGroup whose children get SmartRefreshLayout.LayoutParams
 * of -1 by -1, match_parent both ways. It adds no attributes of its own.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.qxml.gen.viewGroup.ViewGroupGen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(value = SmartRefreshLayout.class, layoutParamInit = "new com.scwang.smartrefresh.layout.SmartRefreshLayout.LayoutParams(-1, -1)")
public class SmartRefreshLayoutGen extends ViewGroupGen {
    public SmartRefreshLayoutGen() {
    }
}
