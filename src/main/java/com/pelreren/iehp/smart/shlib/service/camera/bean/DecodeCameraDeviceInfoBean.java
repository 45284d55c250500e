/*
 * Carries one ParseScanSerialDataBean as its data payload on top of BaseBean; getData returns null
 * until setData is called.
 */
package com.pelreren.iehp.smart.shlib.service.camera.bean;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

/**
 * iot相机 二维码 解析
 */

public class DecodeCameraDeviceInfoBean extends BaseBean {

    private ParseScanSerialDataBean data;

    public ParseScanSerialDataBean getData() {
        return data;
    }

    public void setData(ParseScanSerialDataBean data) {
        this.data = data;
    }
}
