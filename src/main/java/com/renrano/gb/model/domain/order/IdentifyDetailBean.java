/*
 * A mutable holder for one identification record: fields about the submitter, fields about the
 * appraiser and their counters, descriptive text, a status string, and three nested lists built
 * from the two inner classes. It has no logic; every getter returns its field and every setter
 * overwrites it, so the bean holds whatever was last set. Reference fields start as null and the
 * long fields as 0, and a reader cannot tell an unset long from a real zero.
 */
package com.renrano.gb.model.domain.order;

import java.util.List;

public class IdentifyDetailBean {
    /**
     * Shares the ImgViewListBean element type with imgViewList, so the two lists are told apart
     * only by which field holds them, not by their elements. The setter stores the caller's list
     * itself, so later changes to that list show through the getter.
     */
    private List<ImgViewListBean> appendImgViewList;
    private String appraiserCustNo;
    private String appraiserHead;
    private String appraiserNickname;
    /**
     * The appraiser counters and gmtCreate are primitive longs: an unset value reads as 0, never
     * null, and no unit or range check is applied.
     */
    private long appraiserPopValues;
    private long appraiserTimes;
    private String custNo;
    private String description;
    private long gmtCreate;
    private List<ImgViewListBean> imgViewList;
    private List<LogViewListBean> logViewList;
    private String nickname;
    private String productCode;
    private String productId;
    /**
     * Status is a free string; no set of allowed values is checked here.
     */
    private String status;
    private String summary;
    private String title;

    public List<ImgViewListBean> getAppendImgViewList() {
        return appendImgViewList;
    }

    public String getAppraiserCustNo() {
        return appraiserCustNo;
    }

    public String getAppraiserHead() {
        return appraiserHead;
    }

    public String getAppraiserNickname() {
        return appraiserNickname;
    }

    public long getAppraiserPopValues() {
        return appraiserPopValues;
    }

    public long getAppraiserTimes() {
        return appraiserTimes;
    }

    public String getCustNo() {
        return custNo;
    }

    public String getDescription() {
        return description;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public List<ImgViewListBean> getImgViewList() {
        return imgViewList;
    }

    public List<LogViewListBean> getLogViewList() {
        return logViewList;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Passing null clears the list rather than emptying it, so code calling getAppendImgViewList
     * must handle null.
     */
    public void setAppendImgViewList(List<ImgViewListBean> appendImgViewList) {
        this.appendImgViewList = appendImgViewList;
    }

    public void setAppraiserCustNo(String appraiserCustNo) {
        this.appraiserCustNo = appraiserCustNo;
    }

    public void setAppraiserHead(String appraiserHead) {
        this.appraiserHead = appraiserHead;
    }

    public void setAppraiserNickname(String appraiserNickname) {
        this.appraiserNickname = appraiserNickname;
    }

    public void setAppraiserPopValues(long appraiserPopValues) {
        this.appraiserPopValues = appraiserPopValues;
    }

    public void setAppraiserTimes(long appraiserTimes) {
        this.appraiserTimes = appraiserTimes;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setImgViewList(List<ImgViewListBean> imgViewList) {
        this.imgViewList = imgViewList;
    }

    public void setLogViewList(List<LogViewListBean> logViewList) {
        this.logViewList = logViewList;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One image entry: a path string plus a bizType string that tags it; both are null if never
     * set.
     */
    public static class ImgViewListBean {
        private String bizType;
        private String path;

        public String getBizType() {
            return bizType;
        }

        public String getPath() {
            return path;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * One log entry pairing a description and a result string with a long gmtCreate; entries keep
     * whatever order the caller stored them in.
     */
    public static class LogViewListBean {
        private String description;
        private long gmtCreate;
        private String result;

        public String getDescription() {
            return description;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public String getResult() {
            return result;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
