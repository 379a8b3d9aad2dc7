/*
 * Route path strings that ARouter uses to navigate to each screen, all shaped as /ui/activity/
 * followed by a subfolder and the Activity name. ARouter resolves a path only when an activity is
 * registered under exactly the same string, so any change here must match the route declared on
 * the target. All paths share the first segment "ui", which ARouter uses as the default group.
 */
package com.velvovan.mvpcounter.app.constants;

/**
 * @Des ARouterPathConstant   路由地址
 */


public interface ARouterPathConstant {

    //开屏页面
    String ACTIVITY_URL_STARTUP_PAGE = "/ui/activity/StartPageActivity";
    //首页
    String ACTIVITY_URL_MAIN = "/ui/activity/MainActivity";

    //登录页面
    String ACTIVITY_URL_LOGIN = "/ui/activity/user/LoginActivity";
    //用户注销
    String ACTIVITY_URL_LOGOFF = "/ui/activity/user/LogoffActivity";

    //VIP中心
    String ACTIVITY_URL_VIP_CENTER = "/ui/activity/user/VipCenterActivity";
    //用户协议
    String ACTIVITY_URL_USER_AGREEMENT = "/ui/activity/other/UserAgreementActivity";

    //反馈 activity
    String ACTIVITY_URL_FEEDBACK = "/ui/activity/other/FeedbackActivity";

    //创建赛事
    String ACTIVITY_URL_CREATE_MATCH = "/ui/activity/match/CrateMatchActivity";

    //创建赛事新样式
    String ACTIVITY_URL_CREATE_MATCH_NEW = "/ui/activity/match/CreateMatchNewActivity";


    /**
     * Part of the /ui/activity/player/ routes; this one points to PlayerListActivity.
     */
    String ACTIVITY_URL_PLAYER_LIST = "/ui/activity/player/PlayerListActivity";

    //关于我们
    String ACTIVITY_URL_ABOUTUS = "/ui/activity/other/AboutUsActivity";

    //等待赛事
    String ACTIVITY_URL_WAIT_MATCH = "/ui/activity/match/WaitMatchActivity";

    /**
     * Player route that points to TeamAssignActivity.
     */
    String ACTIVITY_URL_TEAM_ASSIGN ="/ui/activity/player/TeamAssignActivity";

    //加入赛事
    String ACTIVITY_URL_JOIN_MATCH = "/ui/activity/match/JoinMatchActivity";

    //已完成比赛
    String ACTIVITY_URL_COMPLETED_MATCH = "/ui/activity/match/MatchListActivity";

    //接收并查看赛事得分
    String ACTIVITY_URL_RECEIVE_AND_SEE_MATCH_SCORE ="/ui/activity/match/ReceiveAndSeeMatchScoreActivity";

    //计算赛事得分
    String ACTIVITY_URL_MATCH_CALCULATE_SCORE ="/ui/activity/match/MatchCalculateScoreActivity";

    //邀请赛事
    String ACTIVITY_URL_INVITE_MATCH = "/ui/activity/match/InviteMatchActivity";

    /**
     * Player route that points to PlayerAssignActivity.
     */
    String ACTIVITY_URL_PLAYER_ASSIGN = "/ui/activity/player/PlayerAssignActivity";

    //所有的赛事
    String ACTIVITY_URL_ALL_MATCH_TYPE = "/ui/activity/match/AllMatchTypeActivity";



    /**
     * Player route that points to PlayerDetailedInfoActivity.
     */
    String ACTIVITY_URL_PLAYER_DETAILED_INFO = "/ui/activity/player/PlayerDetailedInfoActivity";



    //常见问题 activity
    String ACTIVITY_URL_COMMON_PROBLEM = "/ui/activity/other/CommonProblemActivity";
}
