/*
 * Holds one record of user, text, HTML and counter fields, and flattens itself into an Android
 * Parcel so it can be passed between components. The Parcel constructor and writeToParcel handle
 * the twenty fields in one fixed order and CREATOR routes incoming Parcels to that constructor;
 * the rest are plain accessors with no checks. Any field added to the class must be written and
 * read at the same position in both methods, or every later value is read from the wrong slot.
 */
package com.renrano.gb.model.domain.info;

import android.os.Parcel;
import android.os.Parcelable;

public class GbDairyBean implements Parcelable {

    private int id;
    private int uid;
    private String username;
    private String userHeadPicPath;
    private String userNickname;
    private String title;
    private String description;
    private int admires;
    private int replys;
    private int artReads;
    private int prises;
    /**
     * prises and priseNumbers are separate values; neither setter touches the other.
     */
    private int priseNumbers;
    private String content;
    private int dairyType;
    /**
     * publishTime is the only long; every other numeric field is int, and the reader must call
     * readLong exactly where the writer called writeLong.
     */
    private long publishTime;
    private String userLocation;
    private int cartId;
    private String picPath;
    /**
     * htmlcode and content are independent Strings; nothing in this class keeps them consistent.
     */
    private String htmlcode;
    /**
     * status and dairyType are raw ints with no range check in this class.
     */
    private int status;

    public GbDairyBean() {
    }

    /**
     * Reads the values back in write order; for example the 15th read is publishTime as a long,
     * matching the 15th write, and a null String written by writeString reads back as null.
     */
    protected GbDairyBean(Parcel in) {
        id = in.readInt();
        uid = in.readInt();
        username = in.readString();
        userHeadPicPath = in.readString();
        userNickname = in.readString();
        title = in.readString();
        description = in.readString();
        admires = in.readInt();
        replys = in.readInt();
        artReads = in.readInt();
        prises = in.readInt();
        priseNumbers = in.readInt();
        content = in.readString();
        dairyType = in.readInt();
        publishTime = in.readLong();
        userLocation = in.readString();
        cartId = in.readInt();
        picPath = in.readString();
        htmlcode = in.readString();
        status = in.readInt();
    }

    /**
     * Android looks up this static field by name to recreate instances; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<GbDairyBean> CREATOR = new Creator<GbDairyBean>() {
        @Override
        public GbDairyBean createFromParcel(Parcel in) {
            return new GbDairyBean(in);
        }

        @Override
        public GbDairyBean[] newArray(int size) {
            return new GbDairyBean[size];
        }
    };

    /**
     * 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getAdmires() {
        return admires;
    }

    public int getArtReads() {
        return artReads;
    }

    public int getCartId() {
        return cartId;
    }

    public String getContent() {
        return content;
    }

    public int getDairyType() {
        return dairyType;
    }

    public String getDescription() {
        return description;
    }

    public String getHtmlcode() {
        return htmlcode;
    }

    public int getId() {
        return id;
    }

    public String getPicPath() {
        return picPath;
    }

    public int getPriseNumbers() {
        return priseNumbers;
    }

    public int getPrises() {
        return prises;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getReplys() {
        return replys;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public String getUserHeadPicPath() {
        return userHeadPicPath;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUsername() {
        return username;
    }

    public void setAdmires(int admires) {
        this.admires = admires;
    }

    public void setArtReads(int artReads) {
        this.artReads = artReads;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDairyType(int dairyType) {
        this.dairyType = dairyType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHtmlcode(String htmlcode) {
        this.htmlcode = htmlcode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setPriseNumbers(int priseNumbers) {
        this.priseNumbers = priseNumbers;
    }

    public void setPrises(int prises) {
        this.prises = prises;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setReplys(int replys) {
        this.replys = replys;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserHeadPicPath(String userHeadPicPath) {
        this.userHeadPicPath = userHeadPicPath;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(uid);
        dest.writeString(username);
        dest.writeString(userHeadPicPath);
        dest.writeString(userNickname);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(admires);
        dest.writeInt(replys);
        dest.writeInt(artReads);
        dest.writeInt(prises);
        dest.writeInt(priseNumbers);
        dest.writeString(content);
        dest.writeInt(dairyType);
        dest.writeLong(publishTime);
        dest.writeString(userLocation);
        dest.writeInt(cartId);
        dest.writeString(picPath);
        dest.writeString(htmlcode);
        dest.writeInt(status);
    }
}
