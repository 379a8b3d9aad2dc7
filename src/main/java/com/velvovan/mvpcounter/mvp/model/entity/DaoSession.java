/*
 * greenDAO session holding the only DAO, the one for CurUserInfo. The constructor clones the
 * shared DaoConfig so this session gets its own identity scope of the requested type, then
 * registers the DAO so generic session calls on CurUserInfo reach it. clear empties that scope.
 */
package com.velvovan.mvpcounter.mvp.model.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig curUserInfoDaoConfig;

    private final CurUserInfoDao curUserInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps each session's identity scope separate; two sessions built from the same
        // map would otherwise share cached entities.
        curUserInfoDaoConfig = daoConfigMap.get(CurUserInfoDao.class).clone();
        curUserInfoDaoConfig.initIdentityScope(type);

        curUserInfoDao = new CurUserInfoDao(curUserInfoDaoConfig, this);

        registerDao(CurUserInfo.class, curUserInfoDao);
    }
    
    public void clear() {
        // Discards cached entities, so the next query reads fresh rows from the database.
        curUserInfoDaoConfig.clearIdentityScope();
    }

    public CurUserInfoDao getCurUserInfoDao() {
        return curUserInfoDao;
    }

}
