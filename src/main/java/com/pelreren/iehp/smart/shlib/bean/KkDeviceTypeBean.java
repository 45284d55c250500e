/*
 * Response wrapper listing device types, each with a picture path, a display name and an int
 * devicetypeId. All fields are read-only; the id field and getter use the lowercase spelling
 * devicetypeId. This nested DeviceTypeListBean is unrelated to the one inside DeviceTemplateBean.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class KkDeviceTypeBean extends BaseBean {
    private KkDeviceTypeBean.DataBean data;

    public KkDeviceTypeBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DeviceTypeListBean> deviceTypeList;

        public List<DeviceTypeListBean> getDeviceTypeList() {
            return deviceTypeList;
        }

        public static class DeviceTypeListBean implements Serializable {
            private String kkPicPath;
            private String displayName;
            private int devicetypeId;

            public String getKkPicPath() {
                return kkPicPath;
            }

            public String getDisplayName() {
                return displayName;
            }

            public int getDevicetypeId() {
                return devicetypeId;
            }
        }
    }
}
