/*
 * Holds one row pairing a customer number with another customer's number, head path and nickname,
 * a gift image, an int sendGold amount and an int verified value, reached only through plain
 * getters and setters with no checks or conversion.
 */
package com.renrano.gb.model.domain.member;

public class FansContributeBean {

    /**
     * Each field starts as null or 0 until its setter runs, so callers must handle null strings
     * and treat sendGold and verified as raw ints that nothing here bounds.
     */
    private String custNo;
    private String giftImg;
    private String headPath;
    private String nickname;
    private String otherCustNo;
    private int sendGold;
    private int verified;

    public String getCustNo() {
        return custNo;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOtherCustNo() {
        return otherCustNo;
    }

    public int getSendGold() {
        return sendGold;
    }

    public int getVerified() {
        return verified;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOtherCustNo(String otherCustNo) {
        this.otherCustNo = otherCustNo;
    }

    public void setSendGold(int sendGold) {
        this.sendGold = sendGold;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }
}
