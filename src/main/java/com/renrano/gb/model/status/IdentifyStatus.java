/*
 * Pairs each identification state string with a Chinese label; every value string equals its
 * constant's name, and lookups compare it by case-sensitive equals over values().
 */
package com.renrano.gb.model.status;

public enum IdentifyStatus {
    WAIT_ORDER("WAIT_ORDER", "待抢单"),
    ORDERED("ORDERED", "已抢单"),
    MY_WAIT("MY_WAIT", "我的未鉴定"),
    WAIT_IMAGE("WAIT_IMAGE", "待补图"),
    ADDED("ADDED", "已补图"),
    APPRAISED("APPRAISED", "已鉴定"),

    CANCEL("CANCEL", "已取消");



    String value;
    String description;

    IdentifyStatus(String value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Unlike valueOf, an unknown or null value returns null instead of throwing; for example
     * "ADDED" gives ADDED but "added" gives null.
     */
    public static IdentifyStatus getByValue(String value) {
        IdentifyStatus[] values = IdentifyStatus.values();
        for (IdentifyStatus item :
                values) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Falls back to an empty string when no constant matches.
     */
    public static String getDescriptionByValue(String value) {
        IdentifyStatus[] values = IdentifyStatus.values();
        for (IdentifyStatus item :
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
