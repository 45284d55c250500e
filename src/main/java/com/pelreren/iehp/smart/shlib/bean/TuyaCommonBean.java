/*
 * Pairs a string code with a boolean value; both can only be set, and a value that is never set
 * stays false.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class TuyaCommonBean implements Serializable {
    private String code;
    private boolean value;

    public void setCode(String code) {
        this.code = code;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
