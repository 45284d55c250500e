/*
 * Wraps a list of IPCAlarmDetailBean, the list form of the single item that IPCAlarmDetailVo
 * carries.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

public class IPCAlarmInfoVo extends BaseBean {
    private List<IPCAlarmDetailBean> data;

    public List<IPCAlarmDetailBean> getData() {
        return data;
    }

    public void setData(List<IPCAlarmDetailBean> data) {
        this.data = data;
    }
}
