/*
 * Response whose data is a SearchDeviceBean.DataBean. The empty Serializable DataBean nested here
 * is a different type from the one data holds.
 */
package com.pelreren.iehp.smart.shlib.bean.smartlock;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.SearchDeviceBean;

import java.io.Serializable;

public class SmartLockPswRecordBean extends BaseBean {


    private SearchDeviceBean.DataBean data;

    public SearchDeviceBean.DataBean getData() {
        return data;
    }

    public void setData(SearchDeviceBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable
    {
    }

}
