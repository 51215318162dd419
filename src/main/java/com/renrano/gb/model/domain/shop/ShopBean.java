/*
 * Groups three lists for one shop screen: articles, goods topics and index tags. Each list holds
 * its own nested type, and those types have get/set pairs only. GoodsTopicsBean adds one more
 * level, since each topic holds its own list of GoodsViewsBean entries. Nothing here sorts,
 * filters or checks the lists, and each stays null until its setter runs.
 */
package com.renrano.gb.model.domain.shop;

import java.util.List;

public class ShopBean {

    /**
     * The three lists are independent, and a null in one says nothing about the others.
     */
    private List<ArticleViewsBean> articleViews;
    private List<GoodsTopicsBean> goodsTopics;
    private List<IndexTagsBean> indexTags;

    /**
     * Returns the stored list itself, so edits by a caller change this bean.
     */
    public List<ArticleViewsBean> getArticleViews() {
        return articleViews;
    }

    public List<GoodsTopicsBean> getGoodsTopics() {
        return goodsTopics;
    }

    public List<IndexTagsBean> getIndexTags() {
        return indexTags;
    }

    public void setArticleViews(List<ArticleViewsBean> value) {
        this.articleViews = value;
    }

    public void setGoodsTopics(List<GoodsTopicsBean> value) {
        this.goodsTopics = value;
    }

    public void setIndexTags(List<IndexTagsBean> value) {
        this.indexTags = value;
    }

    /**
     * One article entry: counts, cover data, product references and display flags, all held as
     * given.
     */
    public static class ArticleViewsBean {

        private int cmtNum;
        private String coverImg;
        /**
         * Kept as a String and never checked against any set of values here.
         */
        private String coverImgMode;
        private int id;
        /**
         * A String, not a time value, so this class does no time arithmetic.
         */
        private String pastTime;
        private String productCode;
        private String productId;
        /**
         * Only stored here; no code in this file orders the list by it.
         */
        private int sort;
        private String sourceFrom;
        private String summary;
        private String title;
        /**
         * A primitive boolean, so entries never set read as false.
         */
        private boolean top;
        private int viewNum;

        public int getCmtNum() {
            return cmtNum;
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

        public String getSourceFrom() {
            return sourceFrom;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public int getViewNum() {
            return viewNum;
        }

        public boolean isTop() {
            return top;
        }

        public void setCmtNum(int value) {
            this.cmtNum = value;
        }

        public void setCoverImg(String value) {
            this.coverImg = value;
        }

        public void setCoverImgMode(String value) {
            this.coverImgMode = value;
        }

        public void setId(int value) {
            this.id = value;
        }

        public void setPastTime(String value) {
            this.pastTime = value;
        }

        public void setProductCode(String value) {
            this.productCode = value;
        }

        public void setProductId(String value) {
            this.productId = value;
        }

        public void setSort(int value) {
            this.sort = value;
        }

        public void setSourceFrom(String value) {
            this.sourceFrom = value;
        }

        public void setSummary(String value) {
            this.summary = value;
        }

        public void setTitle(String value) {
            this.title = value;
        }

        public void setTop(boolean value) {
            this.top = value;
        }

        public void setViewNum(int value) {
            this.viewNum = value;
        }
    }

    /**
     * A topic that ties a name, cover image and tagId to its own list of goods.
     */
    public static class GoodsTopicsBean {

        private String coverImg;
        /**
         * A second level of nesting: reaching a single goods entry means walking getGoodsTopics,
         * then this list.
         */
        private List<GoodsViewsBean> goodsViews;
        private String name;
        /**
         * Stored as an int, with no link to IndexTagsBean enforced in this file.
         */
        private int tagId;

        public String getCoverImg() {
            return coverImg;
        }

        public List<GoodsViewsBean> getGoodsViews() {
            return goodsViews;
        }

        public String getName() {
            return name;
        }

        public int getTagId() {
            return tagId;
        }

        public void setCoverImg(String value) {
            this.coverImg = value;
        }

        public void setGoodsViews(List<GoodsViewsBean> value) {
            this.goodsViews = value;
        }

        public void setName(String value) {
            this.name = value;
        }

        public void setTagId(int value) {
            this.tagId = value;
        }

        /**
         * One goods entry inside a topic. It reuses names from the list and detail beans but has
         * its own types.
         */
        public static class GoodsViewsBean {

            private String coverImg;
            /**
             * Unlike id in GoodsListBean and GoodsDetailBean, this id is a String, so values
             * cannot be compared across those beans without conversion.
             */
            private String id;
            /**
             * An int here, while GoodsDetailBean keeps likeNum as a long.
             */
            private int likeNum;
            private String logoImg;
            private String name;
            /**
             * A long, the same type GoodsListBean and GoodsDetailBean use for price.
             */
            private long price;
            private String productCode;
            private String productId;

            public String getCoverImg() {
                return coverImg;
            }

            public String getId() {
                return id;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public String getLogoImg() {
                return logoImg;
            }

            public String getName() {
                return name;
            }

            public long getPrice() {
                return price;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getProductId() {
                return productId;
            }

            public void setCoverImg(String value) {
                this.coverImg = value;
            }

            public void setId(String value) {
                this.id = value;
            }

            public void setLikeNum(int value) {
                this.likeNum = value;
            }

            public void setLogoImg(String value) {
                this.logoImg = value;
            }

            public void setName(String value) {
                this.name = value;
            }

            public void setPrice(long value) {
                this.price = value;
            }

            public void setProductCode(String value) {
                this.productCode = value;
            }

            public void setProductId(String value) {
                this.productId = value;
            }
        }
    }

    /**
     * One index tag with names, an image, a location string and two long counters.
     */
    public static class IndexTagsBean {

        /**
         * Stored as given, with no range checks, like qty.
         */
        private long ctr;
        /**
         * Kept next to name as a separate String; neither falls back to the other here.
         */
        private String displayName;
        private int id;
        private String location;
        private String name;
        /**
         * A long, so any non-negative rule must be kept by the caller.
         */
        private long qty;
        private String tagImg;

        public long getCtr() {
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

        public long getQty() {
            return qty;
        }

        public String getTagImg() {
            return tagImg;
        }

        public void setCtr(long value) {
            this.ctr = value;
        }

        public void setDisplayName(String value) {
            this.displayName = value;
        }

        public void setId(int value) {
            this.id = value;
        }

        public void setLocation(String value) {
            this.location = value;
        }

        public void setName(String value) {
            this.name = value;
        }

        public void setQty(long value) {
            this.qty = value;
        }

        public void setTagImg(String value) {
            this.tagImg = value;
        }
    }
}
