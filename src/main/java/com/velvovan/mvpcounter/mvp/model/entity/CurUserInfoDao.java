/*
 * greenDAO access object that maps CurUserInfo to the CUR_USER_INFO table, with userId as the
 * autoincrement _id key and four text columns. Writes go through bindValues, which binds each
 * non-null field to its 1-based statement slot. Reads go through readEntity, which takes the
 * columns from a cursor offset in the same order. After an insert, updateKeyAfterInsert copies the
 * new row id into the entity so later updates and deletes find the row. CurUserInfo fields outside
 * these five columns are never written or read here.
 */
package com.velvovan.mvpcounter.mvp.model.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUR_USER_INFO".
*/
public class CurUserInfoDao extends AbstractDao<CurUserInfo, Long> {

    public static final String TABLENAME = "CUR_USER_INFO";

    /**
     * Properties of entity CurUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal equals the column position readEntity uses and is one less than
         * the bind index in bindValues; changing one means changing all three.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property HeadUrl = new Property(2, String.class, "headUrl", false, "HEAD_URL");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property LoinPsd = new Property(4, String.class, "loinPsd", false, "LOIN_PSD");
    }


    public CurUserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public CurUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUR_USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: userId
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"HEAD_URL\" TEXT," + // 2: headUrl
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"LOIN_PSD\" TEXT);"); // 4: loinPsd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUR_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurUserInfo entity) {
        // The statement is reused and a null field is simply left unbound, so without this clear
        // that slot would keep the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        if (userId != null) {
            // Bind indexes are 1-based, so userId, Property ordinal 0, goes to slot 1.
            stmt.bindLong(1, userId);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(3, headUrl);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String loinPsd = entity.getLoinPsd();
        if (loinPsd != null) {
            stmt.bindString(5, loinPsd);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurUserInfo entity) {
        // Same binding as the DatabaseStatement variant, for Android's raw SQLiteStatement; the
        // two must stay in step.
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(3, headUrl);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String loinPsd = entity.getLoinPsd();
        if (loinPsd != null) {
            stmt.bindString(5, loinPsd);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CurUserInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so that SQL NULL becomes Java null rather than 0 or
        // an empty string; a row with no account yields account null, and isLogin then returns
        // false.
        CurUserInfo entity = new CurUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // headUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // loinPsd
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CurUserInfo entity, int offset) {
        // Refreshes an existing object in place; fields that have no column keep their current
        // values.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoinPsd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CurUserInfo entity, long rowId) {
        // Stores the row id as the key: an insert that gets row 7 sets userId to 7, after which
        // hasKey returns true.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CurUserInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurUserInfo entity) {
        // Unlike getKey, this requires a non-null entity.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO issue UPDATE statements for rows that already exist, matched by _id.
        return true;
    }
    
}
