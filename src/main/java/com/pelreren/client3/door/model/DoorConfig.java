/*
 * Holds endpoint paths for the door, visitor, pass and Bluetooth key features as string constants.
 * Most are relative paths with no leading slash, while VISITOR_WAY_CONFIG starts with a slash and
 * an extra leading segment. Only VISITOR_BLUETOOTH_ADD_URL and BLUETOOTH_GET prepend
 * CommonLibConfig.SERVER_URL themselves, so they are full addresses and would repeat that base if
 * joined to it again.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 * Interface fields are implicitly public static final, so each entry is a constant shared across
 * the app.
 */
public interface DoorConfig {

  /**
   * 获取通行证列表
   */
  String VISITOR_LIST_URL = "ghome/pass/getPassList.do";

  /**
   * 新增通行证
   */
  String VISITOR_ADD_URL = "ghome/pass/addPass.do";

  /**
   * 获取通行证的focus信息
   */
  String VISITOR_GET_PASS_FOCUS_URL = "ghome/pass/getPassFocus.do";
  /**
   * 获取通用通行证详情
   */
  String VISITOR_DETAIL_URL = "ghome/pass/passDetail.do";

  /**
   * 访客开门按钮
   */
  String VISITOR_WAY_CONFIG = "/pelreren/ghome/pass/getDeviceFunc.do";

  /**
   * 通行证功能配置
   */
  String VISITOR_FUNCTION_CONFIG = "app/ghome/visitor/pass/getFunctionConfig.do";

  /**
   * 协议信息
   */
  String VISITOR_PROTOCOL = "ghome/protocol/getProtocolInfo";

  /**
   * 手机关联设备
   */
  String VISITOR_DEVICE_URL = "app/ghome/openDoor/personDevices.do";

  /**
   * 小区车场列表
   */
  String VISITOR_PARK_LIST = "app/ghome/parking/getParksByProject.do";

  /**
   * 获取TONGTONG蓝牙Key
   */
  String VISITOR_BULETOOTH_URL = "ghome/bluetoothDevice/getKeys.do";

  /**
   * 获取TONGTONG最新蓝牙Key
   */
  String URL_BLUETOOTH_DEVICES = "ghome/bluetoothDevice/getNewKeys.do";

  /**
   * 获取蓝牙开门码
   */
  String VISITOR_BLUETOOTH_KEY_URL = "app/ghome/openDoor/bluetoothCode.do";

  /**
   * 获取通行证二维码
   */
  String VISITOR_GENERATE_CODE_URL = "app/ghome/openDoor/qrcodeMaster.do";

  /**
   * 获取业主/访客生成二维码接口
   */
  String VISITOR_REGISTER_URL = "app/ghome/openDoor/qrcodeVisitor.do";

  /**
   * 获取出入口开门列表
   */
  String GET_OPEN_LIST_URL = "app/ghome/openDoor/getRemoteOpenList.do";
  /**
   * 天远开门列表
   */
  String TIAN_YUAN_DEVICE_LIST = "app/ghome/openDoor/ysb/getRemoteOpenList.do";

  /**
   * 天远开门
   */
  String TIAN_YUAN_REMOTE_OPEN_DOOR = "app/ghome/openDoor/ysb/remoteOpen.do";

  /**
   * 远程开门
   */
  String OPEN_DOOR_URL = "app/ghome/openDoor/remoteOpen.do";
  /**
   * 远程开门
   */
  String REMOTE_OPEN_DOOR = "app/ghome/entrance/video/remoteOpen.do";

  /**
   * 获取开门成功页banner信息
   */
  String OPEN_SUC_INFO_URL = "ghome/banner/selectBanner.do";

  /**
   * Built by concatenation with CommonLibConfig.SERVER_URL, so changing that base changes this
   * address too.
   */
  String VISITOR_BLUETOOTH_ADD_URL =
      CommonLibConfig.SERVER_URL + "ghome/bluetoothOpenLog/addLog.do";

  /**
   * Same pattern: server base plus a document path, giving an absolute address rather than a
   * relative one.
   */
  String BLUETOOTH_GET =
      CommonLibConfig.SERVER_URL + "document/bluetoothNotice.html";
  /**
   * Key排序
   */
  String KEY_SORT_URL = "ghome/bluetoothDevice/keySort.do";

  /**
   * 通通访客列表
   */
  String TONGTONG_VISITOR_LIST_URL = "app/ghome/openDoor/getLatelyVisitorList.do";

}
