/*
 * Callback that receives the adapter position of a clicked RecyclerView item.
 */
package com.pelreren.lib3.view;

/**
 * RecyclerView 条目点击
 */
public interface OnItemRecyclerViewClickListener {

    void onItemClick(int position);
}
