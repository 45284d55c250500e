/*
 * Declares two nested Serializable classes, both empty, and no fields of its own.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class SensorIndexListBean extends BaseBean {
    public static class DataBean implements Serializable {

        public static class SensorListBean implements Serializable {
        }
    }
}
