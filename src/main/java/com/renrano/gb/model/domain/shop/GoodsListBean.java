/*
 * Plain data holder for one entry in a list of goods, with a get/set pair per field and no checks
 * or derived values. Unlike GoodsDetailBean it is not Parcelable, and it tracks wishNum, while the
 * detail bean has likeNum and a doWish flag.
 */
package com.renrano.gb.model.domain.shop;

/**
 * With no constructor declared, Java supplies a no-arg one that leaves strings null and numbers 0
 * until setters run.
 */
public class GoodsListBean {
    private String coverImg;
    private int id;
    private String logoImg;
    private long marketPrice;
    private String name;
    private long preSellTime;
    private long price;
    private String productCode;
    private String productId;
    /**
     * Stored as long, so it does not share the int limit of id.
     */
    private long wishNum;

    public String getCoverImg() {
        return coverImg;
    }

    public int getId() {
        return id;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public long getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public long getPreSellTime() {
        return preSellTime;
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

    public long getWishNum() {
        return wishNum;
    }

    public void setCoverImg(String value) {
        this.coverImg = value;
    }

    public void setId(int value) {
        this.id = value;
    }

    public void setLogoImg(String value) {
        this.logoImg = value;
    }

    public void setMarketPrice(long value) {
        this.marketPrice = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setPreSellTime(long value) {
        this.preSellTime = value;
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

    public void setWishNum(long value) {
        this.wishNum = value;
    }
}
