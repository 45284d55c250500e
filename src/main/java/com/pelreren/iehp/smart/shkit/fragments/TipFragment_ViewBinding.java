/*
 * Fills TipFragment's two TextView fields from its inflated view and later clears them. The
 * constructor fails if either id is missing or is not a TextView.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class TipFragment_ViewBinding implements Unbinder {
    private TipFragment target;

    public TipFragment_ViewBinding(TipFragment target, View source) {
        this.target = target;

        target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
        target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    }

    @Override
    public void unbind() {
        TipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call throws the
        // IllegalStateException above.
        this.target = null;

        target.tvTip1 = null;
        target.tvTip2 = null;
    }
}
