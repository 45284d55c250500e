/* Stand-in for SmartRefreshLayout 1.1.x's RefreshHeader: a view shown above the content while pulling down (not the real library). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
