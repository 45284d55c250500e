/*
 * Binds the three view fields of DefenceMessageListActivity from a root view and clears them again
 * on unbind. The one-argument constructor uses the activity's decor view as that root. Each lookup
 * is required, so a missing id or a wrong view type fails at binding time. unbind may run only
 * once: a second call throws because target is already null.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DefenceMessageListActivity_ViewBinding implements Unbinder {
    private DefenceMessageListActivity target;

    @UiThread
    public DefenceMessageListActivity_ViewBinding(DefenceMessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DefenceMessageListActivity_ViewBinding(DefenceMessageListActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DefenceMessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.smartRefresh = null;
        target.rv_list = null;
    }
}
