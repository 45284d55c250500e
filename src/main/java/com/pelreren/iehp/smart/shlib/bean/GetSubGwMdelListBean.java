/*
 * Holds a list of DataBean entries on top of BaseBean, each describing one device model. An entry
 * has numeric kind, model and type codes, text forms of the model and type, and several image
 * strings. All members are plain accessors with no checks or conversions. The list is stored and
 * returned as the same reference and is null until set.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class GetSubGwMdelListBean extends BaseBean {

    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The picture and icon fields are plain Strings; this class neither loads nor checks them,
         * and each is null until set.
         */
        private String deviceControlPic;
        /**
         * deviceKind, deviceModel and deviceType read 0 when never set, so a 0 may mean either a
         * real code or a missing value.
         */
        private int deviceKind;
        /**
         * deviceModel and deviceModelStr, like deviceType and deviceTypeStr, are set separately;
         * the class never derives the text from the int or checks that they match.
         */
        private int deviceModel;
        private String deviceModelStr;
        private int deviceType;
        private String deviceTypeStr;
        private String hardModel;
        private String homePageIcon;
        private String introPic;
        private String modelNameDesc;

        public String getDeviceControlPic() {
            return deviceControlPic;
        }

        public void setDeviceControlPic(String deviceControlPic) {
            this.deviceControlPic = deviceControlPic;
        }

        public int getDeviceKind() {
            return deviceKind;
        }

        public void setDeviceKind(int deviceKind) {
            this.deviceKind = deviceKind;
        }

        public int getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(int deviceModel) {
            this.deviceModel = deviceModel;
        }

        public String getDeviceModelStr() {
            return deviceModelStr;
        }

        public void setDeviceModelStr(String deviceModelStr) {
            this.deviceModelStr = deviceModelStr;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceTypeStr() {
            return deviceTypeStr;
        }

        public void setDeviceTypeStr(String deviceTypeStr) {
            this.deviceTypeStr = deviceTypeStr;
        }

        public String getHardModel() {
            return hardModel;
        }

        public void setHardModel(String hardModel) {
            this.hardModel = hardModel;
        }

        public String getHomePageIcon() {
            return homePageIcon;
        }

        public void setHomePageIcon(String homePageIcon) {
            this.homePageIcon = homePageIcon;
        }

        public String getIntroPic() {
            return introPic;
        }

        public void setIntroPic(String introPic) {
            this.introPic = introPic;
        }

        public String getModelNameDesc() {
            return modelNameDesc;
        }

        public void setModelNameDesc(String modelNameDesc) {
            this.modelNameDesc = modelNameDesc;
        }
    }
}
