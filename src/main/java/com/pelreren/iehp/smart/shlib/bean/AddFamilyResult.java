/*
 * Response whose data is a boxed Long, so it can be null.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class AddFamilyResult extends BaseBean {
    private Long data;

    public Long getData() {
        return data;
    }
}
