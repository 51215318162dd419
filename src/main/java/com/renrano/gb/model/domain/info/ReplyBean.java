/*
 * Plain mutable holder for one reply: identity, author display fields, text, a like count and a
 * like flag, with no logic beyond getters and setters.
 */
package com.renrano.gb.model.domain.info;

public class ReplyBean {

    private long id;
    private String custNo;
    private String head;
    private String nickname;
    /**
     * verified is an int rather than a boolean; callers compare it to numbers and an unset value
     * is 0.
     */
    private int verified;
    /**
     * createTime is a String, not a numeric timestamp as in the other beans here, so sorting or
     * comparing replies by time needs parsing by the caller.
     */
    private String createTime;
    private String content;
    /**
     * likes and doLike are set separately; changing one does not adjust the other.
     */
    private long likes;
    private boolean doLike;
    private String replyQuote;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustNo() {
        return custNo;
    }

    public String getHead() {
        return head;
    }

    public long getId() {
        return id;
    }

    public long getLikes() {
        return likes;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReplyQuote() {
        return replyQuote;
    }

    public int getVerified() {
        return verified;
    }

    public boolean isDoLike() {
        return doLike;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setDoLike(boolean doLike) {
        this.doLike = doLike;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReplyQuote(String replyQuote) {
        this.replyQuote = replyQuote;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }
}
