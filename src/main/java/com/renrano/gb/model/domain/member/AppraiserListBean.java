/*
 * Holds one row with a custNo, a description, a headPath, a nickname and two long counters,
 * popularity and times, through plain accessors with no logic.
 */
package com.renrano.gb.model.domain.member;

public class AppraiserListBean {

    private String custNo;
    private String description;
    /**
     * headPath is a plain string, like the field of the same name in ChannelVOs.
     */
    private String headPath;
    private String nickname;
    /**
     * Both counters are long and read 0 until set.
     */
    private long popularity;
    private long times;

    public String getCustNo() {
        return custNo;
    }

    public String getDescription() {
        return description;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getNickname() {
        return nickname;
    }

    public long getPopularity() {
        return popularity;
    }

    public long getTimes() {
        return times;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPopularity(long popularity) {
        this.popularity = popularity;
    }

    public void setTimes(long times) {
        this.times = times;
    }
}
