/*
 * Holds one winner entry as five strings: custNo, headPath, joinNo, joinTimeStr and nickname.
 * Fields stay null until set, and the accessors pass them through unchanged.
 */
package com.renrano.gb.model.domain.product;

public class LotsWinnerBean {
    private String custNo;
    private String headPath;
    private String joinNo;
    /**
     * The join time is kept only as the string joinTimeStr, so this class does no date parsing or
     * time-zone handling.
     */
    private String joinTimeStr;
    private String nickname;

    public String getCustNo() {
        return custNo;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getJoinNo() {
        return joinNo;
    }

    public String getJoinTimeStr() {
        return joinTimeStr;
    }

    public String getNickname() {
        return nickname;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setJoinNo(String joinNo) {
        this.joinNo = joinNo;
    }

    public void setJoinTimeStr(String joinTimeStr) {
        this.joinTimeStr = joinTimeStr;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
