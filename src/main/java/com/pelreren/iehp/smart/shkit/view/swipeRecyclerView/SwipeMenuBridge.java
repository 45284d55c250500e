package com.pelreren.iehp.smart.shkit.view.swipeRecyclerView;

/**
 * 被点击的菜单按钮：按钮序号、所在项的位置，可关闭菜单
 */
public class SwipeMenuBridge {

    /**
     * The swipe layout that holds the clicked button. closeMenu animates it shut.
     */
    private final SwipeMenuLayout mLayout;
    /**
     * The index of the clicked button within the right menu, counted in the order the buttons were
     * added.
     */
    private final int mPosition;
    private final int mAdapterPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int position, int adapterPosition) {
        mLayout = layout;
        mPosition = position;
        mAdapterPosition = adapterPosition;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getAdapterPosition() {
        return mAdapterPosition;
    }

    public void closeMenu() {
        mLayout.smoothCloseMenu();
    }
}
