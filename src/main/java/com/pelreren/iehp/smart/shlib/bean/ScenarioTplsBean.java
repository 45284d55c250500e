/*
 * Wraps a list of ScenarioTpl entries as a BaseBean response payload, with no copying or checks.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

/**
 * 场景模板集合
 */
public class ScenarioTplsBean extends BaseBean {
    private List<ScenarioTpl> data;

    public List<ScenarioTpl> getData() {
        return data;
    }

    public void setData(List<ScenarioTpl> data) {
        this.data = data;
    }


}
