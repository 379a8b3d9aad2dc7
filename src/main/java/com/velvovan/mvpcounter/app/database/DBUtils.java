/*
 * Generic helpers that fetch the session on every call, so they work for any entity class that has
 * a DAO in that session.
 */
package com.velvovan.mvpcounter.app.database;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库操作，都通过DaoManager的会话
 */
public class DBUtils {

    public static <T> QueryBuilder<T> getQueryBuilder(Class<T> entityClass) {
        return DaoManager.getInstance().getDaoSession().queryBuilder(entityClass);
    }

    public static <T> void deleteAll(Class<T> entityClass) {
        DaoManager.getInstance().getDaoSession().deleteAll(entityClass);
    }

    public static <T> void insertOrReplace(T entity) {
        // insertOrReplace overwrites a row with the same key instead of failing on the duplicate.
        DaoManager.getInstance().getDaoSession().insertOrReplace(entity);
    }
}
