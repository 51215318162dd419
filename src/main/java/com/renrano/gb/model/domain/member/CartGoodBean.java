/*
 * Holds one cart entry with identifiers, display fields, a price, a count and a salebleQty,
 * through plain accessors with no logic; CartBeanLocal wraps an instance to add local flags. Its
 * stockId, skuDisplay, productId and price share names and types with StockSelectBean, and count
 * is a long like that class's qty, so those values copy across directly.
 */
package com.renrano.gb.model.domain.member;

public class CartGoodBean {
    private String coverImg;
    /**
     * count is long while salebleQty is an int; comparing them widens salebleQty to long, so count
     * 5 against salebleQty 3 compares as 5L > 3L.
     */
    private long count;
    /**
     * Identifiers use three types: id is long, goodsId is int and stockId is a String, so they
     * cannot be compared with each other without conversion.
     */
    private long id;
    private String name;
    /**
     * A long that reads 0 until setPrice runs.
     */
    private long price;
    private int goodsId;
    private String stockId;
    private String skuDisplay;
    private String productCode;
    private String productId;
    private int salebleQty;

    public long getCount() {
        return count;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public long getId() {
        return id;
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

    public int getSalebleQty() {
        return salebleQty;
    }

    public String getSkuDisplay() {
        return skuDisplay;
    }

    public String getStockId() {
        return stockId;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSalebleQty(int salebleQty) {
        this.salebleQty = salebleQty;
    }

    public void setSkuDisplay(String skuDisplay) {
        this.skuDisplay = skuDisplay;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }
}
