/*
 * Response wrapper describing one backup by its createTime as a long and its fileSize as a String
 * rather than a number; both are read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class GatewayBackupBean extends BaseBean {
    private GatewayBackupBean.DataBean data;

    public GatewayBackupBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private long createTime;
        private String fileSize;

        public long getCreateTime() {
            return createTime;
        }

        public String getFileSize() {
            return fileSize;
        }
    }
}
