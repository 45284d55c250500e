/*
 * Binds the detail activity's image view field from a layout view and clears it again on unbind.
 * The one-argument constructor searches the window's decor view, and findRequiredViewAsType fails
 * if the id is missing or the view has another type.
 */
package com.pelreren.client3.praise;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.lib3.view.picscan.SubsamplingScaleImageView;
import com.pelreren.client3.R;

public class PropertyPraiseDetailActivity_ViewBinding implements Unbinder {
    private PropertyPraiseDetailActivity target;

    public PropertyPraiseDetailActivity_ViewBinding(PropertyPraiseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PropertyPraiseDetailActivity_ViewBinding(PropertyPraiseDetailActivity target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    }

    @Override
    public void unbind() {
        PropertyPraiseDetailActivity target = this.target;
        // A second unbind throws, since the target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
