/*
 * Response holding a list of lock secret records under data, each a PswRecordBean. The two time
 * fields are stored as strings in yyyy-MM-dd HH:mm:ss form. Their getters convert them to epoch
 * milliseconds through one shared formatter and return 0 when the string is null or cannot be
 * parsed. compareTo builds on getUpdateTime, so sorting a list of records orders them by that
 * converted time.
 */
package com.pelreren.iehp.smart.shlib.bean.smartlock;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class SmartLockDisposablePswRecordBean extends BaseBean {


    /**
     * SimpleDateFormat keeps mutable parse state and is not thread-safe, so every use below locks
     * on this one shared instance; parsing uses the JVM default time zone.
     */
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private List<PswRecordBean> data;

    public List<PswRecordBean> getData() {
        return data;
    }

    public void setData(List<PswRecordBean> data) {
        this.data = data;
    }

    public static class PswRecordBean implements Comparable<PswRecordBean> {

        private String id;
        private String referId;
        private String deviceSn;
        private String secretName;
        private String secretValue;
        private int secretType;
        private int usedType;
        /**
         * Kept as raw text: the setter takes a String, but the getter returns long milliseconds.
         */
        private String expireTime;
        private int operateType;
        private int operateUser;
        private String updateTime;
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReferId() {
            return referId;
        }

        public void setReferId(String referId) {
            this.referId = referId;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public Object getSecretName() {
            return secretName;
        }

        public void setSecretName(String secretName) {
            this.secretName = secretName;
        }

        public String getSecretValue() {
            return secretValue;
        }

        public void setSecretValue(String secretValue) {
            this.secretValue = secretValue;
        }

        public int getSecretType() {
            return secretType;
        }

        public void setSecretType(int secretType) {
            this.secretType = secretType;
        }

        public int getUsedType() {
            return usedType;
        }

        public void setUsedType(int usedType) {
            this.usedType = usedType;
        }

        public long getExpireTime() {
            // Null returns 0 without touching the formatter. Text that does not match the pattern
            // makes parse throw ParseException, which is printed and also yields 0, so 0 stands
            // for both a missing and a bad value.
            if(expireTime == null) return 0L;
            try {
                synchronized (simpleDateFormat) {
                    return simpleDateFormat.parse(expireTime).getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return 0L;
            }
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public int getOperateType() {
            return operateType;
        }

        public void setOperateType(int operateType) {
            this.operateType = operateType;
        }

        public int getOperateUser() {
            return operateUser;
        }

        public void setOperateUser(int operateUser) {
            this.operateUser = operateUser;
        }

        public long getUpdateTime() {
            // Same conversion and fallbacks as getExpireTime, applied to updateTime.
            if(updateTime == null) return 0L;
            try {
                synchronized (simpleDateFormat) {
                    return simpleDateFormat.parse(updateTime).getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return 0L;
            }
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Deprecated
        public String timeString;
        @Deprecated
        public boolean dateVisible;
        @Deprecated
        public boolean dividerVisible;
        @Deprecated
        public String dateString;

        // newest update first
        @Override
        public int compareTo(PswRecordBean o) {
            // The arguments are swapped against natural order. With this at 2000 ms and o at 1000
            // ms, Long.compare(1000, 2000) is negative, so this sorts first. Null or unparseable
            // times become 0 and sink to the end. Each call parses both strings again under the
            // lock.
            return Long.compare(o.getUpdateTime(), this.getUpdateTime());
        }
    }
}
