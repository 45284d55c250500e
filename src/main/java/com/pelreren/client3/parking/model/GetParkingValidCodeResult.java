/*
 * Reply wrapper for the verification-code request: the base result fields plus a VerifyInfo
 * payload with park id, code, car type and mobile number, all as strings and null until set.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 获取验证码的解析类
 */

public class GetParkingValidCodeResult extends BaseResultModel {

    private VerifyInfo result;

    public VerifyInfo getResult() {
        return result;
    }

    public void setResult(VerifyInfo result) {
        this.result = result;
    }

    /**
     * An inner (non-static) class, so creating one directly needs an enclosing
     * GetParkingValidCodeResult instance.
     */
    public class VerifyInfo {
        private String parkId;
        private String validCode;
        private String carType;//0、普通车 1、月租车
        private String mobile;

        public String getParkId() {
            return parkId;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public String getValidCode() {
            return validCode;
        }

        public void setValidCode(String validCode) {
            this.validCode = validCode;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
