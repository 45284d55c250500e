/*
 * Response wrapper whose data holds two independent lists: DeviceMsgsBean entries, each a long id
 * and a name, and ScenariosBean entries. The class keeps no link between the two lists, and every
 * field is read-only, so both lists and the data object itself can be null.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class DevicesMsgListBean extends BaseBean {
    private DevicesMsgListBean.DataBean data;

    public DevicesMsgListBean.DataBean getData() {
        return data;
    }

    public static class DeviceMsgsBean implements Serializable {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class DataBean implements Serializable {
        private List<DeviceMsgsBean> deviceMsgs;
        private List<ScenariosBean> scenarios;

        public List<DeviceMsgsBean> getDeviceMsgs() {
            return deviceMsgs;
        }

        public List<ScenariosBean> getScenarios() {
            return scenarios;
        }
    }
}
