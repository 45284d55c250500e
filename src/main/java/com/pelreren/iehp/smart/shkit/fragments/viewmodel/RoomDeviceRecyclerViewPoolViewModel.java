/*
 * Holds one RecyclerView.RecycledViewPool, created on the first call and returned on every later
 * call, so RecyclerViews given this ViewModel's pool share recycled item views.
 */
package com.pelreren.iehp.smart.shkit.fragments.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

public class RoomDeviceRecyclerViewPoolViewModel extends ViewModel {
    private RecyclerView.RecycledViewPool recycledViewPool;

    public RoomDeviceRecyclerViewPoolViewModel() {
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        if (recycledViewPool == null) {
            recycledViewPool = new RecyclerView.RecycledViewPool();
        }
        return recycledViewPool;
    }
}
