/*
 * Wraps a single CommonBanner as the data payload of a BaseBean result.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class BannerDetail extends BaseBean {


    private CommonBanner data;

    public CommonBanner getData() {
        return data;
    }

    public void setData(CommonBanner data) {
        this.data = data;
    }

}
