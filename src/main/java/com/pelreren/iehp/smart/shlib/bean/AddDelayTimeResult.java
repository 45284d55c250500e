/*
 * Response for a new delay. data carries a delay type and an action-delay id, both read-only ints.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class AddDelayTimeResult extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int delayType;
        /**
         * An int, while most ids in these beans are long.
         */
        private int actionDelayId;

        public int getDelayType() {
            return delayType;
        }

        public int getActionDelayId() {
            return actionDelayId;
        }
    }
}
