/*
 * Carries one article's full data, including its body text, and can cross Android component or
 * process boundaries by flattening itself into a Parcel. writeToParcel and the Parcel constructor
 * walk the fields in one fixed order, and CREATOR hands each incoming Parcel to that constructor,
 * so the two lists must stay in step: adding, removing or reordering a field in one without the
 * other shifts every later read onto the wrong value. Plain getters and setters sit between them
 * with no checks.
 */
package com.renrano.gb.model.domain.info;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleDetailBean implements Parcelable {

    private String productId;
    private String productCode;
    /**
     * id, sort and cmtNum are int here, whereas ArticleListBean declares them long, so moving
     * values from a list item into this bean needs an explicit narrowing cast.
     */
    private int id;
    private int sort;
    private int cmtNum;
    private long viewNum;
    private long likes;
    private String pastTime;
    private String chanNo;
    private String sourceFrom;
    private String sourceHead;
    private String sourceDesc;
    private long subscibers;
    private long items;
    private String title;
    private String coverImg;
    private String coverImgMode;
    /**
     * Full body text; ArticleListBean has no such field and carries summary instead.
     */
    private String content;
    /**
     * The four booleans travel through the Parcel as single bytes, since the code writes 1 or 0
     * and reads any non-zero byte back as true.
     */
    private boolean hasVideo;
    private String videoHref;
    private boolean doLike;
    private boolean doCollect;
    private boolean top;

    public ArticleDetailBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names; for example the 19th value read must be the hasVideo byte because it is the
     * 19th value written. A String written as null reads back as null.
     */
    protected ArticleDetailBean(Parcel in) {
        productId = in.readString();
        productCode = in.readString();
        id = in.readInt();
        sort = in.readInt();
        cmtNum = in.readInt();
        viewNum = in.readLong();
        likes = in.readLong();
        pastTime = in.readString();
        chanNo = in.readString();
        sourceFrom = in.readString();
        sourceHead = in.readString();
        sourceDesc = in.readString();
        subscibers = in.readLong();
        items = in.readLong();
        title = in.readString();
        coverImg = in.readString();
        coverImgMode = in.readString();
        content = in.readString();
        // Trace: hasVideo true is written as byte 1, and 1 != 0 restores true; a written 0
        // restores false.
        hasVideo = in.readByte() != 0;
        videoHref = in.readString();
        doLike = in.readByte() != 0;
        doCollect = in.readByte() != 0;
        top = in.readByte() != 0;
    }

    /**
     * Required by Android to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<ArticleDetailBean> CREATOR = new Creator<ArticleDetailBean>() {
        @Override
        public ArticleDetailBean createFromParcel(Parcel in) {
            return new ArticleDetailBean(in);
        }

        @Override
        public ArticleDetailBean[] newArray(int size) {
            return new ArticleDetailBean[size];
        }
    };

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getChanNo() {
        return chanNo;
    }

    public int getCmtNum() {
        return cmtNum;
    }

    public String getContent() {
        return content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImgMode() {
        return coverImgMode;
    }

    public int getId() {
        return id;
    }

    public long getItems() {
        return items;
    }

    public long getLikes() {
        return likes;
    }

    public String getPastTime() {
        return pastTime;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public int getSort() {
        return sort;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public String getSourceHead() {
        return sourceHead;
    }

    public long getSubscibers() {
        return subscibers;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoHref() {
        return videoHref;
    }

    public long getViewNum() {
        return viewNum;
    }

    public boolean isDoCollect() {
        return doCollect;
    }

    public boolean isDoLike() {
        return doLike;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public boolean isTop() {
        return top;
    }

    public void setChanNo(String chanNo) {
        this.chanNo = chanNo;
    }

    public void setCmtNum(int cmtNum) {
        this.cmtNum = cmtNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCoverImgMode(String coverImgMode) {
        this.coverImgMode = coverImgMode;
    }

    public void setDoCollect(boolean doCollect) {
        this.doCollect = doCollect;
    }

    public void setDoLike(boolean doLike) {
        this.doLike = doLike;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(long items) {
        this.items = items;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public void setPastTime(String pastTime) {
        this.pastTime = pastTime;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public void setSourceHead(String sourceHead) {
        this.sourceHead = sourceHead;
    }

    public void setSubscibers(long subscibers) {
        this.subscibers = subscibers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setVideoHref(String videoHref) {
        this.videoHref = videoHref;
    }

    public void setViewNum(long viewNum) {
        this.viewNum = viewNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productCode);
        dest.writeInt(id);
        dest.writeInt(sort);
        dest.writeInt(cmtNum);
        dest.writeLong(viewNum);
        dest.writeLong(likes);
        dest.writeString(pastTime);
        dest.writeString(chanNo);
        dest.writeString(sourceFrom);
        dest.writeString(sourceHead);
        dest.writeString(sourceDesc);
        dest.writeLong(subscibers);
        dest.writeLong(items);
        dest.writeString(title);
        dest.writeString(coverImg);
        dest.writeString(coverImgMode);
        dest.writeString(content);
        dest.writeByte((byte) (hasVideo ? 1 : 0));
        dest.writeString(videoHref);
        dest.writeByte((byte) (doLike ? 1 : 0));
        dest.writeByte((byte) (doCollect ? 1 : 0));
        dest.writeByte((byte) (top ? 1 : 0));
    }
}
