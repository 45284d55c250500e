/* Stand-in for SmartRefreshLayout 1.1.x's SpinnerStyle: only Translate (the header/footer moves with the content) (not the real library). */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
