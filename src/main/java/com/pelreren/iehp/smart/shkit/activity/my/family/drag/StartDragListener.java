/*
 * Receives the view holder that an item wants dragged, so its owner can start the drag.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目自己发起拖拽（长按拖拽已关闭）
 */
public interface StartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
