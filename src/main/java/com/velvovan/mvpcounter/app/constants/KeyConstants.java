/*
 * String keys for Intent extras and activity results passed between screens, plus int result
 * codes. Each result code goes with the key for the match it carries back: 110 for team
 * assignment, 120 for player assignment and 130 for player detail.
 */
package com.velvovan.mvpcounter.app.constants;

/**
 * @Des KeyConstants
 */


public interface KeyConstants {
    /**
     * The sender and receiver must use the same key string; changing a value here changes both
     * sides, since both read this constant.
     */
    String TO_MATCH_LIST_CODE = "toMatchList_code";         //到赛事列表的码

    String TO_CREATE_MATCH_STR = "toCreateMatchStr";        //到创建赛事 传递字符串

    String TO_CREATE_MATCH_BEAN = "toCreateMatch_Bean";     //到 创建赛事，传递赛事类

    String TO_WAIT_MATCH_BEAN = "toWaitMatch_Bean";         //到 等待赛事 传递赛事类

    //到接收并查看赛事分数
    String TO_RECEIVE_AND_SEE_MATCH_SCORE_BEAN = "toReceiveAndSeeMatchScoreMatchBean";
    //到计算赛事分数
    String TO_CALCULATE_SCORE_MATCH_BEAN = "toCalculateScoreMatchBean";

    //需要返回的地址  这个返回指ResultCode的返回
    String RETURN_PATH = "returnActivity";

    String TO_ACTIVITY_PATH = "toActivityPath";     //到某个activity

    //比赛数据
    String MATCH_BEAN = "matchBean";

    //对方请求协议
    String INTERFACE_URL = "interfaceUrl";

    String AGREEMENT_CODE = "agreementCode";

    //分配队的信息
    String ASSIGN_MATCH = "assignMatch";

    String MATCH_INVITE_LINK = "matchInviteLink";

    String SEE_PLAYER_INFO = "seePlayerInfo";

    String SEE_PLAYER_LIST_MATCH = "seePlayerList";




    //============分组练习  详情回来的数据========
    String PLAYER_DETAILED_INFO_RETURN_MATCH_BEAN = "playerDetailedInfoReturnMatchBean";


    //分组team 结果码
    int teamAssign_resultCode = 110;
    //分组返回携带的比赛
    String TeamAssignResult_carry_match = "TeamAssignActivityResult_carry_match";


    //分配对手  结果码
    int PlayerAssign_resultCode = 120;
    //返回携带的比赛
    String PlayerAssignResult_carry_match = "PlayerAssignActivityResult_carry_match";


    //球员详情  结果码
    int PlayerDetailedInfo_resultCode = 130;
    //返回携带的比赛
    String PlayerDetailedInfo_Result_carry_match = "PlayerDetailedInfoActivityResult_carry_match";
}
