/* Stand-in for SmartRefreshLayout 1.1.x's DefaultRefreshFooterCreator: makes the footer of layouts that have none (not the real library). */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
