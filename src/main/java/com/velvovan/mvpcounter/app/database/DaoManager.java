/*
 * Hands out one shared greenDAO session for the app's database file, opening the database lazily
 * through a helper built from the application context. Callers get the singleton from getInstance
 * and then call getDaoSession. On first use it builds the DaoMaster, and on later calls it clears
 * the cached session before returning it. The helper, master and session are static.
 * closeConnection drops the helper and master and then the session, so the next getDaoSession
 * opens the database again.
 */
package com.velvovan.mvpcounter.app.database;

import com.velvovan.mvpcounter.app.AppLifecyclesImpl;
import com.velvovan.mvpcounter.mvp.model.entity.DaoMaster;
import com.velvovan.mvpcounter.mvp.model.entity.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {
    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed instance
     * created by another thread.
     */
    private static volatile DaoManager manager;

    private static DaoMaster.OpenHelper helper;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static final String DB_NAME = "MvpCounter.db";

    private DaoManager() {

    }

    /**
     * 获取实例 双重检查锁 单例
     *
     * @return 数据库管理类
     */
    public static DaoManager getInstance() {
        if (manager == null) {
            synchronized (DaoManager.class) {
                if (manager == null) {
                    manager = new DaoManager();
                }
            }
        }
        return manager;
    }


    /**
     * 获取 DaoSession
     *
     * @return 会话
     */
    DaoSession getDaoSession() {
        // An existing session is cleared, so entities it had cached are dropped each time it is
        // handed out, but the same session object is returned.
        if (null != daoSession) {
            daoSession.clear();
        }
        if (null == daoSession) {
            synchronized (DaoManager.class) {
                if (daoMaster == null) {
                    daoMaster = getDaoMaster();
                }
                daoSession = daoMaster.newSession();
            }
        }

        return daoSession;
    }

    /**
     * 获取dao Master 数据库和greendao连接.
     *
     * @return DaoMaster daoMaster
     */
    private DaoMaster getDaoMaster() {
        if (null == daoMaster) {
            // AppLifecyclesImpl.sApplication must be set before the first database access, because
            // the helper is built from it.
            helper = new MySQLiteOpenHelper(AppLifecyclesImpl.sApplication, DB_NAME, null);
            //get database
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * 开启debug模式 （Query and LazyList会打印出spl和value）
     */
    public void setDebug() {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    /**
     * 关闭数据库
     */
    public void closeConnection() {
        closeHelper();
        closeDaoSession();
    }

    public void closeHelper() {
        if (null != helper) {
            helper.close();
            helper = null;
            // Nulling daoMaster lets getDaoMaster build a new one, while the session survives
            // until closeDaoSession.
            daoMaster = null;
        }
    }

    public void closeDaoSession() {
        if (null != daoSession) {
            daoSession.clear();
            daoSession = null;
        }
    }
}
