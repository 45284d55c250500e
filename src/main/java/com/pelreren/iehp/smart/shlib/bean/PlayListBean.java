/*
 * Wraps a list of PlayInfo entries as the data payload of a BaseBean response.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

public class PlayListBean extends BaseBean {

    private List<PlayInfo> data;

    public List<PlayInfo> getData() {
        return data;
    }

    public void setData(List<PlayInfo> data) {
        this.data = data;
    }

}
