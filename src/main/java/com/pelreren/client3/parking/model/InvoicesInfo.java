/*
 * Plain holder for invoice data: the bill ids joined in one string and their total amount as text,
 * with no parsing or checks.
 */
package com.pelreren.client3.parking.model;

public class InvoicesInfo {//发票信息
    private String billIDs;//账单id集合
    private String allMoney;//账单总费用

    public String getBillIDs() {
        return billIDs;
    }

    public void setBillIDs(String billIDs) {
        this.billIDs = billIDs;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }
}
