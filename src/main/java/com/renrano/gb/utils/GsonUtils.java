/*
 * Parses JSON into the given class with a fresh Gson, returning null instead of throwing when
 * parsing fails.
 */
package com.renrano.gb.utils;

import com.google.gson.Gson;

public class GsonUtils {

    public static <T> T fromJson(String jsonString, Class<T> clazz){
        T t = null;
        Gson gson = new Gson();
        try {
            t = gson.fromJson(jsonString, clazz);
        }catch (Exception e){

        }
        return t;
    }

}
