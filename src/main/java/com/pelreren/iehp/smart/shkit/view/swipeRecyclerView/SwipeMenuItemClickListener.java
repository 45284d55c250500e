package com.pelreren.iehp.smart.shkit.view.swipeRecyclerView;

/**
 * 侧滑菜单按钮点击
 */
public interface SwipeMenuItemClickListener {

    /**
     * Called with the button index and the item position.
     */
    void onItemClick(SwipeMenuBridge menuBridge);
}
