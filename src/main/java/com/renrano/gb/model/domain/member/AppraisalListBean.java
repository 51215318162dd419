/*
 * Flat record for one list row, with one getter and one setter per field and no other logic. It
 * pairs custNo with otherCustNo and keeps three long time values. It also repeats the order fields
 * of PublishIdentifyBean.OrderFormDTO (orderAmt, orderNo, payType, voucherAmt, voucherNo) with the
 * same names and types, so those values can be copied across field by field. Product fields and
 * the status and transType strings fill out the row.
 */
package com.renrano.gb.model.domain.member;

public class AppraisalListBean {

    private String custNo;
    /**
     * dealTime, gmtCreate and grabTime are plain longs that default to 0, so a row built without
     * them reads 0 rather than showing them as missing.
     */
    private long dealTime;
    private long gmtCreate;
    private long grabTime;
    /**
     * orderAmt and voucherAmt are separate longs; no sum or difference is worked out here.
     */
    private long orderAmt;
    private String orderNo;
    private String otherCustNo;
    private String payType;
    private String productCode;
    private String productId;
    private String productImg;
    private String productName;
    /**
     * status and transType are unchecked strings; any comparison against expected values is left
     * to callers.
     */
    private String status;
    private String transType;
    private long voucherAmt;
    private String voucherNo;

    public String getCustNo() {
        return custNo;
    }

    public long getDealTime() {
        return dealTime;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGrabTime() {
        return grabTime;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOtherCustNo() {
        return otherCustNo;
    }

    public String getPayType() {
        return payType;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getStatus() {
        return status;
    }

    public String getTransType() {
        return transType;
    }

    public long getVoucherAmt() {
        return voucherAmt;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGrabTime(long grabTime) {
        this.grabTime = grabTime;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOtherCustNo(String otherCustNo) {
        this.otherCustNo = otherCustNo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setVoucherAmt(long voucherAmt) {
        this.voucherAmt = voucherAmt;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }
}
