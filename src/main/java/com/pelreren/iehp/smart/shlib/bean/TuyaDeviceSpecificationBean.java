package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper whose data holds one device specification.
 */
public class TuyaDeviceSpecificationBean extends BaseBean {
    private DeviceSpecification data;

    public DeviceSpecification getData() {
        return data;
    }

    public void setData(DeviceSpecification data) {
        this.data = data;
    }

    /**
     * This class is public, so code outside this file can name DeviceSpecification. functions and
     * status share an element type but are separate lists, and either may be null.
     */
    public static class DeviceSpecification implements Serializable{
        private String category;
        private List<TuyaCommonBean> functions;
        private List<TuyaCommonBean> status;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public List<TuyaCommonBean> getFunctions() {
            return functions;
        }

        public void setFunctions(List<TuyaCommonBean> functions) {
            this.functions = functions;
        }

        public List<TuyaCommonBean> getStatus() {
            return status;
        }

        public void setStatus(List<TuyaCommonBean> status) {
            this.status = status;
        }
    }


}
