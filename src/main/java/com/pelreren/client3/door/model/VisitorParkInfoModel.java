/*
 * Holds the display name and code of one parking lot as two strings with plain accessors.
 */
package com.pelreren.client3.door.model;

/**
 * 项目下的一个停车场
 */
public class VisitorParkInfoModel {
  private String parkName;
  /**
   * This is the identifier; parkName is only for display.
   */
  private String parkCode;

  public String getParkName() {
    return parkName;
  }

  public void setParkName(String parkName) {
    this.parkName = parkName;
  }

  public String getParkCode() {
    return parkCode;
  }

  public void setParkCode(String parkCode) {
    this.parkCode = parkCode;
  }
}
