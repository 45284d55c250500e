/*
 * Response whose data.list holds CommonBanner items, returned as held; like the other list
 * responses, it adds no logic beyond getters.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class CommonBannerListBean extends BaseBean {
    private CommonBannerListBean.DataBean data;

    public CommonBannerListBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<CommonBanner> list;

        public List<CommonBanner> getList() {
            return list;
        }
    }
}
