/*
 * Collects the buttons for one side of a swipe menu, in the order they are added.
 */
package com.pelreren.iehp.smart.shkit.view.swipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一侧的侧滑菜单
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mSwipeMenuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mSwipeMenuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mSwipeMenuItems;
    }

    public boolean hasMenuItems() {
        return !mSwipeMenuItems.isEmpty();
    }
}
