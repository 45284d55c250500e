/*
 * Binds SwitchSettingActivity's switchList field to the RecyclerView with id rv_list, once the
 * base binding has bound the base class's views, and clears the field again on unbind. The
 * one-argument constructor uses the window's decor view as the root to search.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class SwitchSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
    private SwitchSettingActivity target;

    public SwitchSettingActivity_ViewBinding(SwitchSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SwitchSettingActivity_ViewBinding(SwitchSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.switchList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'switchList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SwitchSettingActivity target = this.target;
        // A second unbind throws, because the target reference is dropped the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchList = null;

        super.unbind();
    }
}
