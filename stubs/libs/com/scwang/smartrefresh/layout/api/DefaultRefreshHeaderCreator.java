/* Stand-in for SmartRefreshLayout 1.1.x's DefaultRefreshHeaderCreator: makes the header of layouts that have none (not the real library). */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
