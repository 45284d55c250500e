/*
 * Adds a single string under data to BaseBean, read through getData.
 */
package com.pelreren.iehp.smart.shlib.bean.base;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

public class StringBaseBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
