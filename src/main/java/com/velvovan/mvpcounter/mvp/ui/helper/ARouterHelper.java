package com.velvovan.mvpcounter.mvp.ui.helper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;

public class ARouterHelper {

    public static void toActivity(String activityPath) {
        ARouter.getInstance().build(activityPath).navigation();
    }

    public static void toAgreementActivity(boolean code) {
        ARouter.getInstance().build("/ui/activity/other/UserAgreementActivity")
                .withBoolean("agreementCode", code)
                .navigation();
    }

    public static void toLoginActivity(String toActivityPath) {
        if (toActivityPath == null) {
            toLoginActivity();
        } else {
            ARouter.getInstance().build("/ui/activity/user/LoginActivity")
                    .withString("toActivityPath", toActivityPath)
                    .navigation();
        }
    }

    public static void toLoginActivity() {
        ARouter.getInstance().build("/ui/activity/user/LoginActivity").navigation();
    }

    public static void toPlayerDetailedInfo(PlayerBean playerBean, MatchBean match, String returnActivity) {
        playerBean.setMatchId(match.getId());
        ARouter.getInstance().build("/ui/activity/player/PlayerDetailedInfoActivity")
                .withParcelable("seePlayerInfo", playerBean)
                .withParcelable("matchBean", match)
                .withString("returnActivity", returnActivity)
                .navigation();
    }

    public static void toMatchInviteActivity(String matchInviteLink) {
        ARouter.getInstance().build("/ui/activity/match/InviteMatchActivity")
                .withString("matchInviteLink", matchInviteLink)
                .navigation();
    }

    public static void toAssignActivity(MatchBean matchBean, String activityPath) {
        ARouter.getInstance().build(activityPath).withParcelable("assignMatch", matchBean)
                .navigation();
    }

    public static void returnCreateMatchActivity(MatchBean matchBean) {
        ARouter.getInstance().build("/ui/activity/match/CrateMatchActivity").withParcelable("assignMatch", matchBean)
                .navigation();
    }

    public static void toCalculateScoreActivity(MatchBean matchBean) {
        ARouter.getInstance().build("/ui/activity/match/MatchCalculateScoreActivity").withParcelable("toCalculateScoreMatchBean", matchBean)
                .navigation();
    }

    public static void toReceiveAndSeeMatchScoreActivity(MatchBean matchBean) {
        ARouter.getInstance().build("/ui/activity/match/ReceiveAndSeeMatchScoreActivity").withParcelable("toReceiveAndSeeMatchScoreMatchBean", matchBean)
                .navigation();
    }

    public static void toPlayerListActivity(MatchBean matchBean) {
        ARouter.getInstance().build("/ui/activity/player/PlayerListActivity").withParcelable("seePlayerList", matchBean)
                .navigation();
    }

    public static void playerDetailedInfoReturn(String returnActivity, MatchBean matchBean) {
        ARouter.getInstance().build(returnActivity)
                .withParcelable("playerDetailedInfoReturnMatchBean", matchBean)
                .navigation();
    }

    public static void toCreateMatchActivity(MatchBean matchBean) {
        ARouter.getInstance().build("/ui/activity/match/CrateMatchActivity").withParcelable("toCreateMatch_Bean", matchBean)
                .navigation();
    }

    public static void toWaitMatchActivity(MatchBean matchBean) {
        ARouter.getInstance().build("/ui/activity/match/WaitMatchActivity").withParcelable("toWaitMatch_Bean", matchBean)
                .navigation();
    }

    public static void toAllMatchTypeActivity() {
        toActivity("/ui/activity/match/AllMatchTypeActivity");
    }

    public static void toCreateMatchActivity(String matchName) {
        ARouter.getInstance().build("/ui/activity/match/CrateMatchActivity").withString("toCreateMatchStr", matchName)
                .navigation();
    }

    public static void toMatchListActivity(@MatchStatusCode int code) {
        ARouter.getInstance().build("/ui/activity/match/MatchListActivity").withInt("toMatchList_code", code)
                .navigation();
    }

}
