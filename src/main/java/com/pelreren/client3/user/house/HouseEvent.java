/*
 * Immutable holder for one message string, fixed at construction.
 */
package com.pelreren.client3.user.house;

public class HouseEvent {

    private String mMsg;

    public HouseEvent(String msg){
        this.mMsg = msg;
    }

    public String getMsg(){
        return mMsg;
    }

}
