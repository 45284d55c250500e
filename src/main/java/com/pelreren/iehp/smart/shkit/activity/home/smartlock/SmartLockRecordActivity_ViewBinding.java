/*
 * Connects SmartLockRecordActivity's title bar, list and refresh layout to views in its layout and
 * clears them again on unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartLockRecordActivity_ViewBinding implements Unbinder {
    private SmartLockRecordActivity target;

    public SmartLockRecordActivity_ViewBinding(SmartLockRecordActivity target) {
        // Without an explicit root, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SmartLockRecordActivity_ViewBinding(SmartLockRecordActivity target, View source) {
        this.target = target;

        // Each call finds the view by id and casts it to the declared type. The quoted name
        // appears in the error when the view is missing or of the wrong type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SmartLockRecordActivity target = this.target;
        // The null check makes a repeated unbind fail loudly instead of silently clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected independently of the activity.
        target.titlebar = null;
        target.rv_record = null;
        target.rl_content = null;
    }
}
