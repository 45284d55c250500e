/*
 * Registers LoopViewPager for layout parsing as a ViewPager, with no attributes beyond
 * ViewPagerGen's.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.loopingViewpager.LoopViewPager;
import com.qxml.qxml_androidx.gen.viewPager.ViewPagerGen;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(LoopViewPager.class)
public class LoopViewPagerGen extends ViewPagerGen {
    public LoopViewPagerGen() {
    }
}
