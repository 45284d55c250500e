/*
 * Wraps a list of GetAlarmDataBean entries in data on top of BaseBean; the getter returns the
 * stored list itself, or null if none was set.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.bean;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

import java.util.List;

/**
 * 获取告警列表
 */

public class GetAlarmListBean extends BaseBean {
    private List<GetAlarmDataBean> data;

    public List<GetAlarmDataBean> getData() {
        return data;
    }

    public void setData(List<GetAlarmDataBean> data) {
        this.data = data;
    }
}
