/*
 * Carries, under data, a room's devices and scenarios together with a list of sub-gateway serial
 * strings; the devices and scenarios can be replaced through setters, while the rest is read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class RoomDeviceNScenarioBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<String> subGWSNList;
        /**
         * commonBo has the same type as its enclosing object, so the structure can nest inside
         * itself, and getCommonBo returns null where no inner level was set.
         */
        private DataBean commonBo;
        private List<Device> devices;
        private List<ScenariosBean> scenarios;

        public List<String> getSubGWSNList() {
            return subGWSNList;
        }

        public DataBean getCommonBo() {
            return commonBo;
        }

        public List<Device> getDevices() {
            return devices;
        }

        public void setDevices(List<Device> devices) {
            this.devices = devices;
        }

        public List<ScenariosBean> getScenarios() {
            return scenarios;
        }

        public void setScenarios(List<ScenariosBean> scenarios) {
            this.scenarios = scenarios;
        }
    }
}
