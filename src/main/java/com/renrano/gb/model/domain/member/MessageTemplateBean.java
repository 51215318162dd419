/*
 * Describes one message template: an id and an int bizType, two long time values with separate
 * string forms, and text fields for template number, avatar, business name and content. It
 * implements Parcelable so it can be nested inside MessageListBean. writeToParcel and the Parcel
 * constructor walk the same ten fields in the same order, and CREATOR connects them for the
 * framework.
 */
package com.renrano.gb.model.domain.member;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageTemplateBean implements Parcelable {

    private int id;
    /**
     * Stored as a long here and as a separate string in gmtCreateStr; the two are set
     * independently and nothing keeps them in step, and the same holds for gmtModified.
     */
    private long gmtCreate;
    private long gmtModified;
    private String templateNo;
    private String avatar;
    private int bizType;
    private String bizName;
    private String msgContent;
    private String gmtCreateStr;
    private String gmtModifiedStr;

    /**
     * Gives a blank bean for setter-based filling; within this class the protected Parcel
     * constructor is reached only through CREATOR.
     */
    public MessageTemplateBean() {

    }

    public String getAvatar() {
        return avatar;
    }

    public String getBizName() {
        return bizName;
    }

    public int getBizType() {
        return bizType;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public String getGmtModifiedStr() {
        return gmtModifiedStr;
    }

    public int getId() {
        return id;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getTemplateNo() {
        return templateNo;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setGmtModifiedStr(String gmtModifiedStr) {
        this.gmtModifiedStr = gmtModifiedStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setTemplateNo(String templateNo) {
        this.templateNo = templateNo;
    }

    /**
     * The order is an int, two longs, three strings, the int bizType, then four strings. Any
     * change to the field list must be made the same way here and in writeToParcel, or every later
     * value is read from the wrong slot.
     */
    protected MessageTemplateBean(Parcel in) {
        id = in.readInt();
        gmtCreate = in.readLong();
        gmtModified = in.readLong();
        templateNo = in.readString();
        avatar = in.readString();
        bizType = in.readInt();
        bizName = in.readString();
        msgContent = in.readString();
        gmtCreateStr = in.readString();
        gmtModifiedStr = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(gmtCreate);
        dest.writeLong(gmtModified);
        dest.writeString(templateNo);
        dest.writeString(avatar);
        dest.writeInt(bizType);
        dest.writeString(bizName);
        dest.writeString(msgContent);
        dest.writeString(gmtCreateStr);
        dest.writeString(gmtModifiedStr);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MessageTemplateBean> CREATOR = new Parcelable.Creator<MessageTemplateBean>() {
        @Override
        public MessageTemplateBean createFromParcel(Parcel in) {
            return new MessageTemplateBean(in);
        }

        // Lets the framework size arrays of templates when it unpacks them as a typed array.
        @Override
        public MessageTemplateBean[] newArray(int size) {
            return new MessageTemplateBean[size];
        }
    };

}
