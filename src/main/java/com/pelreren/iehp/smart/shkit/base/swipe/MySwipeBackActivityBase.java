/*
 * Contract an activity implements to expose its swipe-back layout and to switch or trigger the
 * swipe.
 */
package com.pelreren.iehp.smart.shkit.base.swipe;

/**
 * 可滑动返回的Activity
 */
public interface MySwipeBackActivityBase {

    MySwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /**
     * 滑出页面并关闭
     */
    void scrollToFinishActivity();
}
