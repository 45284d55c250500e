/*
 * Holds the invoice file location as a read-only string with no setter.
 */
package com.pelreren.client3.wannapark.bill.model;

/**
 * 发票详情：电子发票文件地址
 */
public class WannaParkBillDetailModel {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
