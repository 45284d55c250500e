/*
 * Response whose data.list holds Device entries, reached through getData().getList(), which
 * returns the held list without copying.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class BindSensorBean extends BaseBean {
    private BindSensorBean.DataBean data;

    public BindSensorBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<Device> list;

        public List<Device> getList() {
            return list;
        }
    }
}
