/*
 * Plain mutable record of one transaction, holding identifiers, status and type codes, two money
 * amounts, several long timestamps and display data for two parties. The customer is given by
 * custNo, nickname and headPath; a counterpart is given by the other-prefixed fields. Each field
 * has only a getter and setter, and nothing validates, converts or relates the values.
 * Consistency, for example between orderAmt and payAmt, depends entirely on the code that fills
 * the object.
 */
package com.renrano.gb.model.domain.order;

public class AppraiserRewardBean {

    /**
     * id is an int while the amounts and times are long, so an id outside the int range cannot be
     * stored here.
     */
    private int id;
    private String custNo;
    private String productCode;
    private String transType;
    private String status;
    /**
     * dealTime, payTime, closeTime, gmtCreate and gmtModified are primitive longs that stay 0 when
     * absent, so 0 rather than null marks a missing time.
     */
    private long dealTime;
    private String payType;
    private long payTime;
    private long closeTime;
    /**
     * deleteFlag and enable are strings, not booleans; checks must compare against the exact text
     * the source sends.
     */
    private String deleteFlag;
    private String orderNo;
    /**
     * orderAmt and payAmt are independent longs; nothing here derives one from the other or checks
     * that they match.
     */
    private long orderAmt;
    private long payAmt;
    private String enable;
    /**
     * otherCustNo, otherNickname and otherHeadPath mirror custNo, nickname and headPath for the
     * second party of the same record.
     */
    private String otherCustNo;
    private String nickname;
    private String otherNickname;
    private String headPath;
    private String otherHeadPath;
    private long gmtCreate;
    private long gmtModified;
    /**
     * creator and modifier are typed Object, so callers must check or cast the runtime type before
     * use; they stay null if never set.
     */
    private Object creator;
    private Object modifier;

    public long getCloseTime() {
        return closeTime;
    }

    public Object getCreator() {
        return creator;
    }

    public String getCustNo() {
        return custNo;
    }

    public long getDealTime() {
        return dealTime;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getEnable() {
        return enable;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public String getHeadPath() {
        return headPath;
    }

    public int getId() {
        return id;
    }

    public Object getModifier() {
        return modifier;
    }

    public String getNickname() {
        return nickname;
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

    public String getOtherHeadPath() {
        return otherHeadPath;
    }

    public String getOtherNickname() {
        return otherNickname;
    }

    public long getPayAmt() {
        return payAmt;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getStatus() {
        return status;
    }

    public String getTransType() {
        return transType;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public void setCreator(Object creator) {
        this.creator = creator;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifier(Object modifier) {
        this.modifier = modifier;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public void setOtherHeadPath(String otherHeadPath) {
        this.otherHeadPath = otherHeadPath;
    }

    public void setOtherNickname(String otherNickname) {
        this.otherNickname = otherNickname;
    }

    public void setPayAmt(long payAmt) {
        this.payAmt = payAmt;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }
}
