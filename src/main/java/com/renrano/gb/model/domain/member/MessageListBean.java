/*
 * Models one message-list entry that can pass between Android components as a Parcelable. Its
 * fields are filled through setters after the no-argument constructor, or restored when CREATOR
 * calls the Parcel constructor, which reads them in the same order writeToParcel writes them. The
 * MessageTemplateBean is parcelled as a whole object inside this one.
 */
package com.renrano.gb.model.domain.member;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageListBean implements Parcelable {

    private int id;
    private String gmtCreateStr;
    private String fromNickname;
    private String fromCustNo;
    private String toCustNo;
    private String orderNo;
    private int status;
    private String msgContent;
    /**
     * Written and read as a nested Parcelable, so it must itself stay Parcelable; a null template
     * is written as null and is read back as null.
     */
    private MessageTemplateBean messageTemplate;

    /**
     * Lets code build an empty bean and fill it through setters, apart from the Parcel route.
     */
    public MessageListBean() {

    }

    public String getFromCustNo() {
        return fromCustNo;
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

    public MessageTemplateBean getMessageTemplate() {
        return messageTemplate;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getToCustNo() {
        return toCustNo;
    }

    public void setFromCustNo(String fromCustNo) {
        this.fromCustNo = fromCustNo;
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

    public void setMessageTemplate(MessageTemplateBean messageTemplate) {
        this.messageTemplate = messageTemplate;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToCustNo(String toCustNo) {
        this.toCustNo = toCustNo;
    }

    /**
     * Reads an int, five strings, an int, a string and then the template. A Parcel carries no
     * field names, so each read must line up with its write in writeToParcel; a skipped or swapped
     * read shifts every value after it.
     */
    protected MessageListBean(Parcel in) {
        id = in.readInt();
        gmtCreateStr = in.readString();
        fromNickname = in.readString();
        fromCustNo = in.readString();
        toCustNo = in.readString();
        orderNo = in.readString();
        status = in.readInt();
        msgContent = in.readString();
        // Passing MessageTemplateBean's class loader lets the framework find that class's CREATOR
        // while unpacking.
        messageTemplate = in.readParcelable(MessageTemplateBean.class.getClassLoader());
    }

    /**
     * Zero tells the framework that this object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(gmtCreateStr);
        dest.writeString(fromNickname);
        dest.writeString(fromCustNo);
        dest.writeString(toCustNo);
        dest.writeString(orderNo);
        dest.writeInt(status);
        dest.writeString(msgContent);
        dest.writeParcelable(messageTemplate, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MessageListBean> CREATOR = new Parcelable.Creator<MessageListBean>() {
        @Override
        public MessageListBean createFromParcel(Parcel in) {
            return new MessageListBean(in);
        }

        @Override
        public MessageListBean[] newArray(int size) {
            return new MessageListBean[size];
        }
    };
}
