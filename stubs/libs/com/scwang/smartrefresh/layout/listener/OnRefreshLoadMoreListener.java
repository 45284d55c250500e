/* Stand-in for SmartRefreshLayout 1.1.x's OnRefreshLoadMoreListener: both listeners in one (not the real library). */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
