/*
 * Wires the click on tv_view_my_warranty_bill, debounced, to onViewMyWarrantyBillClick, using the
 * window's decor view when no source view is given. unbind clears the target and the listener, and
 * a second call throws IllegalStateException.
 */
package com.pelreren.client3.homewarranty;

import com.pelreren.client3.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplySuccessHomeWarrantyActivity_ViewBinding implements Unbinder {
    private ApplySuccessHomeWarrantyActivity target;

    /**
     * Held so that unbind can remove its click listener.
     */
    private View view7f091188;

    public ApplySuccessHomeWarrantyActivity_ViewBinding(ApplySuccessHomeWarrantyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplySuccessHomeWarrantyActivity_ViewBinding(final ApplySuccessHomeWarrantyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_view_my_warranty_bill, "method 'onViewMyWarrantyBillClick'");
        view7f091188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewMyWarrantyBillClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f091188.setOnClickListener(null);
        view7f091188 = null;
    }
}
