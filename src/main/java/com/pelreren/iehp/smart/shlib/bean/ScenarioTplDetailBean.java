/*
 * Describes one scenario template in detail under data: a name, a background image id and URL, and
 * a list of device-type groups. Each group carries a type code, a kind, a label, a picture path,
 * extension entries and the matching devices.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class ScenarioTplDetailBean extends BaseBean {
    private ScenarioTplDetailBean.DataBean data;

    public ScenarioTplDetailBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int bgImgId;
        private String bgImgUrl;
        private List<DeviceTypesBean> deviceTypes;
        private String name;

        public int getBgImgId() {
            return bgImgId;
        }

        public String getBgImgUrl() {
            return bgImgUrl;
        }

        public List<DeviceTypesBean> getDeviceTypes() {
            return deviceTypes;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * DeviceTypesBean sits beside DataBean rather than inside it, so from outside this file it is
     * named ScenarioTplDetailBean.DeviceTypesBean; exts and devices stay null when they are not
     * supplied.
     */
    public static class DeviceTypesBean implements Serializable {
        private List<ExtsBean> exts;
        private String picPath;
        private String deviceTypeStr;
        private int deviceType;
        private int deviceKind;
        private List<Device> devices;

        public List<ExtsBean> getExts() {
            return exts;
        }

        public String getPicPath() {
            return picPath;
        }

        public String getDeviceTypeStr() {
            return deviceTypeStr;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getDeviceKind() {
            return deviceKind;
        }

        public List<Device> getDevices() {
            return devices;
        }
    }
}
