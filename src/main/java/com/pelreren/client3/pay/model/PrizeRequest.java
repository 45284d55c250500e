/*
 * Extends the base parameter model with four write-only Strings; nothing here reads them back, and
 * any left unset stays null.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseParamtersModel;

/**
 * 支付成功后查询抽奖：订单、业务类型、房屋、项目
 */
public class PrizeRequest extends BaseParamtersModel {

    private String orderNo;
    private String serviceType;
    private String houseCode;
    private String projectCode;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
}
