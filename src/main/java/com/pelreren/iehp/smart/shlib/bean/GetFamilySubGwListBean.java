/*
 * Wraps one GatewayInfoBean, reused from FamilyDeviceListBean, as data; getData returns null until
 * setData stores it.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class GetFamilySubGwListBean extends BaseBean {
    private FamilyDeviceListBean.DataBean.GatewayInfoBean data;

    public FamilyDeviceListBean.DataBean.GatewayInfoBean getData() {
        return data;
    }

    public void setData(FamilyDeviceListBean.DataBean.GatewayInfoBean data) {
        this.data = data;
    }
}
