/*
 * Response whose data is a primitive long, so a value that was never set reads as 0.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class CommonIntegerDataBean extends BaseBean {
    private long data;

    public long getData() {
        return data;
    }
}
