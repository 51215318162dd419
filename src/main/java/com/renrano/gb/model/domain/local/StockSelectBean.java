package com.renrano.gb.model.domain.local;

/**
 * qty, price and cartId are longs that default to 0. stockId and productId stay null until set.
 */
public class StockSelectBean {

    private String stockId;
    private String skuDisplay;
    private String productId;
    private long qty;
    private long cartId;

    private long price;

    public long getCartId() {
        return cartId;
    }

    public long getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public long getQty() {
        return qty;
    }

    public String getSkuDisplay() {
        return skuDisplay;
    }

    public String getStockId() {
        return stockId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQty(long qty) {
        this.qty = qty;
    }

    public void setSkuDisplay(String skuDisplay) {
        this.skuDisplay = skuDisplay;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    /**
     * Text fields are wrapped in single quotes and numbers are not, so a null string prints as
     * 'null'. Only stockId, skuDisplay, productId, qty and price appear.
     */
    @Override
    public String toString() {
        return "StockSelectBean{" +
                "stockId='" + stockId + '\'' +
                ", skuDisplay='" + skuDisplay + '\'' +
                ", productId='" + productId + '\'' +
                ", qty=" + qty +
                ", price=" + price +
                '}';
    }
}
