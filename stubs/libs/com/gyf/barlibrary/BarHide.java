/* Stand-in for ImmersionBar 2.x's BarHide: which system bars to hide (not the real library). */
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR,
    FLAG_SHOW_BAR
}
