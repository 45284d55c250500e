/*
 * Registers SideLetterBar for layout parsing with only the generic View attributes of ViewGen.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.SideLetterBar;
import com.qxml.gen.view.ViewGen;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(SideLetterBar.class)
public class SideLetterBarGen extends ViewGen {
    public SideLetterBarGen() {
    }
}
