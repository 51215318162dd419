/*
 * Lazily creates one shared AppConfig on the first getInstance call and returns that same object
 * on every later call.
 */
package com.garlerio.ezweb.config;

public class AppConfig {
    private static AppConfig instance;

    private String value;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }

        return instance;
    }

    public String getValue() {
        return value;
    }

}
