/*
 * Holds one trace record, made of custNo, headPath, nickname, verified, text and location strings,
 * counters and two nested lists, and carries it through an Android Parcel. writeToParcel writes
 * the scalar fields in a fixed order and then the medium and tags lists as typed lists. The Parcel
 * constructor reads them back in the same order and uses each element type's CREATOR to rebuild
 * the lists. Because tags holds TagsBean objects, parceling a trace also parcels each tag's
 * moments, join entries and pictures.
 */
package com.renrano.gb.model.domain.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The field order in writeToParcel and in TraceBean(Parcel) must stay identical, because a change
 * on one side shifts every read after it.
 */
public class TraceBean implements Parcelable {

    private String custNo;
    private String headPath;
    private String nickname;
    private int verified;
    private String productId;
    private String type;
    private String content;
    private String pastTime;
    private String longitude;
    private String latitude;
    private String location;
    private int cmtNum;
    private int giftNum;
    private int likes;
    private boolean doLike;
    private String socialStatus;
    /**
     * Parceled with writeTypedList, which stores only the contents and no class names. The reader
     * must therefore know the element type, and it supplies MediumsBean.CREATOR for that.
     */
    private List<MediumsBean> medium;
    private List<TagsBean> tags;

    /**
     * Leaves all fields at Java defaults, including null lists, until setters run.
     */
    public TraceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCmtNum() {
        return cmtNum;
    }

    public String getContent() {
        return content;
    }

    public String getCustNo() {
        return custNo;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLikes() {
        return likes;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Returns the stored list reference, not a copy, as getTags also does.
     */
    public List<MediumsBean> getMedium() {
        return medium;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPastTime() {
        return pastTime;
    }

    public String getProductId() {
        return productId;
    }

    public String getSocialStatus() {
        return socialStatus;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public int getVerified() {
        return verified;
    }

    public boolean isDoLike() {
        return doLike;
    }

    public void setCmtNum(int cmtNum) {
        this.cmtNum = cmtNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setDoLike(boolean doLike) {
        this.doLike = doLike;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMedium(List<MediumsBean> medium) {
        this.medium = medium;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPastTime(String pastTime) {
        this.pastTime = pastTime;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSocialStatus(String socialStatus) {
        this.socialStatus = socialStatus;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    /**
     * verified is written as an int between nickname and productId, and doLike as one byte, 1 for
     * true. The two lists go last through writeTypedList, with each element written by its own
     * writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.custNo);
        dest.writeString(this.headPath);
        dest.writeString(this.nickname);
        dest.writeInt(this.verified);
        dest.writeString(this.productId);
        dest.writeString(this.type);
        dest.writeString(this.content);
        dest.writeString(this.pastTime);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.location);
        dest.writeInt(this.cmtNum);
        dest.writeInt(this.giftNum);
        dest.writeInt(this.likes);
        dest.writeByte(this.doLike ? (byte) 1 : (byte) 0);
        dest.writeString(this.socialStatus);
        dest.writeTypedList(this.medium);
        dest.writeTypedList(this.tags);
    }

    /**
     * Mirrors writeToParcel field for field. createTypedArrayList builds a new ArrayList and calls
     * the given CREATOR once for each element.
     */
    protected TraceBean(Parcel in) {
        this.custNo = in.readString();
        this.headPath = in.readString();
        this.nickname = in.readString();
        this.verified = in.readInt();
        this.productId = in.readString();
        this.type = in.readString();
        this.content = in.readString();
        this.pastTime = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.location = in.readString();
        this.cmtNum = in.readInt();
        this.giftNum = in.readInt();
        this.likes = in.readInt();
        this.doLike = in.readByte() != 0;
        this.socialStatus = in.readString();
        // The CREATOR passed here must match the type written by writeTypedList, since the parcel
        // holds no class name to check against.
        this.medium = in.createTypedArrayList(MediumsBean.CREATOR);
        this.tags = in.createTypedArrayList(TagsBean.CREATOR);
    }

    public static final Creator<TraceBean> CREATOR = new Creator<TraceBean>() {
        @Override
        public TraceBean createFromParcel(Parcel source) {
            return new TraceBean(source);
        }

        @Override
        public TraceBean[] newArray(int size) {
            return new TraceBean[size];
        }
    };
}
