/*
 * Response wrapper that adds one AllInfo, under data, to the BaseBean fields; data stays null
 * until set.
 */
package com.pelreren.iehp.smart.shlib.bean.center.control;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

public class AllInfoBean extends BaseBean{

    private AllInfo data;

    public AllInfo getData() {
        return data;
    }

    public void setData(AllInfo data) {
        this.data = data;
    }
}
