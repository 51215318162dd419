/*
 * Holds one entry of a follow list: a customer number, then the other person's number, gender,
 * head path, nickname, signs and type, an int verified value and a socialStatus string. Unlike its
 * Parcelable neighbours, it has only plain getters and setters and no parcel support.
 */
package com.renrano.gb.model.domain.member;

/**
 * 社交主页——关注
 */
public class SocialFocusBean {

    private String custNo;
    private String otherCustNo;
    private String otherGender;
    private String otherHeadPath;
    private String otherNickname;
    private String otherSigns;
    /**
     * otherType, otherGender and socialStatus are free strings; any value is accepted and none is
     * checked here.
     */
    private String otherType;
    /**
     * Unlike the String fields, this defaults to 0 when never set, so an unset value cannot be
     * told apart from an explicit zero.
     */
    private int otherVerified;
    private String socialStatus;

    public String getCustNo() {
        return custNo;
    }

    public String getOtherCustNo() {
        return otherCustNo;
    }

    public String getOtherGender() {
        return otherGender;
    }

    public String getOtherHeadPath() {
        return otherHeadPath;
    }

    public String getOtherNickname() {
        return otherNickname;
    }

    public String getOtherSigns() {
        return otherSigns;
    }

    public String getOtherType() {
        return otherType;
    }

    public int getOtherVerified() {
        return otherVerified;
    }

    public String getSocialStatus() {
        return socialStatus;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setOtherCustNo(String otherCustNo) {
        this.otherCustNo = otherCustNo;
    }

    public void setOtherGender(String otherGender) {
        this.otherGender = otherGender;
    }

    public void setOtherHeadPath(String otherHeadPath) {
        this.otherHeadPath = otherHeadPath;
    }

    public void setOtherNickname(String otherNickname) {
        this.otherNickname = otherNickname;
    }

    public void setOtherSigns(String otherSigns) {
        this.otherSigns = otherSigns;
    }

    public void setOtherType(String otherType) {
        this.otherType = otherType;
    }

    public void setOtherVerified(int otherVerified) {
        this.otherVerified = otherVerified;
    }

    public void setSocialStatus(String socialStatus) {
        this.socialStatus = socialStatus;
    }
}
