/*
 * Response wrapper exposing a list of InfraredInfoBean entries through getData().getList();
 * nothing here assigns either level, so both can be null.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class InfraredDevicesBean extends BaseBean {
    private InfraredDevicesBean.DataBean data;

    public InfraredDevicesBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<InfraredInfoBean> list;

        public List<InfraredInfoBean> getList() {
            return list;
        }
    }
}
