/*
 * Carries one chat message between two customers: an id, the sender's avatar and nickname, both
 * customer numbers and int ids, product and article references, a content string for each side, an
 * int message type and a ready-made creation time. It implements Parcelable, and the Parcel
 * constructor reads the fourteen fields in the same order writeToParcel writes them.
 */
package com.renrano.gb.model.domain.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 聊天的具体信息
 */
public class SocialMsgBean implements Parcelable {
    /**
     * Each bean starts with every field null or 0 and is filled either through setters or from a
     * Parcel.
     */
    private int id;
    private String avatar;
    private String fromNickname;
    /**
     * Each side is identified twice, by a string customer number and by an int id; the pairs are
     * set independently and nothing here keeps them consistent.
     */
    private String fromCustNo;
    private String toCustNo;
    private int fromId;
    private int toId;
    /**
     * productId, productCode and articleId are strings, so they keep whatever form they arrive in,
     * including null.
     */
    private String productId;
    private String productCode;
    private String articleId;
    /**
     * The sender and receiver each have a content field; either may be null, and both are
     * parcelled.
     */
    private String fromContent;
    private String toContent;
    /**
     * A raw int; this class names none of its values and accepts any int.
     */
    private int msgType;
    private String gmtCreateStr;

    public SocialMsgBean() {

    }

    /**
     * The field order is an int, four strings, two ints, five strings, an int and a string.
     * Because fromId and toId are both ints and a Parcel stores no names, swapping them in only
     * one of the two methods would silently exchange the sender and receiver ids after a round
     * trip.
     */
    protected SocialMsgBean(Parcel in) {
        id = in.readInt();
        avatar = in.readString();
        fromNickname = in.readString();
        fromCustNo = in.readString();
        toCustNo = in.readString();
        fromId = in.readInt();
        toId = in.readInt();
        productId = in.readString();
        productCode = in.readString();
        articleId = in.readString();
        fromContent = in.readString();
        toContent = in.readString();
        msgType = in.readInt();
        gmtCreateStr = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(avatar);
        dest.writeString(fromNickname);
        dest.writeString(fromCustNo);
        dest.writeString(toCustNo);
        dest.writeInt(fromId);
        dest.writeInt(toId);
        dest.writeString(productId);
        dest.writeString(productCode);
        dest.writeString(articleId);
        dest.writeString(fromContent);
        dest.writeString(toContent);
        dest.writeInt(msgType);
        dest.writeString(gmtCreateStr);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SocialMsgBean> CREATOR = new Parcelable.Creator<SocialMsgBean>() {
        @Override
        public SocialMsgBean createFromParcel(Parcel in) {
            return new SocialMsgBean(in);
        }

        // Lets the framework build arrays of this type when it unpacks them.
        @Override
        public SocialMsgBean[] newArray(int size) {
            return new SocialMsgBean[size];
        }
    };

    public String getArticleId() {
        return articleId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFromContent() {
        return fromContent;
    }

    public String getFromCustNo() {
        return fromCustNo;
    }

    public int getFromId() {
        return fromId;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public int getId() {
        return id;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getToContent() {
        return toContent;
    }

    public String getToCustNo() {
        return toCustNo;
    }

    public int getToId() {
        return toId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFromContent(String fromContent) {
        this.fromContent = fromContent;
    }

    public void setFromCustNo(String fromCustNo) {
        this.fromCustNo = fromCustNo;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setToContent(String toContent) {
        this.toContent = toContent;
    }

    public void setToCustNo(String toCustNo) {
        this.toCustNo = toCustNo;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }
}
