/*
 * Carries one invite-history entry: the owner's customer number, the other customer's number, head
 * path and nickname, a type string and a creation time, all through plain accessors.
 */
package com.renrano.gb.model.domain.member;

public class InviteHistoryBean {

    private String custNo;
    /**
     * The creation time is kept as ready-made text rather than a timestamp, so it must be parsed
     * before it can be compared or sorted as a time.
     */
    private String gmtCreateStr;
    private String otherCustNo;
    private String otherHeadPath;
    private String otherNickname;
    private String type;

    public String getCustNo() {
        return custNo;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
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

    public String getType() {
        return type;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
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

    public void setType(String type) {
        this.type = type;
    }
}
