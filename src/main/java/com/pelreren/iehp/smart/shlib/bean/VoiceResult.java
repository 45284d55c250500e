/*
 * Adds a single string under data to BaseBean, readable only through getData.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class VoiceResult extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
