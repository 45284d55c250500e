/*
 * Fills RoomSortActivity's titleBar and rv_list from the layout, and unbind nulls them again.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

/**
 * Binds the room sort screen's title bar and room list; both lookups are required.
 */
public class RoomSortActivity_ViewBinding implements Unbinder {
  private RoomSortActivity target;

  public RoomSortActivity_ViewBinding(RoomSortActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RoomSortActivity_ViewBinding(RoomSortActivity target, View source) {
    this.target = target;

    // A missing title_bar or rv_list id throws IllegalStateException here instead of leaving a
    // null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomSortActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv_list = null;
  }
}
