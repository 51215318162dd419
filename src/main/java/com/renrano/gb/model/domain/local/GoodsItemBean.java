/*
 * Holds a count plus goodsId and stockId, all as strings.
 */
package com.renrano.gb.model.domain.local;

public class GoodsItemBean {
    /**
     * count is a String, not a number, so any arithmetic or range check falls to whoever parses
     * it.
     */
    private String count;
    private String goodsId;
    private String stockId;

    public String getCount() {
        return count;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getStockId() {
        return stockId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }
}
