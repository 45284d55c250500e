/*
 * Wraps one LcGetAccessTokenDataBean in data on top of BaseBean; getData returns null until
 * setData is called.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.bean;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

/**
 * 获取凭证
 */

public class LcGetAccessTokenBean extends BaseBean {
    private LcGetAccessTokenDataBean data;

    public LcGetAccessTokenDataBean getData() {
        return data;
    }

    public void setData(LcGetAccessTokenDataBean data) {
        this.data = data;
    }
}
