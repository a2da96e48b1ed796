/*
 * Holds a game's purchase details; HttpHelperUtils.placeOrder copies each field into the order
 * call's parameters under snake_case names.
 */
package com.velvonex.base.bean;

/**
 * 游戏下单信息，amount 单位为分
 */
public class Order {

    private String cpOrderId;
    private String productId;
    private String productName;
    /**
     * For example, 600 means 6.00; placeOrder sends this integer unchanged as amount.
     */
    private int amount;
    private String extension;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
