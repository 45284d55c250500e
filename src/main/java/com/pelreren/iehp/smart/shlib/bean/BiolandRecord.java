/*
 * One record pairing a creation time with a value, both kept as strings and read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class BiolandRecord implements Serializable {
    private String createTime;
    private String value;

    public String getCreateTime() {
        return createTime;
    }

    public String getValue() {
        return value;
    }
}
