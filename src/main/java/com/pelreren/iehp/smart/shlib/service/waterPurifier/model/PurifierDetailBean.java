/*
 * Wraps one WaterPurifierDetailInfoModel in data on top of BaseBean; getData returns null until
 * setData has been called.
 */
package com.pelreren.iehp.smart.shlib.service.waterPurifier.model;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

/**
 * json实体类
 */

public class PurifierDetailBean extends BaseBean {

    private WaterPurifierDetailInfoModel data;

    public WaterPurifierDetailInfoModel getData() {
        return data;
    }

    public void setData(WaterPurifierDetailInfoModel data) {
        this.data = data;
    }
}
