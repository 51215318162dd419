/*
 * Holds one channel's details together with a page of its articles, wrapped in the generic
 * PageBean with ArticleListBean elements. Accessors read and write the fields directly, with no
 * validation.
 */
package com.renrano.gb.model.domain.product;

import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ArticleListBean;

public class ChannelDetailBean {

    private PageBean<ArticleListBean> articlePage;
    private String chanNo;
    private String description;
    /**
     * The getter is isDoSubscribe rather than getDoSubscribe, following JavaBeans naming for
     * boolean properties.
     */
    private boolean doSubscribe;
    private String headPath;
    /**
     * itemNum and subscibers are ints and read 0 when never set.
     */
    private int itemNum;
    private String name;
    private int subscibers;

    /**
     * Returns the same PageBean reference that was stored, so changes a caller makes to it are
     * visible through this bean.
     */
    public PageBean<ArticleListBean> getArticlePage() {
        return articlePage;
    }

    public String getChanNo() {
        return chanNo;
    }

    public String getDescription() {
        return description;
    }

    public String getHeadPath() {
        return headPath;
    }

    public int getItemNum() {
        return itemNum;
    }

    public String getName() {
        return name;
    }

    public int getSubscibers() {
        return subscibers;
    }

    public boolean isDoSubscribe() {
        return doSubscribe;
    }

    public void setArticlePage(PageBean<ArticleListBean> articlePage) {
        this.articlePage = articlePage;
    }

    public void setChanNo(String chanNo) {
        this.chanNo = chanNo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoSubscribe(boolean doSubscribe) {
        this.doSubscribe = doSubscribe;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubscibers(int subscibers) {
        this.subscibers = subscibers;
    }
}
