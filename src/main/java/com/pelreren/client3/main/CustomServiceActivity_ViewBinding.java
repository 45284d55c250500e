/*
 * Connects the five view fields of CustomServiceActivity to views found by id and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, so the
 * content view must already be set. Each lookup fails if the id is missing or the view has another
 * type.
 */
package com.pelreren.client3.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class CustomServiceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. Its null value marks the binding as released, so a second unbind throws.
     */
    private CustomServiceActivity target;

    @UiThread
    public CustomServiceActivity_ViewBinding(CustomServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomServiceActivity_ViewBinding(CustomServiceActivity target, View source) {
        this.target = target;

        target.rc_dynamic = Utils.findRequiredViewAsType(source, R.id.rc_dynamic, "field 'rc_dynamic'", RecyclerView.class);
        target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
        target.list_title = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'list_title'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are nulled, so the binding no longer refers to
        // the activity once unbind returns.
        this.target = null;

        target.rc_dynamic = null;
        target.rc_list = null;
        target.ivBack = null;
        target.btn_right = null;
        target.list_title = null;
    }
}
