/*
 * Lists the outcomes of a Bluetooth door-open attempt. Each outcome has a report flag, a type
 * code, the message shown to the user, and flags for retry, an attached code and finish.
 */
package com.pelreren.client3.door.bluetooth.open

enum class ReportType(
    val report: Boolean, val type: String,
    val desc: String, val retry: Boolean = false, val hasCode: Boolean = false, val finish: Boolean = false
) {

    /**
     * These four local checks are not reported and have empty type codes. Only the
     * unsupported-phone case sets finish.
     */
    ERROR_PHONE_NO_SUPPORT(false, "", "您的设备暂不支持蓝牙开门功能", finish = true),
    ERROR_BLUE_TOOTH_CLOSE(false, "", "请开启手机蓝牙开关"),
    ERROR_LOC_CLOSE(false, "", "请开启手机定位开关"),
    ERROR_LOC_PERMISSION_MISS(false, "", "请打开想家社区APP的位置权限"),

    ERROR_GET_KEY_LIST_FAILED(true, "10", "您当前房屋的门禁列表未获取，请重试"),
    ERROR_NO_KEY_LIST(true, "11","您暂无开门权限，请联系物业中心"),
    ERROR_OPEN_KEY_EMPTY(true, "12", "蓝牙密钥为空，请联系物业中心"),
    ERROR_GET_OPEN_KEY_FAILED(true, "13", "查询蓝牙密钥失败"),
    ERROR_NO_DEVICE(true, "01", "未搜索到门禁设备"),
    ERROR_DEVICE_NO_FOUND(true, "02", "未搜索到指定门禁设备"),
    ERROR_BLUE_TOOTH_NO_SUPPORT(true, "05", "设备不支持蓝牙开门"),
    ERROR_OPEN_CMD_SEND_FAILED(true, "06", "开门指令发送失败", retry = true),
    ERROR_CONNECT_FAILED(true, "03", "连接设备失败", retry = true),
    ERROR_CONNECT_TIME_OUT(true,"04", "连接设备超时", retry = true),

    ERROR_OPEN_FAILED(true, "07", "开门失败", retry = true, hasCode = true),
    ERROR_OPEN_TIME_OUT(true,"08", "开门超时",  retry = true),
    ERROR_SDK_OPEN_FAILED(true, "09", "开门异常", retry = true, hasCode = true),

    /**
     * SUCCESS uses the single-digit type "0", unlike the two-digit error codes above.
     */
    SUCCESS(true, "0", "开门成功")

}
