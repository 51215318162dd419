/*
 * Holds two lists for a search view: GoodsSearchListBean entries, each with a name, a searchCount
 * and record fields such as flags, ids and times, and GoodsTagListBean entries, each with names, a
 * location and counters. The outer bean only stores and returns the two list references, so
 * callers share those lists with it.
 */
package com.renrano.gb.model.domain.order;

import java.util.List;

public class SearchViewBean {
/**
 * Either list is null if never set; the setters accept null as is.
 */
private List<GoodsSearchListBean> goodsSearchList;
private List<GoodsTagListBean> goodsTagList;

    public List<GoodsSearchListBean> getGoodsSearchList() {
        return goodsSearchList;
    }

    public List<GoodsTagListBean> getGoodsTagList() {
        return goodsTagList;
    }

    public void setGoodsSearchList(List<GoodsSearchListBean> goodsSearchList) {
        this.goodsSearchList = goodsSearchList;
    }

    public void setGoodsTagList(List<GoodsTagListBean> goodsTagList) {
        this.goodsTagList = goodsTagList;
    }

    /**
     * creator and modifier are typed as Object, so their content is not checked; deleteFlag and
     * enable are strings, not booleans, with no allowed values enforced here.
     */
    public static class GoodsSearchListBean {
    private Object creator;
    private String custNo;
    private String deleteFlag;
    private String enable;
    /**
     * gmtCreate and gmtModified are longs that read 0 when unset; no ordering between them is
     * checked.
     */
    private long gmtCreate;
    private long gmtModified;
    /**
     * id is a primitive int, so an entry that never had an id set reads 0 rather than null.
     */
    private int id;
    private Object modifier;
    private String name;
    private int searchCount;

        public Object getCreator() {
            return creator;
        }

        public String getCustNo() {
            return custNo;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public String getEnable() {
            return enable;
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

        public Object getModifier() {
            return modifier;
        }

        public String getName() {
            return name;
        }

        public int getSearchCount() {
            return searchCount;
        }

        public void setCreator(Object creator) {
            this.creator = creator;
        }

        public void setCustNo(String custNo) {
            this.custNo = custNo;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setEnable(String enable) {
            this.enable = enable;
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

        public void setModifier(Object modifier) {
            this.modifier = modifier;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSearchCount(int searchCount) {
            this.searchCount = searchCount;
        }
    }

    /**
     * Each tag carries both a name and a displayName; this class keeps them separate and never
     * derives one from the other.
     */
    public static class GoodsTagListBean {
    /**
     * ctr, id and qty are ints that default to 0, and nothing here checks them for range or sign.
     */
    private int ctr;
    private String displayName;
    private int id;
    private String location;
    private String name;
    private int qty;

        public int getCtr() {
            return ctr;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getId() {
            return id;
        }

        public String getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public int getQty() {
            return qty;
        }

        public void setCtr(int ctr) {
            this.ctr = ctr;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }
    }
}
