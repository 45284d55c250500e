/*
 * Plain data holder for one Bluetooth device reported by the SDK: name, MAC address, scanned code,
 * secret and signal strength, all kept as strings, plus two DeviceInfoModel lists.
 */
package com.pelreren.client3.door.bluetooth.open.model;

import java.util.List;

public class ExtInfoModel {
  public String name;//蓝牙设备名称
  public String mac;//蓝牙设备物理地址
  public String code;//SDK扫描到的设备二维码信息
  public String secret;
  public String rssi;//信号强度
  public List<DeviceInfoModel> allList;
  public List<DeviceInfoModel> scanList;

  public static class DeviceInfoModel {
    public String name;
    public String type;
    public String mac;
    public String providerId;
    public String rssi;
    public String supplierType;
  }

}
