/*
 * Passes the database name and cursor factory straight to the generated DaoMaster.OpenHelper,
 * which creates the tables when the database is first created.
 */
package com.velvovan.mvpcounter.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velvovan.mvpcounter.mvp.model.entity.DaoMaster;

/**
 * 数据库帮助类：建表由DaoMaster完成，升级时保留数据（目前只有第一版）
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
