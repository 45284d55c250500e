/*
 * Registers TitleBar for layout parsing as a RelativeLayout, with no attributes of its own.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.qxml.gen.relativeLayout.RelativeLayoutGen;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(TitleBar.class)
public class TitleBarGen extends RelativeLayoutGen {
    public TitleBarGen() {
    }
}
