/*
 * Binds TimingReaptActivity's title bar and repeat list. The constructor finds each view by id
 * under the window's decor view, or under a given root, and assigns it to the activity field; it
 * fails if a view is missing or has the wrong type. unbind clears both fields and can run only
 * once; a second call throws IllegalStateException.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class TimingReaptActivity_ViewBinding implements Unbinder {
    private TimingReaptActivity target;

    @UiThread
    public TimingReaptActivity_ViewBinding(TimingReaptActivity target) {
        // Uses the decor view as the root, so the activity's layout must already be in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimingReaptActivity_ViewBinding(TimingReaptActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.rvRepeat = Utils.findRequiredViewAsType(source, R.id.rv_repeat, "field 'rvRepeat'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimingReaptActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.rvRepeat = null;
    }
}
