/*
 * Plain holder for one record with order, product, voucher and customer fields and three long
 * timestamps. Every getter returns its field unchanged, and every setter overwrites it with no
 * check. The class does not implement Parcelable, so unlike the Parcelable beans here it cannot be
 * written to a Parcel as it stands.
 */
package com.renrano.gb.model.domain.order;

public class WatchIdentifyListBean {

    private String bizResult;
    private String custNo;
    /**
     * dealTime, gmtCreate and grabTime are kept as raw longs; no formatting or unit conversion is
     * done in this class.
     */
    private long dealTime;
    private long gmtCreate;
    private long grabTime;
    /**
     * orderAmt and voucherAmt are independent longs; nothing here derives one from the other or
     * computes a total.
     */
    private long orderAmt;
    private String orderNo;
    /**
     * otherCustNo is stored beside custNo as a separate string; nothing here links or compares the
     * two.
     */
    private String otherCustNo;
    private String payType;
    private String productCode;
    private String productId;
    private String productImg;
    private String productName;
    private String transType;
    private long voucherAmt;
    private String voucherNo;

    /**
     * Until a setter runs, reference fields stay null and primitive fields read 0, so a fresh
     * instance reports 0 for every time and amount.
     */
    public String getBizResult() {
        return bizResult;
    }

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

    public String getTransType() {
        return transType;
    }

    public long getVoucherAmt() {
        return voucherAmt;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setBizResult(String bizResult) {
        this.bizResult = bizResult;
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
