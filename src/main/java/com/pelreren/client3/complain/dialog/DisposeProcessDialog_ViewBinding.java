/*
 * Connects a DisposeProcessDialog to its inflated view. The constructor fills rvProcess from
 * rv_process and routes taps on tv_cancel to onViewClicked, and unbind undoes both. The Utils
 * lookups throw if a view is missing or has the wrong type, so the layout must contain both ids.
 */
package com.pelreren.client3.complain.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.pelreren.client3.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DisposeProcessDialog_ViewBinding implements Unbinder {
    private DisposeProcessDialog target;

    /**
     * Kept so that unbind can remove the click listener from the cancel view.
     */
    private View view2131299626;

    @UiThread
    public DisposeProcessDialog_ViewBinding(final DisposeProcessDialog target, View source) {
        this.target = target;

        View view;
        target.rvProcess = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rvProcess'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131299626 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DisposeProcessDialog target = this.target;
        // target is cleared first, so a second unbind throws instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProcess = null;

        view2131299626.setOnClickListener(null);
        view2131299626 = null;
    }
}
