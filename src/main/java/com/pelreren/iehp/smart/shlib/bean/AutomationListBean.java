/*
 * Response whose data wraps a list of AutomationBean; the getter returns the held list directly.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class AutomationListBean extends BaseBean {
    private AutomationListBean.DataBean data;

    public AutomationListBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<AutomationBean> automationList;

        public List<AutomationBean> getAutomationList() {
            return automationList;
        }
    }
}
