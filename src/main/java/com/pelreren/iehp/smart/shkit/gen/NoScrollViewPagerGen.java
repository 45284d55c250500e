/*
 * Registers NoScrollViewPager for layout parsing as a ViewPager, adding no attributes to those
 * ViewPagerGen handles.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.NoScrollViewPager;
import com.qxml.qxml_androidx.gen.viewPager.ViewPagerGen;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(NoScrollViewPager.class)
public class NoScrollViewPagerGen extends ViewPagerGen {
    public NoScrollViewPagerGen() {
    }
}
