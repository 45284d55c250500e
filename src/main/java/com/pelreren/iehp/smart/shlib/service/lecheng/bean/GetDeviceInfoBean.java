/*
 * Wraps a single GetDeviceInfoDataBean in data on top of BaseBean; getData returns null until
 * setData is called.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.bean;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

/**
 * 获取设备信息
 */

public class GetDeviceInfoBean extends BaseBean {

    private GetDeviceInfoDataBean data;

    public GetDeviceInfoDataBean getData() {
        return data;
    }

    public void setData(GetDeviceInfoDataBean data) {
        this.data = data;
    }
}
