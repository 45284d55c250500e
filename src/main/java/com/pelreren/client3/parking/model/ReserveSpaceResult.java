/*
 * Reply wrapper for the reserve-space request: the base result fields plus a ReserveInfo payload
 * of operate code and description, null until set.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 预约车辆的解析类
 */

public class ReserveSpaceResult extends BaseResultModel {
    private ReserveInfo result;

    public ReserveInfo getResult() {
        return result;
    }

    public void setResult(ReserveInfo result) {
        this.result = result;
    }

    /**
     * An inner (non-static) class, so creating one directly needs an enclosing ReserveSpaceResult
     * instance.
     */
    public class ReserveInfo {
        private String operateCode;
        private String operateDesc;

        public String getOperateCode() {
            return operateCode;
        }

        public void setOperateCode(String operateCode) {
            this.operateCode = operateCode;
        }

        public String getOperateDesc() {
            return operateDesc;
        }

        public void setOperateDesc(String operateDesc) {
            this.operateDesc = operateDesc;
        }


    }
}
