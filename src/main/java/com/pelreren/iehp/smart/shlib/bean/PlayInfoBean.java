/*
 * Wraps a single PlayInfo as the data payload of a BaseBean response.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class PlayInfoBean extends BaseBean {
    private PlayInfo data;

    public PlayInfo getData() {
        return data;
    }

    public void setData(PlayInfo data) {
        this.data = data;
    }
}
