/*
 * Four int codes that group devices into two camera kinds, one product kind and Wi-Fi gateway
 * devices.
 */
package com.pelreren.iehp.smart.shlib.constants;

public class DeviceKindType {
    public static final int TYPE_CAMERA_YS = 1;//摄像头,萤石目前支持的摄像头类型型号
    public static final int TYPE_CAMERA_LC = 2;//摄像头,乐橙目前支持的摄像头类型型号
    public static final int TYPE_JZZ_TYPE  = 3;//guizhu智的产品
    public static final int TYPE_WIFI_NORMAL_TYPE = 4;//wifi网关设备

}
