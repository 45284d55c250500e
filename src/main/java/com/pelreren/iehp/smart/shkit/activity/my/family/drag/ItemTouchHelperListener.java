/*
 * Receives each drag step's adapter positions from MyItemTouchHelperCallBack.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family.drag;

/**
 * 拖拽移动回调，确实移动了条目时返回 true
 */
public interface ItemTouchHelperListener {
    boolean onItemMove(int fromPosition, int toPosition);
}
