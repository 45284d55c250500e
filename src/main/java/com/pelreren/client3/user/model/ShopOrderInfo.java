/*
 * Describes one home-service or shop order, with an optional AfterSaleOrder attached; status is
 * the only field that can be changed after the object is filled.
 */
package com.pelreren.client3.user.model;

/**
 * 到家服务/商城订单
 */
public class ShopOrderInfo {

    private String orderNo;
    private String status;
    private String serviceName;
    private String content;
    private String imgUrl;
    /**
     * The one numeric field; it defaults to 0 when the reply omits it.
     */
    private int productCount;
    private String confirmPrice;
    private String type;
    /**
     * Null unless the reply includes an after-sale record, so check it before reading its type or
     * status.
     */
    private AfterSaleOrder afterSaleOrder;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The only setter, so a caller can change the shown status in place without fetching the order
     * again.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getConfirmPrice() {
        return confirmPrice;
    }

    public String getType() {
        return type;
    }

    public AfterSaleOrder getAfterSaleOrder() {
        return afterSaleOrder;
    }

    /**
     * 售后单
     */
    public static class AfterSaleOrder {
        /**
         * These fields share names with the order's own type and status but belong to the
         * after-sale record.
         */
        private String type;
        private String status;
        private String dealStatus;

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getDealStatus() {
            return dealStatus;
        }
    }
}
