/*
 * Response model for a list of door entries, each carrying a door number plus Bluetooth and
 * QR-code values as strings.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class OpenDoorListResult extends BaseResultModel {

  /**
   * Public field with matching accessors; either route reads and writes the same list.
   */
  public List<OpenDoorList> result;

  public List<OpenDoorList> getResult() {
    return result;
  }

  public void setResult(List<OpenDoorList> result) {
    this.result = result;
  }

  public static class OpenDoorList {

    private String doorNum;
    private String bluetooth;
    private String qrCode;

    public String getDoorNum() {
      return doorNum;
    }

    public void setDoorNum(String doorNum) {
      this.doorNum = doorNum;
    }

    public String getBluetooth() {
      return bluetooth;
    }

    public void setBluetooth(String bluetooth) {
      this.bluetooth = bluetooth;
    }

    public String getQrCode() {
      return qrCode;
    }

    public void setQrCode(String qrCode) {
      this.qrCode = qrCode;
    }
  }
}
