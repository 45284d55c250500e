/*
 * Three-level response tree under BaseBean: data holds a list of device kinds, each kind holds a
 * list of device types, and each type holds a list of Device entries. Callers walk getData,
 * getDeviceKindList, getDeviceTypeList and getDeviceModelList in that order. Nothing here assigns
 * any level, so each step can return null and needs a check before the next.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceTemplateBean extends BaseBean {
    private DeviceTemplateBean.DataBean data;

    public DeviceTemplateBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DeviceTemplateBean.DataBean.DeviceKindListBean> deviceKindList;

        public List<DeviceTemplateBean.DataBean.DeviceKindListBean> getDeviceKindList() {
            return deviceKindList;
        }

        /**
         * Nested type, separate from the top-level DeviceKindListBean class in the same package;
         * the field above names it by its full nested path.
         */
        public static class DeviceKindListBean implements Serializable {
            private int deviceKind;
            private List<DeviceTypeListBean> deviceTypeList;
            private String kindName;

            public int getDeviceKind() {
                return deviceKind;
            }

            public List<DeviceTypeListBean> getDeviceTypeList() {
                return deviceTypeList;
            }

            public String getKindName() {
                return kindName;
            }

            public static class DeviceTypeListBean implements Serializable {
                private int deviceType;
                private String deviceTypeStr;
                /**
                 * The elements are Device objects, the same type that DevicesListBean lists,
                 * despite the model-list name.
                 */
                private List<Device> deviceModelList;

                public int getDeviceType() {
                    return deviceType;
                }

                public String getDeviceTypeStr() {
                    return deviceTypeStr;
                }

                public List<Device> getDeviceModelList() {
                    return deviceModelList;
                }
            }
        }
    }
}
