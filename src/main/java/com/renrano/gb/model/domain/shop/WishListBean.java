/*
 * Plain bean for one wish-list row: each field has one getter and one setter, and nothing is
 * checked or derived.
 */
package com.renrano.gb.model.domain.shop;

/**
 * One goods row of the user's wish list. Prices are in cents.
 */
public class WishListBean {
    /**
     * productId and productCode are separate string identifiers carried side by side.
     */
    private String productId;
    private String productCode;
    private String name;
    private String coverImg;
    /**
     * Cents in a long: 12900 means 129.00 in the currency's main unit.
     */
    private long price;
    /**
     * Also in cents, so comparing it with or subtracting it from price needs no conversion.
     */
    private long marketPrice;

    public String getProductId() {
        return productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public long getPrice() {
        return price;
    }

    public long getMarketPrice() {
        return marketPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setMarketPrice(long marketPrice) {
        this.marketPrice = marketPrice;
    }
}
