/*
 * Carries the data payload of a learn-time reply: a DataBean with a time, a result flag and a
 * remote id, all behind plain accessors with no logic.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class InfraredLearnTimeBean extends BaseBean{
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Final and, unlike IPCInfoVo, not Serializable. When unset, learnTime reads 0, result reads
     * false and learnRemoteId reads null.
     */
    public static final class DataBean {
        private long learnTime;
        private boolean result;
        private String learnRemoteId;

        public long getLearnTime() {
            return learnTime;
        }

        public void setLearnTime(long learnTime) {
            this.learnTime = learnTime;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getLearnRemoteId() {
            return learnRemoteId;
        }

        public void setLearnRemoteId(String learnRemoteId) {
            this.learnRemoteId = learnRemoteId;
        }
    }
}
