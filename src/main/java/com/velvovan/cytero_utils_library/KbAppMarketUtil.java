package com.velvovan.cytero_utils_library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class KbAppMarketUtil {

    /**
     * With isSelect true, the intent is started directly with FLAG_ACTIVITY_NEW_TASK and the
     * system picks the store. With false, it starts only if KbAppUtil.isIntentAvailable accepts
     * it, so finding no matching store means nothing happens. An empty package name returns before
     * any intent is built.
     */
    public static void gotoMarket(Context context, boolean isSelect) throws Exception {
        final String appPackageName = KbAppUtil.getPackageName(context);
        if (TextUtils.isEmpty(appPackageName))
            return;

        try {
            final Uri uri = Uri.parse("market://details?id=" + appPackageName);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (isSelect) {
                // 默认打开选择手机应用商店面板
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // 跳转到指定的应用商店 先获得PackageName和Activity
                final String[] keys = getKeys(context);
                // A null from getKeys leaves the intent implicit, so any app that handles market
                // links can still open it.
                if (keys != null)
                    intent.setClassName(keys[0], keys[1]);
                //验证是否有市场可用
                if (KbAppUtil.isIntentAvailable(context, intent))
                    context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks store packages in a fixed order and returns the first installed one as a package and
     * activity pair. The order sets priority when several stores are installed, so reordering the
     * branches changes which store opens.
     */
    private static String[] getKeys(Context context) {
        //获取PackageName和Activity
        String[] keys = new String[2];
        if (KbAppUtil.isPackageExist(context, "com.xiaomi.market")) {
            //小米
            keys[0] = "com.xiaomi.market";
            keys[1] = "com.xiaomi.market.ui.AppDetailActivity";
        } else if (KbAppUtil.isPackageExist(context, "com.bbk.appstore")) {
            //OV
            keys[0] = "com.bbk.appstore";
            keys[1] = "com.bbk.appstore.ui.AppStoreTabActivity";
        } else if (KbAppUtil.isPackageExist(context, "com.oppo.market")) {
            //OPPO
            keys[0] = "com.oppo.market";
            keys[1] = "a.a.a.aoz";
        } else if (KbAppUtil.isPackageExist(context, "com.huawei.appmarket")) {
            //华为
            keys[0] = "com.huawei.appmarket";
            keys[1] = "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity";
        } else if (KbAppUtil.isPackageExist(context, "zte.com.market")) {
            //中兴
            keys[0] = "zte.com.market";
            keys[1] = "zte.com.market.view.zte.drain.ZtDrainTrafficActivity";
        } else if (KbAppUtil.isPackageExist(context, "com.coolapk.market")) {
            //酷安
            keys[0] = "com.coolapk.market";
            keys[1] = "com.coolapk.market.activity.AppViewActivity";
        } else if (KbAppUtil.isPackageExist(context, "com.qihoo.appstore")) {
            //360
            keys[0] = "com.qihoo.appstore";
            keys[1] = "com.qihoo.appstore.distribute.SearchDistributionActivity";
        } else if (KbAppUtil.isPackageExist(context, "com.meizu.mstore")) {
            //魅族
            keys[0] = "com.meizu.mstore";
            keys[1] = "com.meizu.flyme.appcenter.activitys.AppMainActivity";
        } else if (KbAppUtil.isPackageExist(context, "com.tencent.android.qqdownloader")) {
            //应用宝
            keys[0] = "com.tencent.android.qqdownloader";
            keys[1] = "com.tencent.pangu.link.LinkProxyActivity";
        } else if (KbAppUtil.isPackageExist(context, "com.pp.assistant")) {
            //PP助手
            keys[0] = "com.pp.assistant";
            keys[1] = "com.pp.assistant.activity.MainActivity";
        } else if (KbAppUtil.isPackageExist(context, "com.wandoujia.phoenix2")) {
            //豌豆荚
            keys[0] = "com.wandoujia.phoenix2";
            keys[1] = "com.pp.assistant.activity.PPMainActivity";
        } else if (KbAppUtil.isPackageExist(context, "com.UCMobile")) {
            //UC
            keys[0] = "com.UCMobile";
            keys[1] = "com.pp.assistant.activity.PPMainActivity";
        }

        // keys[0] is still null when no branch matched, and TextUtils.isEmpty treats null as
        // empty, so the method returns null.
        if (TextUtils.isEmpty(keys[0]))
            return null;

        return keys;
    }


}
