/*
 * Fragment-scoped user center model that supplies the list of share targets and trims a VIP end
 * time, both locally and with no network call. Gson and Application arrive by field injection
 * after the constructor runs and are cleared on destroy.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.contract.UserCenterContract;
import com.velvovan.mvpcounter.mvp.model.entity.other.ShareAppBean;
import com.velvovan.mvpcounter.mvp.model.entity.resp.VipInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class UserCenterModel extends BaseModel implements UserCenterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Instantiates a new User center model.
     *
     * @param repositoryManager the repository manager
     */
    @Inject
    public UserCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Gets app list.
     *
     * @return the app list
     */
    @Override
    public List<ShareAppBean> getAppList() {
        // Builds a new list on each call, so a caller may change it without affecting later calls.
        // It has five entries: the first three share one package name and differ only in icon,
        // label and platform name, and the last two share a second package name.
        List<ShareAppBean> shareBeans = new ArrayList<>();
        shareBeans.add(new ShareAppBean(R.mipmap.share_01_ic, "微信", "com.tencent.mm", Wechat.NAME));
        shareBeans.add(new ShareAppBean(R.mipmap.share_02_ic, "微信朋友圈", "com.tencent.mm", WechatMoments.NAME));
        shareBeans.add(new ShareAppBean(R.mipmap.share_03_ic, "微信收藏", "com.tencent.mm", WechatFavorite.NAME));

        shareBeans.add(new ShareAppBean(R.mipmap.share_04_ic, "QQ空间", "com.tencent.mobileqq", QZone.NAME));
        shareBeans.add(new ShareAppBean(R.mipmap.share_05_ic, "QQ好友", "com.tencent.mobileqq", QQ.NAME));
        return shareBeans;
    }




    @Override
    public String getEndTime(VipInfo vipInfo) {
        // Example: an end time of "aaa bbb" splits into two parts and "aaa" is returned. "aaa"
        // alone, or "a b c" with three parts, is returned unchanged, and a null end time is
        // returned as null. A null vipInfo throws NullPointerException here.
        String endTime = vipInfo.getEndTime();
        if (endTime != null) {
            // keep only the date part of "date time"
            String[] time = endTime.split(" ");
            if (time.length == 2) {
                endTime = time[0];
            }
        }
        return endTime;
    }
}
