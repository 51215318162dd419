/*
 * Maps follow-relationship codes to constants with English and Chinese names; every description is
 * empty, and getByCode matches codes ignoring case, unlike ProductCode.
 */
package com.renrano.gb.model.status;

public enum SocialStatus implements IEnum {
    NOT_FOLLOWED("NOT_FOLLOWED","not followed", "未关注",""),
    FOLLOWED("FOLLOWED","followed", "已关注",""),
    EACH_FOLLOWED("EACH_FOLLOWED","follow each other", "互相关注","");
    /**
     * Each code equals its constant's name, and it is the field getByCode compares against.
     */
    private String code;
    private String englishName;
    private String chineseName;
    private String description;



    SocialStatus(String code, String englishName , String chineseName, String description) {
        this.code = code;
        this.englishName =  englishName;
        this.chineseName = chineseName;
        this.description = description;
    }

    /**
     * equalsIgnoreCase lets "followed" or "Followed" resolve to FOLLOWED; a null or unknown code
     * returns null, since equalsIgnoreCase(null) is false.
     */
    public static SocialStatus getByCode(String code){
        SocialStatus[] values = SocialStatus.values();
        for (SocialStatus item :
                values) {
            if (item.getCode().equalsIgnoreCase(code)){
                return item;
            }
        }
        return null;
    }

    @Override
    public String getChineseName() {
        return chineseName;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getEnglishName() {
        return englishName;
    }
}
