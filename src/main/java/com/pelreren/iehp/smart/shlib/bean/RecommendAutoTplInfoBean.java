/*
 * Wraps a list of AutomationBean entries as a BaseBean response payload; data is null when never
 * set.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

/**
 * 获取首页推荐自动化列表响应
 */
public class RecommendAutoTplInfoBean extends BaseBean {
    private List<AutomationBean> data;

    public List<AutomationBean> getData() {
        return data;
    }

    public void setData(List<AutomationBean> data) {
        this.data = data;
    }

}
