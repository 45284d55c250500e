/*
 * Registers SeekArcTipView for layout parsing with only the generic View attributes of ViewGen.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.seekarc.tip.SeekArcTipView;
import com.qxml.gen.view.ViewGen;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(SeekArcTipView.class)
public class SeekArcTipViewGen extends ViewGen {
    public SeekArcTipViewGen() {
    }
}
