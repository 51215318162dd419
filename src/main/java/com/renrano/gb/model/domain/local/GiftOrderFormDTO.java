/*
 * Carries five independent strings, orderToken, productId, sendMsg, toCustNo and toProductId, each
 * null until its setter runs. There is no constructor with arguments and no check that any value
 * is present.
 */
package com.renrano.gb.model.domain.local;

public class GiftOrderFormDTO {

    private String orderToken;

    private String productId;

    private String sendMsg;

    /**
     * toCustNo and toProductId are set separately from productId; nothing in this class ties the
     * pair to it.
     */
    private String toCustNo;

    private String toProductId;

    public String getOrderToken() {
        return orderToken;
    }

    public String getProductId() {
        return productId;
    }

    public String getSendMsg() {
        return sendMsg;
    }

    public String getToCustNo() {
        return toCustNo;
    }

    public String getToProductId() {
        return toProductId;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSendMsg(String sendMsg) {
        this.sendMsg = sendMsg;
    }

    public void setToCustNo(String toCustNo) {
        this.toCustNo = toCustNo;
    }

    public void setToProductId(String toProductId) {
        this.toProductId = toProductId;
    }
}
