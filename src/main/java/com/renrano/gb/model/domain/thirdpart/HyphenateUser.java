/*
 * Holds one chat-service user profile (id, user id, nickname, avatar URL, expiry value) that is
 * read from JSON. The static parse method fills the fields with a new Gson instance, which matches
 * JSON keys to the field names. Keys that are missing keep their defaults: null for the object
 * fields and 0 for expiredDate. The getters and setters only read and write these fields and do no
 * checks.
 */
package com.renrano.gb.model.domain.thirdpart;

import com.google.gson.Gson;

public class HyphenateUser {
    private Long id;
    private String userId;
    private String nickName;
    private String avatarUrl;
    private long expiredDate;


    public HyphenateUser() {
    }

    public HyphenateUser(Long id, String userId, String nickName, String avatarUrl, long expiredDate) {
        this.id = id;
        this.userId = userId;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.expiredDate = expiredDate;
    }

    public static HyphenateUser parse(String data){
        // A new Gson is built on each call. Input that is not valid JSON makes Gson throw instead
        // of returning null.
        return new Gson().fromJson(data,HyphenateUser.class);
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public long getExpiredDate() {
        return this.expiredDate;
    }

    public Long getId() {
        return this.id;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setExpiredDate(long expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
