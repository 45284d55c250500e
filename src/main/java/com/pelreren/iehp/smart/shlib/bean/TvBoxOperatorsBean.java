/*
 * Carries a list of operators under data, each with an int id, a system code string and a display
 * name, read through getters only; getData returns the stored list itself.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class TvBoxOperatorsBean extends BaseBean {
    private List<BoxOperator> data;

    public List<BoxOperator> getData() {
        return data;
    }

    public static class BoxOperator implements Serializable {
        private int operatorId;
        private String systemCode;
        private String operatorName;

        public int getOperatorId() {
            return operatorId;
        }

        public String getSystemCode() {
            return systemCode;
        }

        public String getOperatorName() {
            return operatorName;
        }
    }
}
