/*
 * Wraps ARouter navigation in static calls: each method builds a route path, attaches its extras
 * under keys from KeyConstants, and navigates at once. The receiving activity must read the same
 * key the sender used. Several routes are reached by more than one method with different keys: the
 * create-match screen can get a MatchBean under ASSIGN_MATCH or TO_CREATE_MATCH_BEAN, or a name
 * under TO_CREATE_MATCH_STR. The player-detail methods form a round trip: the sender passes its
 * own route path, and playerDetailedInfoReturn later navigates back to it with the match.
 */
package com.velvovan.mvpcounter.mvp.ui.helper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.constants.KeyConstants;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;

public class ARouterHelper {

    /**
     * Navigates with no extras; activityPath must be a path registered with ARouter.
     */
    public static void toActivity(String activityPath) {
        ARouter.getInstance().build(activityPath).navigation();
    }

    public static void toAgreementActivity(boolean code) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_USER_AGREEMENT)
                .withBoolean(KeyConstants.AGREEMENT_CODE, code)
                .navigation();
    }

    /**
     * A null path falls back to the no-argument overload, so the login screen gets no
     * TO_ACTIVITY_PATH extra at all rather than a null string; otherwise the path is passed so
     * login can route onward to it.
     */
    public static void toLoginActivity(String toActivityPath) {
        if (toActivityPath == null) {
            toLoginActivity();
        } else {
            ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_LOGIN)
                    .withString(KeyConstants.TO_ACTIVITY_PATH, toActivityPath)
                    .navigation();
        }
    }

    public static void toLoginActivity() {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_LOGIN).navigation();
    }

    /**
     * Writes the match id into playerBean before it is parcelled, so the detail screen receives a
     * player already linked to the match; the caller's own PlayerBean object is changed as well.
     * returnActivity is the path that playerDetailedInfoReturn later navigates back to.
     */
    public static void toPlayerDetailedInfo(PlayerBean playerBean, MatchBean match, String returnActivity) {
        playerBean.setMatchId(match.getId());
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_PLAYER_DETAILED_INFO)
                .withParcelable(KeyConstants.SEE_PLAYER_INFO, playerBean)
                .withParcelable(KeyConstants.MATCH_BEAN, match)
                .withString(KeyConstants.RETURN_PATH, returnActivity)
                .navigation();
    }

    public static void toMatchInviteActivity(String matchInviteLink) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_INVITE_MATCH)
                .withString(KeyConstants.MATCH_INVITE_LINK, matchInviteLink)
                .navigation();
    }

    /**
     * The caller chooses the destination, but the match always travels under ASSIGN_MATCH, the
     * same key that returnCreateMatchActivity uses.
     */
    public static void toAssignActivity(MatchBean matchBean, String activityPath) {
        ARouter.getInstance().build(activityPath).withParcelable(KeyConstants.ASSIGN_MATCH, matchBean)
                .navigation();
    }

    public static void returnCreateMatchActivity(MatchBean matchBean) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_CREATE_MATCH).withParcelable(KeyConstants.ASSIGN_MATCH, matchBean)
                .navigation();
    }

    public static void toCalculateScoreActivity(MatchBean matchBean) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_MATCH_CALCULATE_SCORE).withParcelable(KeyConstants.TO_CALCULATE_SCORE_MATCH_BEAN, matchBean)
                .navigation();
    }

    public static void toReceiveAndSeeMatchScoreActivity(MatchBean matchBean) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_RECEIVE_AND_SEE_MATCH_SCORE).withParcelable(KeyConstants.TO_RECEIVE_AND_SEE_MATCH_SCORE_BEAN, matchBean)
                .navigation();
    }

    public static void toPlayerListActivity(MatchBean matchBean) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_PLAYER_LIST).withParcelable(KeyConstants.SEE_PLAYER_LIST_MATCH, matchBean)
                .navigation();
    }

    /**
     * Completes the round trip begun in toPlayerDetailedInfo: returnActivity is the path that
     * method carried, and the match goes under a key no other route here uses.
     */
    public static void playerDetailedInfoReturn(String returnActivity, MatchBean matchBean) {
        ARouter.getInstance().build(returnActivity)
                .withParcelable(KeyConstants.PLAYER_DETAILED_INFO_RETURN_MATCH_BEAN, matchBean)
                .navigation();
    }

    public static void toCreateMatchActivity(MatchBean matchBean) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_CREATE_MATCH).withParcelable(KeyConstants.TO_CREATE_MATCH_BEAN, matchBean)
                .navigation();
    }

    public static void toWaitMatchActivity(MatchBean matchBean) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_WAIT_MATCH).withParcelable(KeyConstants.TO_WAIT_MATCH_BEAN, matchBean)
                .navigation();
    }

    public static void toAllMatchTypeActivity() {
        toActivity(ARouterPathConstant.ACTIVITY_URL_ALL_MATCH_TYPE);
    }

    public static void toCreateMatchActivity(String matchName) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_CREATE_MATCH).withString(KeyConstants.TO_CREATE_MATCH_STR, matchName)
                .navigation();
    }

    /**
     * Every status goes to the same completed-match route; only the int extra differs, and the
     * annotation limits it to MatchStatusCode values.
     */
    public static void toMatchListActivity(@MatchStatusCode int code) {
        ARouter.getInstance().build(ARouterPathConstant.ACTIVITY_URL_COMPLETED_MATCH).withInt(KeyConstants.TO_MATCH_LIST_CODE, code)
                .navigation();
    }

}
