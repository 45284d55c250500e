/*
 * Response whose data is a list of keys, each a displayName and a long keyId; keyId reads 0 when
 * absent. All fields are read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class KkKeyListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String displayName;
        private long keyId;

        public String getDisplayName() {
            return displayName;
        }

        public long getKeyId() {
            return keyId;
        }
    }
}
