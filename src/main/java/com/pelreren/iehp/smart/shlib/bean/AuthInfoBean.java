/*
 * Response listing authorizations. data.list holds entries, each with an app id, a system code, an
 * int status and a name, all read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class AuthInfoBean extends BaseBean {
    private AuthInfos data;

    public AuthInfos getData() {
        return data;
    }

    public static class AuthInfos implements Serializable {
        private List<AuthList> list;

        public List<AuthList> getList() {
            return list;
        }

        /**
         * Nested inside AuthInfos, so other code refers to it as AuthInfoBean.AuthInfos.AuthList.
         */
        public static class AuthList implements Serializable {
            private String appId;
            private String systemCode;
            /**
             * A plain int; this class maps none of its values to a meaning.
             */
            private int status;
            private String name;

            public String getAppId() {
                return appId;
            }

            public String getSystemCode() {
                return systemCode;
            }

            public int getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }
        }
    }
}
