/*
 * Carries one message string, set at construction and only readable afterward.
 */
package com.pelreren.client3.articlerelease.model;

/**
 * 事件传值
 */

public class FirstEvent {
    private String mMsg;

    public FirstEvent(String msg){
        mMsg = msg;
    }

    public String getMsg(){
        return mMsg;
    }
}
