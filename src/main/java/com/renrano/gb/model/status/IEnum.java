package com.renrano.gb.model.status;

/**
 * A coded value with its English and Chinese names and a description, as the enums of this
 * package and ShareManager.ShareType carry them.
 */
public interface IEnum {
    String getCode();

    String getEnglishName();

    String getChineseName();

    String getDescription();
}
