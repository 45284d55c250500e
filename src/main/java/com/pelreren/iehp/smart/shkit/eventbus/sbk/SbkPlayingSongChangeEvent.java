/*
 * Holds no data, so an instance signals by its type alone.
 */
package com.pelreren.iehp.smart.shkit.eventbus.sbk;

/**
 * 播放内容改变
 */

public class SbkPlayingSongChangeEvent {

    public SbkPlayingSongChangeEvent() {

    }
}
