/*
 * Response carrying a learned code string and a long learnTime in data. data.code is a separate
 * field from BaseBean's int code.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class CheckInfraredLearnResultBean extends BaseBean {
    private CheckInfraredLearnResultBean.DataBean data;

    public CheckInfraredLearnResultBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String code;
        private long learnTime;

        public String getCode() {
            return code;
        }

        public long getLearnTime() {
            return learnTime;
        }

        /**
         * learnTime is the only field in this response that can be set.
         */
        public void setLearnTime(long learnTime) {
            this.learnTime = learnTime;
        }
    }
}
