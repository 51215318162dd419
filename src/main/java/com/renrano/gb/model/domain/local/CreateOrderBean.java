/*
 * Holds a productCode string, an int eventCode and an ArrayList of StockSelectBean entries, and
 * toString prints all three, rendering the list through each entry's own toString.
 */
package com.renrano.gb.model.domain.local;

import java.util.ArrayList;

public class CreateOrderBean {
    private String productCode;
    private int eventCode;
    private ArrayList<StockSelectBean> stockSelectList;

    public int getEventCode() {
        return eventCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public ArrayList<StockSelectBean> getStockSelectList() {
        return stockSelectList;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here and in toString.
     */
    public void setStockSelectList(ArrayList<StockSelectBean> stockSelectList) {
        this.stockSelectList = stockSelectList;
    }

    @Override
    public String toString() {
        // The productCode string is printed without quotes, and a null list prints as null.
        return "CreateOrderBean{" +
               "productCode=" + productCode +
               ", eventCode=" + eventCode +
               ", stockSelectList=" + stockSelectList +
               '}';
    }
}
