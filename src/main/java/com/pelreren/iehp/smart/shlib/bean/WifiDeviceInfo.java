/*
 * Wraps one WifiDevice as the data payload of a BaseBean response.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class WifiDeviceInfo extends BaseBean {

    private WifiDevice data;

    public WifiDevice getData() {
        return data;
    }

    public void setData(WifiDevice data) {
        this.data = data;
    }

}
