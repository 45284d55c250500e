/*
 * Binds AddMemberListActivity's title bar field and hooks the phone-search and scan rows to the
 * activity's onViewClicked through debounced click listeners. Neither row is stored on the
 * activity, so their views are held here only so unbind can remove the listeners. unbind clears
 * the title bar field and both listeners, and it throws if it is called again.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AddMemberListActivity_ViewBinding implements Unbinder {
    private AddMemberListActivity target;
    private View viewPhoneSearch;
    private View viewScan;

    public AddMemberListActivity_ViewBinding(AddMemberListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddMemberListActivity_ViewBinding(final AddMemberListActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        View view;
        // The description names only the method because this row has no field, and it appears in
        // the error if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.rl_phone_search, "method 'onViewClicked'");
        viewPhoneSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_scan, "method 'onViewClicked'");
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddMemberListActivity target = this.target;
        // The target is cleared before anything else, so a repeated unbind fails fast instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;

        // Both rows go through the same handler, so both listeners must be removed to release the
        // activity.
        viewPhoneSearch.setOnClickListener(null);
        viewPhoneSearch = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
    }
}
