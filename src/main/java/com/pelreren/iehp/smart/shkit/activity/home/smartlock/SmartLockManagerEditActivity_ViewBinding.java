/*
 * Connects SmartLockManagerEditActivity's three view fields to views in its layout and clears them
 * again on unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.ClearEditText;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SmartLockManagerEditActivity_ViewBinding implements Unbinder {
    private SmartLockManagerEditActivity target;

    public SmartLockManagerEditActivity_ViewBinding(SmartLockManagerEditActivity target) {
        // With no root view given, it searches the activity's window decor view, so the whole
        // inflated layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    public SmartLockManagerEditActivity_ViewBinding(SmartLockManagerEditActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. The string names the
        // field in the error raised when the view is absent or of another type.
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.tv_type_tip = Utils.findRequiredViewAsType(source, R.id.tv_type_tip, "field 'tv_type_tip'", TextView.class);
    }

    @Override
    public void unbind() {
        SmartLockManagerEditActivity target = this.target;
        // A second unbind throws because target was already set to null, so each binding instance
        // can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view references so the activity no longer holds its views after unbinding.
        target.et_input = null;
        target.titlebar = null;
        target.tv_type_tip = null;
    }
}
