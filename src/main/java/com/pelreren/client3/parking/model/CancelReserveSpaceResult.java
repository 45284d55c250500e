/*
 * Holds the reply to the cancel-reservation request: the shared base result fields plus a payload
 * with an operate code and description, null until set.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 停止预约的解析类
 */

public class CancelReserveSpaceResult extends BaseResultModel {

    private CancelReserveSpaceInfo result;

    public CancelReserveSpaceInfo getResult() {
        return result;
    }

    public void setResult(CancelReserveSpaceInfo result) {
        this.result = result;
    }

    /**
     * A static nested class, so it can be created without an enclosing result; its fields are
     * package-private and also reachable through the accessors.
     */
    public static class CancelReserveSpaceInfo {
        String operateCode;
        String operateDesc;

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
