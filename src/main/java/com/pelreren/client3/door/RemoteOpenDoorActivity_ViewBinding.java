/*
 * Finds the RecyclerView with id rv_list in the source view and assigns it to rvList, then clears
 * that field in unbind. The one-argument constructor searches the activity window's decor view. A
 * second unbind throws IllegalStateException.
 */
package com.pelreren.client3.door;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class RemoteOpenDoorActivity_ViewBinding implements Unbinder {
    private RemoteOpenDoorActivity target;

    public RemoteOpenDoorActivity_ViewBinding(RemoteOpenDoorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RemoteOpenDoorActivity_ViewBinding(RemoteOpenDoorActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RemoteOpenDoorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
