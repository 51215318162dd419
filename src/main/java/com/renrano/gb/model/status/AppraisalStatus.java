/*
 * Maps each appraisal state string to its constant and a Chinese display label; the static lookups
 * scan values() in declaration order and compare with case-sensitive equals.
 */
package com.renrano.gb.model.status;

public enum AppraisalStatus {
    APPRAISAL_WAITORDER("APPRAISAL_WAITORDER", "待抢单"),
    APPRAISAL_CANCEL("APPRAISAL_CANCEL", "取消鉴定"),
    APPRAISAL_TRUE("APPRAISAL_TRUE", "鉴定为真"),
    APPRAISAL_FALSE("APPRAISAL_FALSE", "鉴定为假"),
    APPRAISAL_NONE("APPRAISAL_NONE", "无法鉴定"),
    APPRAISAL_WAITAPPEND("APPRAISAL_WAITAPPEND", "待补图"),
    APPRAISAL_APPENDED("APPRAISAL_APPENDED", "已补图"),
    APPRAISAL_ORDERED("APPRAISAL_ORDERED", "已抢单"),
    OFFLINE("OFFLINE", "下线状态"),
    DRAFT("DRAFT", "草稿状态"),
    PUBLISH("PUBLISH", "发布状态");



    String value;
    String description;

    AppraisalStatus(String value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns null rather than throwing when nothing matches, including for null or differently
     * cased input: getByValue("appraisal_true") gives null, while "APPRAISAL_TRUE" gives
     * APPRAISAL_TRUE.
     */
    public static AppraisalStatus getByValue(String value) {
        AppraisalStatus[] values = AppraisalStatus.values();
        for (AppraisalStatus item :
                values) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same scan as getByValue, but an unknown value yields an empty string, so the result can be
     * shown directly without a null check.
     */
    public static String getDescriptionByValue(String value) {
        AppraisalStatus[] values = AppraisalStatus.values();
        for (AppraisalStatus item :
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
