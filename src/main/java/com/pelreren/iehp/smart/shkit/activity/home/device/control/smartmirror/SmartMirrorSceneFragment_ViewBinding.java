/*
 * Butterknife view binding for SmartMirrorSceneFragment: the constructor finds the rv_scene_panel
 * RecyclerView in the source view and stores it in the fragment's rvScenePanel, and unbind clears
 * that field.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class SmartMirrorSceneFragment_ViewBinding implements Unbinder {
  private SmartMirrorSceneFragment target;

  public SmartMirrorSceneFragment_ViewBinding(SmartMirrorSceneFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, instead of leaving the field null.
    target.rvScenePanel = Utils.findRequiredViewAsType(source, R.id.rv_scene_panel, "field 'rvScenePanel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartMirrorSceneFragment target = this.target;
    // A second unbind throws, because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScenePanel = null;
  }
}
