/*
 * Response wrapper giving an external IP string, an external port and a subVersion number. The
 * port is a boxed Integer and may be null, so unboxing it without a check can throw; subVersion is
 * a plain int that defaults to 0.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class GetServiceConfigBean extends BaseBean {
    private GetServiceConfigBean.DataBean data;

    public GetServiceConfigBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String externalIp;
        private Integer externalPort;
        private int subVersion;

        public String getExternalIp() {
            return externalIp;
        }

        public Integer getExternalPort() {
            return externalPort;
        }

        public int getSubVersion() {
            return subVersion;
        }
    }
}
