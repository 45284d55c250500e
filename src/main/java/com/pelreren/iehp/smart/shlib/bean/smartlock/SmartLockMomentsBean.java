/*
 * Response holding a list of lock log entries under data. Each SmartLockMomentBean carries an int
 * id and log type, a log type name, a device serial, a secret name and a creation time, all stored
 * and returned as given.
 */
package com.pelreren.iehp.smart.shlib.bean.smartlock;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

import java.util.List;

public class SmartLockMomentsBean extends BaseBean {



    private List<SmartLockMomentBean> data;

    public List<SmartLockMomentBean> getData() {
        return data;
    }

    public void setData(List<SmartLockMomentBean> data) {
        this.data = data;
    }

    public static class SmartLockMomentBean {
        /**
         * id : 264
         * logType : 1
         * logTypeName : 开锁
         * deviceSn : HDSF101100B00001
         * secretName : null
         */

        private int id;
        /**
         * logType holds the numeric code and logTypeName its text; the two are set separately, and
         * nothing here keeps them in step.
         */
        private int logType;
        private String logTypeName;
        private String deviceSn;
        /**
         * May be null, as the sample shows, so readers must handle a missing name.
         */
        private String secretName;
        /**
         * Kept as a raw string and returned unparsed, unlike the time getters in
         * SmartLockDisposablePswRecordBean, which convert to milliseconds.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLogType() {
            return logType;
        }

        public void setLogType(int logType) {
            this.logType = logType;
        }

        public String getLogTypeName() {
            return logTypeName;
        }

        public void setLogTypeName(String logTypeName) {
            this.logTypeName = logTypeName;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getSecretName() {
            return secretName;
        }

        public void setSecretName(String secretName) {
            this.secretName = secretName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
