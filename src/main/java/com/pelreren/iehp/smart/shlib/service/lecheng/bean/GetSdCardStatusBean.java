/*
 * Carries one GetSdCardStatusDataBean as data on top of BaseBean; getData returns null until
 * setData has been called.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.bean;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

/**
 * 获取SD卡状态
 */

public class GetSdCardStatusBean extends BaseBean {

    private GetSdCardStatusDataBean data;

    public GetSdCardStatusDataBean getData() {
        return data;
    }

    public void setData(GetSdCardStatusDataBean data) {
        this.data = data;
    }
}
