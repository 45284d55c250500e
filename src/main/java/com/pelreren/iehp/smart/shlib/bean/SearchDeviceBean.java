/*
 * Wraps, under data, the list of devices found by a search; both the data object and the device
 * list can be replaced through setters, and the getters return the stored references.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class SearchDeviceBean extends BaseBean {
    private SearchDeviceBean.DataBean data;

    public SearchDeviceBean.DataBean getData() {
        return data;
    }

    public void setData(SearchDeviceBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<Device> deviceMsgList;

        public List<Device> getDeviceMsgList() {
            return deviceMsgList;
        }

        public void setDeviceMsgList(List<Device> deviceMsgList) {
            this.deviceMsgList = deviceMsgList;
        }
    }
}
