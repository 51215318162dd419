package com.renrano.gb.model.cache;

import com.renrano.gb.model.dao.DataBaseHelper;
import com.renrano.gb.model.net.HttpHelper;

/**
 * Access to the network APIs and the local database.
 */
public class DataManager {

    private final HttpHelper mHttpHelper;

    public DataManager(HttpHelper httpHelper) {
        mHttpHelper = httpHelper;
    }

    public HttpHelper getHttpHelper() {
        return mHttpHelper;
    }

    /**
     * The process-wide helper set up by DataBaseHelper.init.
     */
    public DataBaseHelper getDataBaseHelper() {
        return DataBaseHelper.instatnce();
    }
}
