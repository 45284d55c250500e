/*
 * Event object carrying one message string, fixed at construction.
 */
package com.pelreren.client3.door.model;

public class DoorEvent {

  private String mMsg;

  public DoorEvent(String mMsg) {
    this.mMsg = mMsg;
  }

  public String getMsg() {
    return mMsg;
  }
}
