/*
 * Response wrapper listing remotes, each with a remoteId, an fid, an md5 string and a fileUrl, all
 * read-only strings. The fid and md5 pair mirrors two fields of FileFidBean, though the two types
 * share no code.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class KkRemotesBean extends BaseBean {
    private KkRemotesBean.DataBean data;

    public KkRemotesBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String remoteId;
            private String fid;
            private String md5;
            private String fileUrl;

            public String getRemoteId() {
                return remoteId;
            }

            public String getFid() {
                return fid;
            }

            public String getMd5() {
                return md5;
            }

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
