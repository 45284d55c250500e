/*
 * Event with a public closeType field. The class defines TYPE_PLAY_ALL and TYPE_DEVICE_OFFLINE as
 * its values but does not check what is passed.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

public class SbkMusicClosePlayListEvent {


    public static final int  TYPE_PLAY_ALL=0;
    public static final int TYPE_DEVICE_OFFLINE=1;

    public int closeType;

    public SbkMusicClosePlayListEvent(int closeType) {
        this.closeType = closeType;
    }
}
