/*
 * Registers UPMarqueeView for layout parsing as a ViewFlipper, adding no attributes to those
 * ViewFlipperGen handles.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.UPMarqueeView;
import com.qxml.gen.viewAnimator.ViewFlipperGen;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(UPMarqueeView.class)
public class UPMarqueeViewGen extends ViewFlipperGen {
    public UPMarqueeViewGen() {
    }
}
