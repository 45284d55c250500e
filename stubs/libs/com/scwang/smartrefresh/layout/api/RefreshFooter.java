/* Stand-in for SmartRefreshLayout 1.1.x's RefreshFooter: a view shown below the content while pulling up (not the real library). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
