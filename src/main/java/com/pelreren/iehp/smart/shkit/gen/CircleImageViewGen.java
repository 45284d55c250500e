/*
 * Maps four civ_ attributes onto CircleImageView setters, on top of the AppCompatImageView
 * handling it inherits. Border width and overlay arrive as a plain int and boolean. Both colours
 * arrive as ValueInfo, and only their colorValue is passed on.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.CircleImageView;
import com.qxml.qxml_androidx.gen.imageView.AppCompatImageViewGen;
import com.qxml.value.ValueInfo;
import com.yellow.qxml_annotions.Attr;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(CircleImageView.class)
public class CircleImageViewGen extends AppCompatImageViewGen {
    public CircleImageViewGen() {
    }

    @Attr("civ_border_width")
    public void circleImageViewBorderWidth(CircleImageView view, int borderWidth) {
        // The width is forwarded unchanged, with no unit conversion in this method.
        view.setBorderWidth(borderWidth);
    }

    @Attr("civ_border_color")
    public void circleImageViewBorderColor(CircleImageView view, ValueInfo color) {
        view.setBorderColor(color.colorValue);
    }

    @Attr("civ_border_overlay")
    public void circleImageViewBorderOverlay(CircleImageView view, boolean overlay) {
        view.setBorderOverlay(overlay);
    }

    @Attr("civ_fill_color")
    public void circleImageViewFillColor(CircleImageView view, ValueInfo color) {
        view.setFillColor(color.colorValue);
    }
}
