/*
 * Wraps a single IPCAlarmDetailBean as data, where IPCAlarmInfoVo holds a list of the same type.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class IPCAlarmDetailVo extends BaseBean {
    private IPCAlarmDetailBean data;

    public IPCAlarmDetailBean getData() {
        return data;
    }

    public void setData(IPCAlarmDetailBean data) {
        this.data = data;
    }
}
