/*
 * Finds the three views the activity needs by ID, either under a given root view or under the
 * window's decor view, and stores them in the activity's fields. unbind nulls those fields and
 * drops the target. A second unbind call throws IllegalStateException, because the target has
 * already been cleared.
 */
package com.pelreren.client3.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.stickyitemdecoration.StickyHeadContainer;

public class AllServiceActivity_ViewBinding implements Unbinder {
    private AllServiceActivity target;

    public AllServiceActivity_ViewBinding(AllServiceActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AllServiceActivity_ViewBinding(AllServiceActivity target, View source) {
        this.target = target;
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", StickyHeadContainer.class);
        target.tv_header_title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
    }

    @Override
    public void unbind() {
        AllServiceActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rv_list = null;
        target.container = null;
        target.tv_header_title = null;
    }
}
