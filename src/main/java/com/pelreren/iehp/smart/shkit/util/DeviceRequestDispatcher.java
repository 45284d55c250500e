package com.pelreren.iehp.smart.shkit.util;

import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

import java.util.List;

/**
 * 设备发送请求 分发
 */

public class DeviceRequestDispatcher {
    /**
     * 修改设备信息
     *
     * @param deviceTypeId  设备类型 ID
     * @param deviceModel   设备型号
     * @param agreementId   协议 ID
     * @param manufacturer  设备厂商
     * @param targetId      ID
     * @param deviceId      设备ID
     * @param deviceSN      设备 SN
     * @param deviceName    设备名称
     * @param applicationId application ID
     * @param attributes    自定义属性
     * @param signType      注册加密方式
     * @param baseCallBack  ：callback
     */
    public static void updateDevice(long deviceTypeId, int deviceModel, int agreementId, long manufacturer, long targetId,
                                    String deviceId, int deviceSN, String deviceName, String applicationId, List<AttributeBean> attributes,
                                    DevicesService.DEVICE_SIGN_TYPE signType, BaseCallBack baseCallBack) {
        // DevicesService takes attributes before applicationId, the reverse of this method's own
        // parameter order.
        DevicesService.getInstance().updateDevice(deviceTypeId,deviceModel,agreementId,manufacturer,targetId,deviceId,deviceSN,deviceName,
                attributes,applicationId,baseCallBack);
    }

    /**
     * 删除设备
     *
     * @param deviceTypeId 设备类型ID
     * @param deviceModel  设备型号
     * @param agreementId  协议ID
     * @param manufacturer 设备厂商
     * @param targetId     ID
     * @param deviceSN     设备SN
     * @param deviceId     设备ID
     * @param deleteLevel  删除 类型 1仅删设备，2删设备的所有数据(含告警处置)
     * @param signType     注册加密方式
     * @param baseCallBack ：callback
     */
    public static void deleteDevice(long deviceTypeId, int deviceModel, int agreementId, long manufacturer, long targetId,
                                    int deviceSN, String deviceId, int deleteLevel, DevicesService.DEVICE_SIGN_TYPE signType, BaseCallBack baseCallBack) {
        // Every method here is a pass-through to the shared DevicesService instance. Results
        // arrive only through baseCallBack.
        DevicesService.getInstance().deleteDevice(deviceTypeId,deviceModel,agreementId,manufacturer,deviceSN,deviceId,
                deleteLevel,baseCallBack);
    }

    /**
     * This is the same as updateDevice but also sends commonDeviceSetId, using the service's
     * overload.
     */
    public static void updateDeviceWithCommonDeviceSet(long deviceTypeId, int deviceModel, int agreementId, long manufacturer, long targetId,
                                                       String deviceId, int deviceSN, String deviceName, String applicationId, List<AttributeBean> attributes,
                                                       int commonDeviceSetId, BaseCallBack baseCallBack) {
        // The attributes and applicationId order is swapped here too.
        DevicesService.getInstance().updateDevice(deviceTypeId,deviceModel,agreementId,manufacturer,targetId,deviceId,deviceSN,deviceName,
                attributes,applicationId,commonDeviceSetId,baseCallBack);
    }
}
