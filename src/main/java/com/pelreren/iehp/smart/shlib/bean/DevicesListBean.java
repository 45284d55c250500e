/*
 * Response wrapper exposing a list of Device objects through getData().getDeviceList(); either
 * link can be null, as nothing here assigns them.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class DevicesListBean extends BaseBean {
    private DevicesListBean.DataBean data;

    public DevicesListBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<Device> deviceList;

        public List<Device> getDeviceList() {
            return deviceList;
        }
    }
}
