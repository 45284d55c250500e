/*
 * Carries a list of records under data, each with a string id and a secret name; the name can be
 * changed through a setter while the id stays read-only, so a caller can rename an entry locally
 * without touching its id.
 */
package com.pelreren.iehp.smart.shlib.bean.smartlock;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

public class SmartLockFingerPrintAndPswRecordBean extends BaseBean {
    private List<RecordBean> data;

    public List<RecordBean> getData() {
        return data;
    }

    public static class RecordBean implements Serializable {
        private String secretName;
        private String id;

        public String getSecretName() {
            return secretName;
        }

        public void setSecretName(String secretName) {
            this.secretName = secretName;
        }

        public String getId() {
            return id;
        }
    }
}
