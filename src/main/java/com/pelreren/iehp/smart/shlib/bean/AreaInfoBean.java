/*
 * Response whose data wraps a list of AreaProvinceModel entries. getProvinces returns the list as
 * held, with no copy and no null check.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class AreaInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<AreaProvinceModel> provinces;

        public List<AreaProvinceModel> getProvinces() {
            return provinces;
        }
    }
}
