/*
 * Event carrying one int position, set in the constructor and exposed by no getter.
 */
package com.pelreren.client3.share.model;

/**
 * 分享弹窗中"其他功能"被点击时通过 EventBus 发出，position 为被点的项
 */
public class ShareMessageEvent {
    private int position;

    public ShareMessageEvent(int position) {
        this.position = position;
    }
}
