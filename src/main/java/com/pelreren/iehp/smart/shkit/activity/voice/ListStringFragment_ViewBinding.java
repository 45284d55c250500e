/*
 * Binds the fragment's recycler field to the view with that id inside the given source view, and
 * sets the field back to null on unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.voice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class ListStringFragment_ViewBinding implements Unbinder {
  private ListStringFragment target;

  public ListStringFragment_ViewBinding(ListStringFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListStringFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
