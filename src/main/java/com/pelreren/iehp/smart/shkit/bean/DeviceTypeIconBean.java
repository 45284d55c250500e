/*
 * A device type paired with a list of models, each of which carries a home-page icon string. Only
 * getters are declared, so the values can only be assigned at field level.
 */
package com.pelreren.iehp.smart.shkit.bean;

import java.util.List;

/**
 * 设备类型下各型号的首页图标
 */
public class DeviceTypeIconBean {
    private int deviceType;
    private List<ModelsBean> models;

    public int getDeviceType() {
        return deviceType;
    }

    public List<ModelsBean> getModels() {
        return models;
    }

    /**
     * Static nested, so instances can be created without an outer DeviceTypeIconBean.
     */
    public static class ModelsBean {
        private int deviceModel;
        private String homePageIcon;

        public int getDeviceModel() {
            return deviceModel;
        }

        public String getHomePageIcon() {
            return homePageIcon;
        }
    }
}
