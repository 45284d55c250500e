/*
 * Reply wrapper for the lock and unlock request: the base result fields plus a payload with an
 * operate code and description, null until set.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 锁定车辆的解析类
 */

public class LockCarResult extends BaseResultModel {
    private LockCarInfo result;

    public LockCarInfo getResult() {
        return result;
    }

    public void setResult(LockCarInfo result) {
        this.result = result;
    }

    /**
     * An inner class; the list adapter reads only the base code and description, not this payload.
     */
    public class LockCarInfo {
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
