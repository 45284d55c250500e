/*
 * Wraps one settings object under data that holds three integer flags; the class has getters only,
 * and a flag absent from the source reads as 0.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class MsgConfigBean extends BaseBean {
    private MsgConfigBean.DataBean data;

    public MsgConfigBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int alarmWarn;
        private int noDisturb;
        private int systemWarn;

        public int getAlarmWarn() {
            return alarmWarn;
        }

        public int getNoDisturb() {
            return noDisturb;
        }

        public int getSystemWarn() {
            return systemWarn;
        }
    }
}
