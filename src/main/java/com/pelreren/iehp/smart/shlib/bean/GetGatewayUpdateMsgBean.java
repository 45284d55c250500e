/*
 * Response wrapper describing a gateway update by a description, a size string, an int updateFlag,
 * a versionId and a versionTarget. All fields are read-only; size is kept as text, and updateFlag
 * reads 0 when absent.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class GetGatewayUpdateMsgBean extends BaseBean {
    private GetGatewayUpdateMsgBean.DataBean data;

    public GetGatewayUpdateMsgBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String descInfo;
        private String size;
        private int updateFlag;
        private String versionId;
        private String versionTarget;

        public String getDescInfo() {
            return descInfo;
        }

        public String getSize() {
            return size;
        }

        public int getUpdateFlag() {
            return updateFlag;
        }

        public String getVersionId() {
            return versionId;
        }

        public String getVersionTarget() {
            return versionTarget;
        }
    }
}
