/*
 * Connects SmartLockManagerFragment's RecyclerView and refresh layout to views under a root view
 * supplied by the caller, and clears them on unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartLockManagerFragment_ViewBinding implements Unbinder {
    private SmartLockManagerFragment target;

    /**
     * Takes the root view as a parameter, since a fragment has no window of its own to search.
     */
    public SmartLockManagerFragment_ViewBinding(SmartLockManagerFragment target, View source) {
        this.target = target;

        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SmartLockManagerFragment target = this.target;
        // Throws on a second call because target is nulled the first time, which makes unbind
        // one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_content = null;
        target.rl_content = null;
    }
}
