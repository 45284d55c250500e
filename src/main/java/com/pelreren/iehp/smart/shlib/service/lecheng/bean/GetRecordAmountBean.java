/*
 * Carries one GetRecordAmountDataBean as data on top of BaseBean; getData returns null until
 * setData is called.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.bean;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

/**
 * 获取各录像数量
 */

public class GetRecordAmountBean extends BaseBean {
    private GetRecordAmountDataBean data;

    public GetRecordAmountDataBean getData() {
        return data;
    }

    public void setData(GetRecordAmountDataBean data) {
        this.data = data;
    }
}
