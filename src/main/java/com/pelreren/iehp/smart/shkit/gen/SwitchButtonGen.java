/*
 * Forwards five SwitchButton attributes from parsed layouts. The isOpened and hasShadow booleans
 * go straight to setOpened and setShadow. The open, close and dark colours arrive as ValueInfo,
 * and only their colorValue reaches the matching primary-colour setter. All other attributes are
 * left to ViewGen.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.qxml.gen.view.ViewGen;
import com.qxml.value.ValueInfo;
import com.yellow.qxml_annotions.Attr;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(SwitchButton.class)
public class SwitchButtonGen extends ViewGen {
    public SwitchButtonGen() {
    }

    @Attr("isOpened")
    public void switchButtonIsOpened(SwitchButton switchButton, boolean isOpened) {
        switchButton.setOpened(isOpened);
    }

    @Attr("hasShadow")
    public void switchButtonHasShadow(SwitchButton switchButton, boolean hasShadow) {
        switchButton.setShadow(hasShadow);
    }

    @Attr("primaryColorOpen")
    public void switchButtonColorOpen(SwitchButton switchButton, ValueInfo color) {
        switchButton.setColorPrimaryOpen(color.colorValue);
    }

    @Attr("primaryColorClose")
    public void switchButtonColorClose(SwitchButton switchButton, ValueInfo color) {
        switchButton.setColorPrimaryClose(color.colorValue);
    }

    @Attr("primaryColorDark")
    public void switchButtonColorDark(SwitchButton switchButton, ValueInfo color) {
        switchButton.setColorPrimaryDark(color.colorValue);
    }
}
