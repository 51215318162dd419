/*
 * A mutable holder for one order's full view: buyer name, phone and address, order number,
 * monetary longs, gmtCreate and payTime as longs, and a list of SubOrderViewDTOListBean entries of
 * the same element type OrderDetailListBean uses. Getters and setters only read and replace
 * fields.
 */
package com.renrano.gb.model.domain.order;

import java.util.List;

public class OrderDetailViewBean {
    private String buyerAddress;
    private String buyerName;
    private String buyerPhone;
    /**
     * orderAmt, deliveryAmt, discountAmt and realPay are set independently; nothing here computes
     * realPay from the others or checks them.
     */
    private long deliveryAmt;
    private long discountAmt;
    private long gmtCreate;
    private long orderAmt;
    private String orderNo;
    /**
     * payTime and gmtCreate read as 0 if never set, which callers cannot tell apart from a real
     * zero value.
     */
    private long payTime;
    private long realPay;
    private List<SubOrderViewDTOListBean> subOrderViewDTOList;

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public long getDeliveryAmt() {
        return deliveryAmt;
    }

    public long getDiscountAmt() {
        return discountAmt;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getRealPay() {
        return realPay;
    }

    public List<SubOrderViewDTOListBean> getSubOrderViewDTOList() {
        return subOrderViewDTOList;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setDeliveryAmt(long deliveryAmt) {
        this.deliveryAmt = deliveryAmt;
    }

    public void setDiscountAmt(long discountAmt) {
        this.discountAmt = discountAmt;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setRealPay(long realPay) {
        this.realPay = realPay;
    }

    /**
     * Stores the caller's list reference, so changes made to that list afterwards show through
     * getSubOrderViewDTOList.
     */
    public void setSubOrderViewDTOList(List<SubOrderViewDTOListBean> subOrderViewDTOList) {
        this.subOrderViewDTOList = subOrderViewDTOList;
    }
}
