/*
 * Wraps, under data, a created entry's string id and a long expiry value; both are read through
 * getters, and an unset expiry reads as 0.
 */
package com.pelreren.iehp.smart.shlib.bean.smartlock;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import java.io.Serializable;

public class SmartLockCreateDisposablePswBean extends BaseBean {
    private SmartLockCreateDisposablePswBean.DataBean data;

    public SmartLockCreateDisposablePswBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private long expireTime;
        private String id;

        public long getExpireTime() {
            return expireTime;
        }

        public String getId() {
            return id;
        }
    }
}
