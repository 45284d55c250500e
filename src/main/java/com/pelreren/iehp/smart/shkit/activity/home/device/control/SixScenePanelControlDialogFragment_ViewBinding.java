/*
 * Butter Knife view binding that assigns the grid RecyclerView to the fragment and clears it on
 * unbind, with parent bindings handled by the base class.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class SixScenePanelControlDialogFragment_ViewBinding extends BaseControlDialogFragment_ViewBinding {
    private SixScenePanelControlDialogFragment target;

    public SixScenePanelControlDialogFragment_ViewBinding(SixScenePanelControlDialogFragment target,
                                                          View source) {
        super(target, source);

        this.target = target;

        // Throws if rv_scene_panel is missing from the inflated layout.
        target.rvScenePanel = Utils.findRequiredViewAsType(source, R.id.rv_scene_panel, "field 'rvScenePanel'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SixScenePanelControlDialogFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rvScenePanel = null;

        super.unbind();
    }
}
