/*
 * Request parameters for one page of the complaint list: page position and page size, with setters
 * only.
 */
package com.pelreren.client3.complain.model;

import com.pelreren.lib3.model.BaseParamtersModel;

/**
 * 我的投诉列表参数（分页）
 */
public class GetComplainsParam extends BaseParamtersModel {

    private int current;
    private int size;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
