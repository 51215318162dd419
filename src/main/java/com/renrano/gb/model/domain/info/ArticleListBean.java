/*
 * Describes one entry of an article list as Gson maps it from JSON: with no annotation, each
 * field's JSON key is its own name, so renaming a field silently stops it from being filled. It
 * shares most fields with ArticleDetailBean but carries summary in place of content and video
 * data, declares its ids and counters as long, and does not implement Parcelable, so it cannot be
 * put into a Bundle as one without conversion.
 */
package com.renrano.gb.model.domain.info;

import com.google.gson.annotations.SerializedName;

public class ArticleListBean {

    /**
     * Gson fills fields directly by reflection, bypassing the setters, so any logic added to a
     * setter would not run during parsing.
     */
    private String productId;
    private String productCode;
    /**
     * A key missing from the JSON leaves its numeric field at 0 and a boolean at false, since Gson
     * assigns only the keys it finds.
     */
    private long id;
    private long sort;
    private long cmtNum;
    private long viewNum;
    private long likes;
    private String pastTime;
    private String chanNo;
    private String sourceFrom;
    private String sourceHead;
    private String sourceDesc;
    /**
     * The JSON key for this field is its name as spelled here, so the incoming key must match that
     * spelling.
     */
    private long subscibers;

    // Accepts either "items" or "itemNum" from the server
    @SerializedName(value = "items",alternate = "itemNum")
    private long items;
    private String title;
    private String coverImg;
    private String coverImgMode;
    /**
     * Holds summary text; the full content field exists only on ArticleDetailBean.
     */
    private String summary;
    private boolean doLike;
    private boolean doCollect;
    private boolean top;

    public String getChanNo() {
        return chanNo;
    }

    public long getCmtNum() {
        return cmtNum;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImgMode() {
        return coverImgMode;
    }

    public long getId() {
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

    public long getSort() {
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

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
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

    public boolean isTop() {
        return top;
    }

    public void setChanNo(String chanNo) {
        this.chanNo = chanNo;
    }

    public void setCmtNum(long cmtNum) {
        this.cmtNum = cmtNum;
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

    public void setId(long id) {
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

    public void setSort(long sort) {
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

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setViewNum(long viewNum) {
        this.viewNum = viewNum;
    }

}
