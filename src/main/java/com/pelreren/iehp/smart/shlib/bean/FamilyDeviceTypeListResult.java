/*
 * Response carrying a list of per-device-type summaries directly in data, not wrapped in another
 * object. Each entry gives a device count, type name, picture path, enable flag, defence state and
 * numeric device type. Only the count and the defence state have setters, so those two are the
 * fields callers can change in place after the list is read; the int fields read 0 and the strings
 * null when unset.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyDeviceTypeListResult extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int deviceCount;
        private String typeName;
        private String picPath;
        private int enableFlag;
        private String defenceState;
        private int deviceType;

        public int getDeviceCount() {
            return deviceCount;
        }

        public void setDeviceCount(int deviceCount) {
            this.deviceCount = deviceCount;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getPicPath() {
            return picPath;
        }

        public int getEnableFlag() {
            return enableFlag;
        }

        public String getDefenceState() {
            return defenceState;
        }

        public void setDefenceState(String defenceState) {
            this.defenceState = defenceState;
        }

        public int getDeviceType() {
            return deviceType;
        }
    }
}
