/*
 * Callback that fills the left and right menus for rows of a given view type.
 */
package com.pelreren.iehp.smart.shkit.view.swipeRecyclerView;

/**
 * 为每一项创建左右侧滑菜单
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
