/*
 * Keeps the current user in the static AppLifecyclesImpl.mCurUserInfo, reloading it from the
 * greenDAO table whenever the cached user is missing or not logged in. Other methods all go
 * through getCurUser, so they never see null.
 */
package com.velvovan.mvpcounter.app.utils;

import com.velvovan.cytero_utils_library.KbListUtils;
import com.velvovan.mvpcounter.app.AppLifecyclesImpl;
import com.velvovan.mvpcounter.app.database.DBUtils;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 缓存当前用户信息
 */
public class CurUserManager {

    public static CurUserInfo getCurUser() {
        CurUserInfo userInfo = AppLifecyclesImpl.mCurUserInfo;
        // Taking the first stored row replaces the cache. If the table is empty, a cached
        // logged-out user is kept and returned unchanged.
        if (userInfo == null || userInfo.isNotLogin()) {
            QueryBuilder<CurUserInfo> builder = DBUtils.getQueryBuilder(CurUserInfo.class);
            if (builder != null) {
                List<CurUserInfo> userInfos = builder.list();
                if (KbListUtils.isNotNull(userInfos)) {
                    //取第一条数据
                    AppLifecyclesImpl.mCurUserInfo = userInfos.get(0);
                }
            }
            // The fresh empty CurUserInfo is returned but not cached, so the next call queries the
            // database again.
            if (AppLifecyclesImpl.mCurUserInfo == null) return new CurUserInfo();
        }
        return AppLifecyclesImpl.mCurUserInfo;
    }

    public static String getAccount() {
        String account = getCurUser().getAccount();
        // Blank accounts, including whitespace-only ones, are returned as null.
        return account == null || "".equals(account.trim()) ? null : account;
    }

    public static boolean isLogin() {
        return getCurUser().isLogin();
    }

    public static boolean isNotLogin() {
        return getCurUser().isNotLogin();
    }

    public static void setCurUserInfo(CurUserInfo curUserInfo) {
        // Replaces the cache only; nothing is written to the database here.
        AppLifecyclesImpl.mCurUserInfo = curUserInfo;
    }
}
