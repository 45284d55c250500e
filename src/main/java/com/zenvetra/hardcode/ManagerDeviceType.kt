package com.zenvetra.hardcode

object ManagerDeviceType {
    //wifi bind setDevSta里type

    //TP1
    const val DEVICE_MODEL_LECHENG_TP1 = 412
    //TP7
    const val DEVICE_MODEL_LECHENG_TP7 = 481
    //TP2E
    const val DEVICE_MODEL_LECHENG_TP2E = 482

    //EZ访 摄像头
    const val DEVICE_MODEL_YS_CAMERA_CTQ6X = 450

    //萤石 摄像头
    const val DEVICE_MODEL_YS_CAMERA_CTQ2C = 180
    const val DEVICE_MODEL_YS_CAMERA_CTQ6C = 181

    //海尔
    const val DEVICE_TYPE_HAIER = 83

    //海尔 扫地机
    const val DEVICE_MODEL_HAIER_SWEEP = 423
    //海尔 空调
    const val DEVICE_MODEL_HAIER_AIR = 424

    fun isLechengModel(deviceModel: Int): Boolean {
        return deviceModel == DEVICE_MODEL_LECHENG_TP1 || deviceModel == DEVICE_MODEL_LECHENG_TP7 || deviceModel == DEVICE_MODEL_LECHENG_TP2E
    }
}
