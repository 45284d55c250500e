/*
 * Connects UserIntegralActivity's annotated fields and click handler to views found under a source
 * view, and undoes those links in unbind. The one-argument constructor uses the window's decor
 * view as that source. tv_integral and orderList both forward clicks to onViewClicked through
 * DebouncingOnClickListener, and both views are kept so unbind can remove those listeners.
 */
package com.pelreren.client3.user.integral;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.ultraPullToRefresh.PtrClassicFrameLayout;

public class UserIntegralActivity_ViewBinding implements Unbinder {
    private UserIntegralActivity target;

    private View viewTvIntegral;
    private View viewOrderList;

    public UserIntegralActivity_ViewBinding(UserIntegralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserIntegralActivity_ViewBinding(final UserIntegralActivity target, View source) {
        this.target = target;

        View view;
        target.btn_right_1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btn_right_1'", TextView.class);
        // tv_integral is both a bound field and a click target, so it is found once, then cast to
        // TextView and wired.
        view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tv_integral' and method 'onViewClicked'");
        target.tv_integral = Utils.castView(view, R.id.tv_integral, "field 'tv_integral'", TextView.class);
        viewTvIntegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.integral_recyclerview = Utils.findRequiredViewAsType(source, R.id.integral_recyclerview, "field 'integral_recyclerview'", RecyclerView.class);
        // orderList gets only the click handler; no field of the activity stores it.
        view = Utils.findRequiredView(source, R.id.orderList, "method 'onViewClicked'");
        viewOrderList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserIntegralActivity target = this.target;
        // unbind may run only once. It nulls target first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_right_1 = null;
        target.tv_integral = null;
        target.mPtrFrame = null;
        target.integral_recyclerview = null;

        // Removing the click listeners drops their references to the activity.
        viewTvIntegral.setOnClickListener(null);
        viewTvIntegral = null;
        viewOrderList.setOnClickListener(null);
        viewOrderList = null;
    }
}
