/*
 * Immutable event carrying the index of the main screen tab to switch to.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

/**
 * 切换到主界面第number个标签
 */
public class SelectHomePageEvent {
    private final int number;

    public SelectHomePageEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
