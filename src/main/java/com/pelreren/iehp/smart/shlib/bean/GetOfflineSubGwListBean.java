/*
 * Wraps a list of GatewayInfoBean reused from FamilyDeviceListBean; the list is stored and
 * returned as the same reference, null until set.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

public class GetOfflineSubGwListBean extends BaseBean {

    private List<FamilyDeviceListBean.DataBean.GatewayInfoBean> data;

    public List<FamilyDeviceListBean.DataBean.GatewayInfoBean> getData() {
        return data;
    }

    public void setData(List<FamilyDeviceListBean.DataBean.GatewayInfoBean> data) {
        this.data = data;
    }
}
