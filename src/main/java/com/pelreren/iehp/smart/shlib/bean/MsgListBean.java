/*
 * Carries a list of message records under data, each describing one message together with the
 * device and alarm it refers to. Records expose getters only, and getData returns the stored list
 * itself, so changes a caller makes to that list show up in the bean.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class MsgListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String createTime;
        private String msgBody;
        private String msgTitle;
        private boolean visible;
        /**
         * deviceType and deviceModel are public, so they can be read or written directly;
         * deviceModel has no getter, so direct field access is the only way to reach it.
         */
        public int deviceType;
        public int deviceModel;
        private int manufacturerId;
        private int agreementId;
        private String basMeteId;
        private int operateType;
        private String alarmNo;
        private String deviceSn;
        private String alarmId;
        /**
         * deviceId is a long, unlike the int ids above; an absent value reads as 0.
         */
        private long deviceId;

        public String getCreateTime() {
            return createTime;
        }

        public String getMsgBody() {
            return msgBody;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public boolean isVisible() {
            return visible;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getManufacturerId() {
            return manufacturerId;
        }

        public int getAgreementId() {
            return agreementId;
        }

        public String getBasMeteId() {
            return basMeteId;
        }

        public int getOperateType() {
            return operateType;
        }

        public String getAlarmNo() {
            return alarmNo;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getAlarmId() {
            return alarmId;
        }

        public long getDeviceId() {
            return deviceId;
        }
    }
}
