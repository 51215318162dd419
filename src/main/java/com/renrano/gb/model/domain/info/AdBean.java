/*
 * Holds the fields of one ad record as a mutable bean with a getter and setter per field and no
 * other logic, so any checks or conversions happen in the code that reads it. Start and end times
 * are each kept twice, as a long and as a separate string, and the class never derives one from
 * the other.
 */
package com.renrano.gb.model.domain.info;

public class AdBean {

    private int adType;
    private String adUrl;
    /**
     * Kept as an int rather than a boolean, so callers compare it to a number; an unset value
     * reads as 0.
     */
    private int canLink;
    private String creator;
    /**
     * These two flags are Strings, so tests against them need equals and must allow for null,
     * which is what they hold until set.
     */
    private String deleteFlag;
    private String enable;
    /**
     * Independent of endDateStr: setting either leaves the other unchanged, so code that updates
     * one must update both to keep them matching; the same holds for startDate and startDateStr.
     */
    private long endDate;
    private String endDateStr;
    /**
     * Both timestamps default to 0 when never set, which callers cannot tell apart from a real
     * zero.
     */
    private long gmtCreate;
    private long gmtModified;
    private int id;
    private String modifier;
    private String name;
    private String pictureUrl;
    /**
     * Plain int with no range check; any ordering by it is left to the caller.
     */
    private int sort;
    private long startDate;
    private String startDateStr;

    public int getAdType() {
        return adType;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public int getCanLink() {
        return canLink;
    }

    public String getCreator() {
        return creator;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getEnable() {
        return enable;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public int getId() {
        return id;
    }

    public String getModifier() {
        return modifier;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getSort() {
        return sort;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setCanLink(int canLink) {
        this.canLink = canLink;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }
}
