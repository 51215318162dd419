package com.renrano.gb.model.domain.order;

/**
 * A pushed identification order waiting to be grabbed: the order, its product and the item name
 * shown in the grab dialog.
 */
public class PushBean {
    private String orderNo;
    private String productId;
    private String name;

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
