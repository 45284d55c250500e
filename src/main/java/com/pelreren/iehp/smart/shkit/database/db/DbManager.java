/*
 * Holds one process-wide connection to the offline database. getInstance creates the single
 * manager, getDaoSession opens the writable database and its session on first use, and
 * closeDatabase drops the session, closes the helper and clears all three references. All three
 * methods are synchronized, so creating and closing the session cannot interleave. After
 * closeDatabase, the next getDaoSession reopens the helper from the context it is given.
 */
package com.pelreren.iehp.smart.shkit.database.db;

import android.content.Context;

import com.pelreren.iehp.smart.shkit.database.dao.DaoMaster;
import com.pelreren.iehp.smart.shkit.database.dao.DaoSession;

/**
 * 本地数据库（局域网离线控制用的家庭数据），全局一个连接
 */
public class DbManager {

    private static final String DB_NAME = "shkit_offline.db";
    private static DbManager mDbManager;
    private DaoMaster.DevOpenHelper mDevOpenHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private DbManager(Context context) {
        mDevOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
    }

    /**
     * The context is used only on the first call; later calls return the existing manager whatever
     * context they pass.
     */
    public static synchronized DbManager getInstance(Context context) {
        if (mDbManager == null) {
            mDbManager = new DbManager(context);
        }
        return mDbManager;
    }

    public synchronized DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            if (mDevOpenHelper == null) {
                mDevOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            }
            mDaoMaster = new DaoMaster(mDevOpenHelper.getWritableDb());
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }

    public synchronized void closeDatabase() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
        if (mDevOpenHelper != null) {
            mDevOpenHelper.close();
            mDevOpenHelper = null;
        }
        mDaoMaster = null;
    }
}
