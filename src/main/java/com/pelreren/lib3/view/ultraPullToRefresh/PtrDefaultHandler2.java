/*
 * Supplies the refresh and load-more callbacks that the pull container calls. Its default gates
 * allow a pull only when the content cannot scroll any further in that direction.
 */
package com.pelreren.lib3.view.ultraPullToRefresh;

import android.view.View;

/**
 * 刷新 / 加载更多的回调。默认内容滚到顶才能下拉刷新，滚到底才能上拉加载。
 */
public abstract class PtrDefaultHandler2 {

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // -1 asks about scrolling up, so a refresh is allowed only at the top. The 1 in the
        // load-more gate likewise checks the bottom.
        return !content.canScrollVertically(-1);
    }

    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }

    public abstract void onRefreshBegin(PtrFrameLayout frame);

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
