/*
 * Connects AddSceneDeviceActivity's titlebar and rvAddAction fields to the views with ids titlebar
 * and rv_addAction, and clears them again on unbind. Binding must happen after the layout is set,
 * because the one-argument constructor looks the views up in the window's decor view.
 */
package com.pelreren.iehp.smart.shkit.activity.scene;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AddSceneDeviceActivity_ViewBinding implements Unbinder {
    private AddSceneDeviceActivity target;

    public AddSceneDeviceActivity_ViewBinding(AddSceneDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddSceneDeviceActivity_ViewBinding(AddSceneDeviceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or of another type, naming the field
        // in its message.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.rvAddAction = Utils.findRequiredViewAsType(source, R.id.rv_addAction, "field 'rvAddAction'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddSceneDeviceActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.rvAddAction = null;
    }
}
