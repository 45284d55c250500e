/*
 * Wraps a list of AutomationBean; setData stores the list reference and getData returns it
 * unchanged, null until set.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

public class GetRecommendAutoTplListBean extends BaseBean {

    private List<AutomationBean> data;

    public List<AutomationBean> getData() {
        return data;
    }

    public void setData(List<AutomationBean> data) {
        this.data = data;
    }

}
