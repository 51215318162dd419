/*
 * Opens the app's SQLite database through greenDAO and keeps one UserBeanDao over it as a
 * process-wide singleton; the USER_BEAN table is created only when the database file is first
 * made.
 */
package com.renrano.gb.model.dao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The app's greenDAO database. init runs once in Application.onCreate; instatnce() returns the
 * helper it made.
 */
public class DataBaseHelper {

    private static final String DB_NAME = "gb.db";
    private static final int DB_VERSION = 1;

    private static DataBaseHelper sInstance;

    private final UserBeanDao mUserBeanDao;

    private DataBaseHelper(Context context) {
        // getWritableDb opens or creates the file here, so init does disk work on the calling
        // thread.
        Database db = new OpenHelper(context).getWritableDb();
        // No identity scope: every query builds fresh entities.
        mUserBeanDao = new UserBeanDao(new DaoConfig(db, UserBeanDao.class));
    }

    public static void init(Context context) {
        sInstance = new DataBaseHelper(context);
    }

    /**
     * Returns null until init has run, so DataBaseHelper.instatnce().getUserBeanDao() called
     * before it throws NullPointerException.
     */
    public static DataBaseHelper instatnce() {
        return sInstance;
    }

    public UserBeanDao getUserBeanDao() {
        return mUserBeanDao;
    }

    private static class OpenHelper extends DatabaseOpenHelper {

        OpenHelper(Context context) {
            super(context, DB_NAME, DB_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // IF NOT EXISTS is not needed because greenDAO's open helper calls onCreate only for a
            // new database.
            UserBeanDao.createTable(db, false);
        }
    }
}
