package com.pelreren.client3.wannapark.model;

/**
 * 月卡续费下单时 dataContent 的内容（转为 JSON 提交）
 */
public class WannaParkParamDataContentModel {

    private String amount;
    private int unit;
    private String billType;
    private String psId;
    private String billId;
    private String parkId;
    private String parkCode;
    private String parkName;
    private String psCode;
    private String plateNo;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setPsId(String psId) {
        this.psId = psId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setPsCode(String psCode) {
        this.psCode = psCode;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }
}
