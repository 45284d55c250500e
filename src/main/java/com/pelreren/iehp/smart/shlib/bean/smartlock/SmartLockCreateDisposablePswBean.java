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
        private long id;

        public long getExpireTime() {
            return expireTime;
        }

        public long getId() {
            return id;
        }
    }
}
