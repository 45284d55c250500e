/*
 * Wraps a list of RecordDataBean entries in data on top of BaseBean; the getter returns the stored
 * list itself, or null when unset.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.bean;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

import java.util.List;

/**
 * 获取录像列表
 */

public class GetRecordListBean extends BaseBean {
    private List<RecordDataBean> data;

    public List<RecordDataBean> getData() {
        return data;
    }

    public void setData(List<RecordDataBean> data) {
        this.data = data;
    }
}
