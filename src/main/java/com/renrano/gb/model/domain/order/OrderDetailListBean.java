/*
 * A mutable holder for an order summary: order number, phone, status string, several monetary long
 * amounts, an outTime long, a totalCount, and a list of SubOrderViewDTOListBean entries. Each
 * accessor only reads or replaces its field, with no calculation linking the amounts.
 */
package com.renrano.gb.model.domain.order;

import java.util.List;

public class OrderDetailListBean {

    /**
     * Amounts are longs with no unit or sign check, and payAmt is never derived from orderAmt,
     * deliveryAmt and discountAmt here; each must be set on its own.
     */
    private long deliveryAmt;
    private long discountAmt;
    private long orderAmt;
    private String orderNo;
    private long outTime;
    private long payAmt;
    private String phone;
    private String status;
    private List<SubOrderViewDTOListBean> subOrderViewDTOList;
    /**
     * totalCount is stored separately and is not kept in step with the size of
     * subOrderViewDTOList.
     */
    private int totalCount;

    public long getDeliveryAmt() {
        return deliveryAmt;
    }

    public long getDiscountAmt() {
        return discountAmt;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getOutTime() {
        return outTime;
    }

    public long getPayAmt() {
        return payAmt;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public List<SubOrderViewDTOListBean> getSubOrderViewDTOList() {
        return subOrderViewDTOList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setDeliveryAmt(long deliveryAmt) {
        this.deliveryAmt = deliveryAmt;
    }

    public void setDiscountAmt(long discountAmt) {
        this.discountAmt = discountAmt;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }

    public void setPayAmt(long payAmt) {
        this.payAmt = payAmt;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubOrderViewDTOList(List<SubOrderViewDTOListBean> subOrderViewDTOList) {
        this.subOrderViewDTOList = subOrderViewDTOList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
