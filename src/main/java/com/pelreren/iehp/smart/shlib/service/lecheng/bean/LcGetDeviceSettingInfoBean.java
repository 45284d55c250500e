/*
 * Carries one LcGetDeviceSettingInfoDataBean as data on top of BaseBean; getData returns null
 * until setData has been called.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.bean;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

/**
 * 获取设备设置信息
 */

public class LcGetDeviceSettingInfoBean extends BaseBean {

    private LcGetDeviceSettingInfoDataBean data;

    public LcGetDeviceSettingInfoDataBean getData() {
        return data;
    }

    public void setData(LcGetDeviceSettingInfoDataBean data) {
        this.data = data;
    }
}
