/*
 * Carries a list of switchable devices, each with a name, an icon, a long id, a serial and a list
 * of attribute pairs, all read through getters.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class RoomSwitchBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String deviceName;
        private String homePageIcon;
        private long deviceId;
        private List<AttributeBean> attribute;
        private String deviceSn;

        public String getDeviceName() {
            return deviceName;
        }

        public String getHomePageIcon() {
            return homePageIcon;
        }

        public long getDeviceId() {
            return deviceId;
        }

        public List<AttributeBean> getAttribute() {
            return attribute;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        /**
         * The attribute field above resolves to this nested class, because a member type shadows
         * any type of the same simple name in the package.
         */
        public static class AttributeBean implements Serializable {
            private String basMeteId;
            private String meteName;

            public String getBasMeteId() {
                return basMeteId;
            }

            public String getMeteName() {
                return meteName;
            }
        }
    }
}
