/*
 * Binds the record activity's title bar, list and refresh layout by id, and sets those fields back
 * to null on unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartLockDisposablePswRecordActivity_ViewBinding implements Unbinder {
    private SmartLockDisposablePswRecordActivity target;

    public SmartLockDisposablePswRecordActivity_ViewBinding(SmartLockDisposablePswRecordActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SmartLockDisposablePswRecordActivity_ViewBinding(SmartLockDisposablePswRecordActivity target, View source) {
        this.target = target;
        // A required lookup throws when no view has that id or the view has another type, and the
        // error message names the field.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
        target.rl_content = Utils.findRequiredViewAsType(source,
                R.id.rl_content, "field 'rl_content'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SmartLockDisposablePswRecordActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titlebar = null;
        target.rv_record = null;
        target.rl_content = null;
    }
}
