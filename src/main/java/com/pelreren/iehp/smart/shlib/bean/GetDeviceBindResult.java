/*
 * Response wrapper describing one device's bindings in three levels. data names the device by
 * name, id and serial, then lists SwitchMeteBindInfoModelsBean groups, each keyed by a basMeteId
 * string and holding MeteBindedInfoListBean entries. Each entry carries its own device name, id,
 * serial, basMeteId and meteName, held separately from the outer device fields. Every field is
 * read-only here.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class GetDeviceBindResult extends BaseBean {
    private GetDeviceBindResult.DataBean data;

    public GetDeviceBindResult.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String deviceName;
        /**
         * Primitive long, so a missing value reads as 0, not null.
         */
        private long deviceId;
        private String deviceSn;
        private List<SwitchMeteBindInfoModelsBean> switchMeteBindInfoModels;

        public String getDeviceName() {
            return deviceName;
        }

        public long getDeviceId() {
            return deviceId;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public List<SwitchMeteBindInfoModelsBean> getSwitchMeteBindInfoModels() {
            return switchMeteBindInfoModels;
        }

        /**
         * Group keyed by basMeteId; nothing here checks that its entries carry the same basMeteId.
         */
        public static class SwitchMeteBindInfoModelsBean implements Serializable {
            private List<MeteBindedInfoListBean> meteBindedInfoList;
            private String basMeteId;

            public List<MeteBindedInfoListBean> getMeteBindedInfoList() {
                return meteBindedInfoList;
            }

            public String getBasMeteId() {
                return basMeteId;
            }

            public static class MeteBindedInfoListBean implements Serializable {
                private String meteName;
                private String deviceName;
                private String basMeteId;
                private String deviceSn;
                /**
                 * Also a primitive long, so an absent id in an entry reads as 0.
                 */
                private long deviceId;

                public String getMeteName() {
                    return meteName;
                }

                public String getDeviceName() {
                    return deviceName;
                }

                public String getBasMeteId() {
                    return basMeteId;
                }

                public String getDeviceSn() {
                    return deviceSn;
                }

                public long getDeviceId() {
                    return deviceId;
                }
            }
        }
    }
}
