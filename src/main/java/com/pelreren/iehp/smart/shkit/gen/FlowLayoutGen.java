/*
 * Registers FlowLayout for layout parsing. Its children get MarginLayoutParams whose width and
 * height are -2, wrap_content. gsh_tag_gravity is forwarded as an int to setGravity.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.flowlayout.FlowLayout;
import com.qxml.gen.viewGroup.ViewGroupGen;
import com.yellow.qxml_annotions.Attr;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(value = FlowLayout.class, layoutParamInit = "new android.view.ViewGroup.MarginLayoutParams(-2, -2)")
public class FlowLayoutGen extends ViewGroupGen {
    public FlowLayoutGen() {
    }

    @Attr("gsh_tag_gravity")
    public void flowLayoutGravity(FlowLayout flowLayout, int gravity) {
        flowLayout.setGravity(gravity);
    }
}
