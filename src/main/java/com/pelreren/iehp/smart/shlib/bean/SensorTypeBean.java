/*
 * Wraps, under data, a list of sensor types, each with an int type code, a display label and a
 * picture path. All access goes through getters, and each level is null if it was never set.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class SensorTypeBean extends BaseBean {
    private SensorTypeBean.DataBean data;

    public SensorTypeBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String deviceTypeStr;
            private String picPath;
            private int deviceType;

            public String getDeviceTypeStr() {
                return deviceTypeStr;
            }

            public String getPicPath() {
                return picPath;
            }

            public int getDeviceType() {
                return deviceType;
            }
        }
    }
}
