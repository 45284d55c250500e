/*
 * Wraps the details of one device strategy as the data payload of a BaseBean result.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class DeviceStrategyDetailBean extends BaseBean {


    private DeviceStrategy data;

    public DeviceStrategy getData() {
        return data;
    }

    public void setData(DeviceStrategy data) {
        this.data = data;
    }


}
