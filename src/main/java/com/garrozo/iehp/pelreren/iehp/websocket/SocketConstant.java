/*
 * Integer message-type codes, named as request (REQ) and response (RSP) constants. In every pair
 * except the scan-device one, the response code is the request code plus one, as with 105 and 106
 * or 401 and 402. All values differ, so each code maps back to a single name.
 */
package com.garrozo.iehp.pelreren.iehp.websocket;

public class SocketConstant {


    /**
     * Has no response constant of its own; a separate heartbeat pair uses 315 and 316.
     */
    public static final int WS_SYSTEM_HEARTBEAT_REQ = 103;
    public static final int WS_RESET_GW_DATA_REQ = 105;
    public static final int WS_RESET_GW_DATA_RSP = 106;

    public static final int WS_SENSOR_WARNING_REQ = 502; //请求传感器报警
    public static final int WS_SENSOR_WARNING_RSP = 503; //请求传感器报警
    public static final int WS_SENSOR_CANCEL_WARNING_REQ = 504; //取消传感器报警
    public static final int WS_SENSOR_CANCEL_WARNING_RSP = 505; //取消传感器报警


    public static final int WS_GATEWAY_BIND_STATE_REQ = 611;    //网关绑定状态
    public static final int WS_GATEWAY_BIND_STATE_RSP = 612;    //网关绑定状态


    public static final int WS_WIFI_CONFIG_REQ = 803;    //调整WiFi设置
    public static final int WS_WIFI_CONFIG_RSP = 804;    //调整WiFi设置


    /**
     * Its response is WS_SCANDEVICE_RSP, which is 309 rather than 806.
     */
    public static final int WS_SCANDEVICE_REQ = 805;           //查询挂载设备


    public static final int WS_DEVICECONFIRM_REQ = 807;        //确认设备
    public static final int WS_DEVICECONFIRM_RSP = 808;        //确认设备


    /**
     * Declared after the 803 to 808 codes but numbered below them, so the order in this class does
     * not follow the values.
     */
    public static final int WS_SEARCH_GATEWAY_REQ = 801;    //搜索网关
    public static final int WS_SEARCH_GATEWAY_RSP = 802;    //搜索网关


    public static final int WS_AUTO_CONTROL_REQ = 219;        //自动控制
    public static final int WS_AUTO_CONTROL_RSP = 220;        //自动控制


    public static final int WS_GET_REALTIME_DATA_REQ = 301;         // 实时数据请求
    public static final int WS_GET_REALTIME_DATA_RSP = 302;         // 实时数据响应
    /**
     * Response-only code with no matching request constant.
     */
    public static final int WS_SENSOR_REALTIME_DATA_RSP = 304;      //传感器实时数据
    public static final int WS_DELETE_DEVICE_REQ = 313;             //删除设备
    public static final int WS_DELETE_DEVICE_RSP = 314;             //删除设备
    public static final int WS_HEARTBEAT_REQ = 315;             //心跳
    public static final int WS_HEARTBEAT_RSP = 316;             //心跳

    /**
     * Paired with the scan request 805 even though it has a 300-range number.
     */
    public static final int WS_SCANDEVICE_RSP = 309;           //网关查询返回的数据
    public static final int WS_DEVICE_CONTROL_REQ = 401;             //控制设备--请求
    public static final int WS_DEVICE_CONTROL_RSP = 402;             //控制设备
    public static final int WS_SCENES_CONTROL_REQ = 403;             //控制场景
    public static final int WS_SCENES_CONTROL_RSP = 404;             //控制场景
    public static final int WS_INFRARED_LEARN_REQ = 415;             //设备学习
    public static final int WS_INFRARED_LEARN_RSP = 416;             //设备学习


}
