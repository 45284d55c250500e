/*
 * Serializable product model holding ids, names, image URLs, prices, sales count, stock and the
 * chosen purchase quantity. The quantity is kept between 0 and getMaxQuantity, which caps
 * MAX_QUANTITY by stock when stock is known. Nullable wrapper fields mark values that may be
 * absent, and the adapter hides or derives display text for them.
 */
package com.pelreren.client3.payfees.quickbuy;

import java.io.Serializable;
import java.math.BigDecimal;

public class QuickBuyProduct implements Serializable {

    /**
     * Upper limit per product; getMaxQuantity lowers it further when stock is smaller.
     */
    public static final int MAX_QUANTITY = 5;

    /**
     * 商品id
     */
    private Integer productId;

    /**
     * 规格id
     */
    private Integer standardId;

    /**
     * 商品名称
     */
    private String productName;

    /**
     * 规格名称
     */
    private String standardName;

    /**
     * 商品图片地址
     */
    private String imageUrl;

    /**
     * 商品缩略图地址
     */
    private String thumbUrl;

    /**
     * 优惠价
     */
    private BigDecimal preferentialPrice;

    /**
     * 正常售价
     */
    private BigDecimal normalPrice;

    /**
     * 优惠金额
     */
    private BigDecimal discountAmount;

    /**
     * 已销售数量
     */
    private Long soldQuantity;

    /**
     * 库存数量
     */
    private Integer stock;

    /**
     * 标签
     */
    private String label;

    /**
     * 是否是最后一个商品
     */
    private boolean lastProduct;

    /**
     * 购买数量
     */
    private int quantity;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getStandardId() {
        return standardId;
    }

    public void setStandardId(Integer standardId) {
        this.standardId = standardId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public BigDecimal getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(BigDecimal preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public BigDecimal getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(BigDecimal normalPrice) {
        this.normalPrice = normalPrice;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * May be null, in which case the adapter shows empty sales text.
     */
    public Long getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(Long soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    /**
     * Null means no stock figure, and then only MAX_QUANTITY limits the quantity.
     */
    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isLastProduct() {
        return lastProduct;
    }

    public void setLastProduct(boolean lastProduct) {
        this.lastProduct = lastProduct;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Worked values: stock null gives 5; stock 3 gives 3; stock 10 gives 5; a negative stock gives
     * 0.
     */
    public int getMaxQuantity() {
        if (stock != null) {
            return Math.max(0, Math.min(MAX_QUANTITY, stock));
        }
        return MAX_QUANTITY;
    }

    /**
     * Clamps on every set, e.g. 7 with stock 4 stores 4 and -1 stores 0. A later stock change does
     * not re-clamp the stored quantity until it is set again.
     */
    public void setQuantity(int quantity) {
        this.quantity = Math.max(0, Math.min(getMaxQuantity(), quantity));
    }
}
