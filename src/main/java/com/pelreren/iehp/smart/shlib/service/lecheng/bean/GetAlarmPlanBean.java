/*
 * Carries one GetAlarmPlanDataBean as data on top of BaseBean; getData returns null until setData
 * has been called.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.bean;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

/**
 * 获取告警计划 可布防时间
 */

public class GetAlarmPlanBean extends BaseBean {

    private GetAlarmPlanDataBean data;

    public GetAlarmPlanDataBean getData() {
        return data;
    }

    public void setData(GetAlarmPlanDataBean data) {
        this.data = data;
    }
}
