/*
 * Defines order state strings, including an ALL entry, each paired with a Chinese display label;
 * both static lookups walk values() and compare the value string exactly.
 */
package com.renrano.gb.model.status;

public enum OrderStatus {
    ALL("ALL", "全部"),
    WAIT_PAY("WAIT_PAY", "待付款"),
    WAIT_DELIVER("WAIT_DELIVER", "待发货"),
    DELIVERED("DELIVERED", "待收货"),
    DONE("DONE", "已完成"),
    RETURN("RETURN", "退货中"),
    REFUND("REFUND", "退款中"),
    CLOSED("CLOSED", "已关闭");



    String value;
    String description;

    OrderStatus(String value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * A miss, such as "closed" or null, returns null; "CLOSED" returns CLOSED.
     */
    public static OrderStatus getByValue(String value) {
        OrderStatus[] values = OrderStatus.values();
        for (OrderStatus item :
                values) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the label, e.g. "待付款" for "WAIT_PAY", or an empty string when nothing matches.
     */
    public static String getDescriptionByValue(String value) {
        OrderStatus[] values = OrderStatus.values();
        for (OrderStatus item :
                values) {
            if (item.value.equals(value)) {
                return item.description;
            }
        }
        return "";
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }


}
