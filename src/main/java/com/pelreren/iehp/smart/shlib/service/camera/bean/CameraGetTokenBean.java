/*
 * Wraps a single CameraGetTokenDataBean in its data field on top of BaseBean; getData returns null
 * until setData is called.
 */
package com.pelreren.iehp.smart.shlib.service.camera.bean;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

/**
 * 获取轮询Token
 */
public class CameraGetTokenBean extends BaseBean {
    private CameraGetTokenDataBean data;

    public CameraGetTokenDataBean getData() {
        return data;
    }

    public void setData(CameraGetTokenDataBean data) {
        this.data = data;
    }
}
