/*
 * Adds to BaseResultModel a result object holding a single string flag, canPayFlag.
 */
package com.pelreren.client3.report.model;

import com.pelreren.lib3.model.BaseResultModel;

public class ReportCanPayResult  extends BaseResultModel {

    private ReportCanPayModel result;

    public ReportCanPayModel getResult() {
        return result;
    }

    public void setResult(ReportCanPayModel result) {
        this.result = result;
    }

    public class ReportCanPayModel{
        /**
         * Kept as a String, so callers must compare it as text rather than as a boolean.
         */
        private String canPayFlag;

        public String getCanPayFlag() {
            return canPayFlag;
        }

        public void setCanPayFlag(String canPayFlag) {
            this.canPayFlag = canPayFlag;
        }
    }


}
