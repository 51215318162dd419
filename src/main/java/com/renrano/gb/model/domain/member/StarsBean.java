/*
 * Mutable holder for one ranking entry: a customer number, display data (nickname, headPath,
 * gender, verified) and a set of numeric counters with two rank positions. Each field has only a
 * getter and setter. Nothing computes, validates or links the values, so every field holds
 * whatever the populating code last set. Fields that are never set keep Java defaults: null for
 * strings and zero for numbers.
 */
package com.renrano.gb.model.domain.member;

/**
 * Star top list
 */
public class StarsBean {

    private String custNo;
    /**
     * verified is an int rather than a boolean, so any integer the source supplies is kept as it
     * is.
     */
    private int verified;
    /**
     * The counters (starValue, likes, the two gold amounts, giftNum, mauNum, lauNum) are long, so
     * they can hold values beyond the int range; only the ranks and verified are int.
     */
    private long starValue;
    private String nickname;
    private long likes;
    private long receiveGold;
    private long mauNum;
    /**
     * starRank and richRank stay 0 if never set, so this object alone cannot tell a missing rank
     * from a rank of 0.
     */
    private int starRank;
    private String headPath;
    private long sendGold;
    private int richRank;
    private String gender;
    private long giftNum;
    private long lauNum;

    public String getCustNo() {
        return custNo;
    }

    public String getGender() {
        return gender;
    }

    public long getGiftNum() {
        return giftNum;
    }

    public String getHeadPath() {
        return headPath;
    }

    public long getLauNum() {
        return lauNum;
    }

    public long getLikes() {
        return likes;
    }

    public long getMauNum() {
        return mauNum;
    }

    public String getNickname() {
        return nickname;
    }

    public long getReceiveGold() {
        return receiveGold;
    }

    public int getRichRank() {
        return richRank;
    }

    public long getSendGold() {
        return sendGold;
    }

    public int getStarRank() {
        return starRank;
    }

    public long getStarValue() {
        return starValue;
    }

    public int getVerified() {
        return verified;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGiftNum(long giftNum) {
        this.giftNum = giftNum;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setLauNum(long lauNum) {
        this.lauNum = lauNum;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public void setMauNum(long mauNum) {
        this.mauNum = mauNum;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReceiveGold(long receiveGold) {
        this.receiveGold = receiveGold;
    }

    public void setRichRank(int richRank) {
        this.richRank = richRank;
    }

    public void setSendGold(long sendGold) {
        this.sendGold = sendGold;
    }

    public void setStarRank(int starRank) {
        this.starRank = starRank;
    }

    public void setStarValue(long starValue) {
        this.starValue = starValue;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }
}
