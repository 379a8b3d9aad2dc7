/*
 * Static helpers that build ARouter navigations to fixed route paths, attaching a MatchBean,
 * PlayerBean, string or int under the KeyConstants key each target expects. Overloads that take an
 * Activity navigate with request code 1, so that activity receives the result. The player-detail
 * helpers first write the match id into the given PlayerBean, changing the caller's object.
 * Different entry points to the same route often use different keys; for example, the create-match
 * page receives ASSIGN_MATCH, TO_CREATE_MATCH_BEAN or TO_CREATE_MATCH_STR depending on the caller.
 */
package com.velvovan.mvpcounter.app.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.constants.KeyConstants;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;

/**
 * Description:路由工具类
 */
public class ARouterHelper {

    /**
     * Navigates to any route path with no extras.
     */
    public static void toActivity(String url) {
        ARouter.getInstance().build(url).navigation();
    }

    /**
     * The int under AGREEMENT_CODE tells the agreement page which document to show.
     */
    public static void toAgreementActivity(int isUserAgreement) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_USER_AGREEMENT)
                .withInt(KeyConstants.AGREEMENT_CODE, isUserAgreement)
                .navigation();
    }

    public static void toLoginActivity(String toActivityPath) {
        // A null path falls back to the plain login route, so the login page receives no
        // TO_ACTIVITY_PATH extra rather than a null one.
        if (toActivityPath == null) {
            toLoginActivity();
        } else {
            ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_LOGIN)
                    .withString(KeyConstants.TO_ACTIVITY_PATH, toActivityPath)
                    .navigation();
        }
    }

    public static void toLoginActivity() {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_LOGIN)
                .navigation();
    }

    /**
     * 进入球员详细信息页面
     */
    public static void toPlayerDetailedInfo(Activity activity, MatchBean match, PlayerBean seeBean) {
        // Copies the match id into the player before it is parcelled, so the detail page can link
        // the player to the match; the caller's seeBean is changed too.
        seeBean.setMatchId(match.getId());
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_PLAYER_DETAILED_INFO)
                .withParcelable(KeyConstants.SEE_PLAYER_INFO, seeBean)
                .withParcelable(KeyConstants.MATCH_BEAN, match)
                .navigation(activity, 1);
    }

    /**
     * 进入球员详细信息页面
     */
    public static void toPlayerDetailedInfo(PlayerBean seeBean, MatchBean matchBean) {
        seeBean.setMatchId(matchBean.getId());
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_PLAYER_DETAILED_INFO)
                .withParcelable(KeyConstants.SEE_PLAYER_INFO, seeBean)
                .withParcelable(KeyConstants.MATCH_BEAN, matchBean)
                .navigation();
    }

    public static void toPlayerDetailedInfo(PlayerBean player, MatchBean matchBean, String returnPath) {
        // returnPath is passed along so the detail page can later go back with
        // playerDetailedInfoReturn.
        player.setMatchId(matchBean.getId());
        ARouter.getInstance()
                .build(ARouterPathConstant.ACTIVITY_URL_PLAYER_DETAILED_INFO)
                .withParcelable(KeyConstants.SEE_PLAYER_INFO, player)
                .withParcelable(KeyConstants.MATCH_BEAN, matchBean)
                .withString(KeyConstants.RETURN_PATH, returnPath)
                .navigation();
    }

    /**
     * 进入比赛邀请的页面
     */
    public static void toMatchInviteActivity(String matchInviteLink) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_INVITE_MATCH)
                .withString(KeyConstants.MATCH_INVITE_LINK, matchInviteLink)
                .navigation();
    }

    /**
     * 携带比赛跳转到指定页面
     */
    public static void toAssignActivity(MatchBean match, String path) {
        // path is any route; the target must read the match under ASSIGN_MATCH.
        ARouter.getInstance().build(path)
                .withParcelable(KeyConstants.ASSIGN_MATCH, match)
                .navigation();
    }

    /**
     * 跳转回创建比赛的页面
     */
    public static void returnCreateMatchActivity(MatchBean match) {
        // Same route as toCreateMatchActivity, but the match is sent under ASSIGN_MATCH, so the
        // create page can tell a return from a fresh entry.
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_CREATE_MATCH)
                .withParcelable(KeyConstants.ASSIGN_MATCH, match)
                .navigation();
    }

    /**
     * 计算成绩页面
     */
    public static void toCalculateScoreActivity(MatchBean bean) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_MATCH_CALCULATE_SCORE)
                .withParcelable(KeyConstants.TO_CALCULATE_SCORE_MATCH_BEAN, bean)
                .navigation();
    }

    public static void toReceiveAndSeeMatchScoreActivity(MatchBean bean) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_RECEIVE_AND_SEE_MATCH_SCORE)
                .withParcelable(KeyConstants.TO_RECEIVE_AND_SEE_MATCH_SCORE_BEAN, bean)
                .navigation();
    }

    public static void toPlayerListActivity(MatchBean bean) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_PLAYER_LIST)
                .withParcelable(KeyConstants.SEE_PLAYER_LIST_MATCH, bean)
                .navigation();
    }

    public static void playerDetailedInfoReturn(String returnPath, MatchBean map) {
        // Navigates to the route that toPlayerDetailedInfo received as returnPath, with the match
        // under its own key.
        ARouter.getInstance().build(returnPath)
                .withParcelable(KeyConstants.PLAYER_DETAILED_INFO_RETURN_MATCH_BEAN, map)
                .navigation();
    }

    /**
     * 前往创建比赛页面
     */
    public static void toCreateMatchActivity(MatchBean matchBean) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_CREATE_MATCH)
                .withParcelable(KeyConstants.TO_CREATE_MATCH_BEAN, matchBean)
                .navigation();
    }

    /**
     * 前往等待比赛页面
     */
    public static void toWaitMatchActivity(MatchBean matchBean) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_WAIT_MATCH)
                .withParcelable(KeyConstants.TO_WAIT_MATCH_BEAN, matchBean)
                .navigation();
    }

    /**
     * 进入比赛类型页面
     */
    public static void toAllMatchTypeActivity() {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_ALL_MATCH_TYPE)
                .navigation();
    }

    /**
     * 携带比赛名称前往创建比赛页面
     */
    public static void toCreateMatchActivity(String str) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_CREATE_MATCH)
                .withString(KeyConstants.TO_CREATE_MATCH_STR, str)
                .navigation();
    }

    /**
     * 前往比赛列表页面
     */
    public static void toMatchListActivity(@MatchStatusCode int toMatchList_code) {
        // The status code is sent to the completed-match list route, which uses it to pick which
        // matches to list.
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_COMPLETED_MATCH)
                .withInt(KeyConstants.TO_MATCH_LIST_CODE, toMatchList_code)
                .navigation();
    }

    /**
     * 进入球队分配页面
     */
    public static void toTeamAssignActivity(Activity activity, MatchBean match) {
        // Opened for a result with request code 1, like toPlayerAssignActivity.
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_TEAM_ASSIGN)
                .withParcelable(KeyConstants.ASSIGN_MATCH, match)
                .navigation(activity, 1);
    }

    /**
     * 进入球员分配页面
     */
    public static void toPlayerAssignActivity(Activity activity, MatchBean match) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_PLAYER_ASSIGN)
                .withParcelable(KeyConstants.ASSIGN_MATCH, match)
                .navigation(activity, 1);
    }

    /**
     * 进入主页
     */
    public static void toMain() {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_MAIN)
                .navigation();
    }
}
