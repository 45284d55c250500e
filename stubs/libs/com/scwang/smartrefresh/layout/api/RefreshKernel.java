/* Stand-in for SmartRefreshLayout 1.1.x's RefreshKernel: handed to headers and footers; the project's own ones call nothing on it (not the real library). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
