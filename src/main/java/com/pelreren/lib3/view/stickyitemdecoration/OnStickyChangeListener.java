package com.pelreren.lib3.view.stickyitemdecoration;

/**
 * 吸顶头部的变化
 */
public interface OnStickyChangeListener {
    /**
     * 吸顶头部显示，offset 是下一个头部把它往上推的距离（小于等于 0）
     */
    void onScrollable(int offset);

    /**
     * 没有要吸顶的头部
     */
    void onInVisible();
}
