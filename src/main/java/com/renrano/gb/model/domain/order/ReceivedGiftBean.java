/*
 * A mutable holder for a received gift: its name, cover image, price and product identifiers, the
 * sender's customer number, nickname and head path, a message, and a receive time. Every accessor
 * only reads or replaces one field.
 */
package com.renrano.gb.model.domain.order;

public class ReceivedGiftBean  {

    private String coverImg;
    private String fromCustNo;
    private String fromHeadPath;
    private String fromNickname;
    private String name;
    /**
     * price is the only primitive field and reads 0 when unset; every other field is a String and
     * reads null.
     */
    private long price;
    private String productCode;
    private String productId;
    private String receiveMsg;

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    /**
     * receiveTime is kept as a String, unlike the long time fields of the other beans, so no
     * parsing or formatting happens here.
     */
    private String receiveTime;

    public String getCoverImg() {
        return coverImg;
    }

    public String getFromCustNo() {
        return fromCustNo;
    }

    public String getFromHeadPath() {
        return fromHeadPath;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public String getName() {
        return name;
    }

    public long getPrice() {
        return price;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getReceiveMsg() {
        return receiveMsg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setFromCustNo(String fromCustNo) {
        this.fromCustNo = fromCustNo;
    }

    public void setFromHeadPath(String fromHeadPath) {
        this.fromHeadPath = fromHeadPath;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReceiveMsg(String receiveMsg) {
        this.receiveMsg = receiveMsg;
    }

}
