/*
 * Turns a match's teams into one score list per round for display, and writes edited rounds back
 * into the teams. parsingMatch makes as many round lists as the team with the most scores has. It
 * then walks the teams in order, adding each team's scores to those lists, copying its total into
 * mTotalScoreList and giving it a numbered label that marks the current user's team. Parsing only
 * appends to the caller's lists, so clearList must run before parsing the same lists again. The
 * static confirmParticipantScore takes the round lists, rebuilds each team's score list from them
 * and recomputes the totals.
 */
package com.velvovan.mvpcounter.mvp.ui.helper.matchscore;

import com.velvovan.cytero_utils_library.KbListUtils;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ScoreBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分析比赛
 *
 */
public class AnalysisMatchHandle {
    /**
     * One column per round: entry i holds the i-th score of each team, in team order, and an empty
     * score for a team that has fewer.
     */
    private List<List<ScoreBean>> mAllScoreList;
    /**
     * Copies of each team's total, in team order, so changing one leaves the team's own total
     * alone.
     */
    private List<ScoreBean> mTotalScoreList;
    private MatchBean mMatchBean;
    private List<TeamBean> mTeamList;


    /**
     * The two lists are kept by reference, not copied, so parsing fills the caller's lists in
     * place.
     */
    public AnalysisMatchHandle(MatchBean matchBean, List<List<ScoreBean>> allScoreList, List<ScoreBean> totalScoreList) {
        mMatchBean = matchBean;
        mTeamList = matchBean.getTeamList();
        mAllScoreList = allScoreList;
        mTotalScoreList = totalScoreList;
    }

    //清空得分集合数据
    public AnalysisMatchHandle clearList() {
        mAllScoreList.clear();
        mTotalScoreList.clear();
        return this;
    }

    /**
     * 解析比赛中的得分
     */
    public AnalysisMatchHandle parsingMatch() {
        // When KbListUtils reports no teams, both lists stay as they were.
        if (KbListUtils.isNull(mTeamList)) {
            return this;
        }

        String account = KbStrUtil.getStr(CurUserManager.getAccount());

        // The round lists must exist before the loop, because insertToAllScoreList only adds to
        // lists that are already there. For teams with 3, 5 and 2 scores, five round lists are
        // made.
        initAllScoreList(mTeamList);

        // -1 means the user's team has not been found yet. The value is passed through every call
        // to setTeamOtherInfo, which fixes it at the first match.
        int selfTeamIndex = -1; //自己所在的下标

        for (int i = 0; i < mTeamList.size(); i++) {

            TeamBean teamBean = mTeamList.get(i);

            insertToAllScoreList(teamBean.getAllScore());

            ScoreBean totalScore = new ScoreBean(teamBean.getTotalScore());//重新new总分是防止对原始数据进行修改

            mTotalScoreList.add(totalScore);

            selfTeamIndex = setTeamOtherInfo(account, teamBean, i, selfTeamIndex);//设置对应团体得分的其他数据（名字、标记等信息）

        }

        return this;
    }

    //初始化 所有得分集合
    private void initAllScoreList(List<TeamBean> teamList) {
        // Only the size of the returned list matters: it gives the number of rounds.
        List<ScoreBean> containScoreMostScoreList = getContainScoreMostScoreList(teamList);//获取包含得分最多的集合
        for (ScoreBean scoreBean : containScoreMostScoreList) {
            mAllScoreList.add(new ArrayList<>());
        }
    }

    //得到包含得分最多的集合
    private List<ScoreBean> getContainScoreMostScoreList(List<TeamBean> list) {

        int scoreListMostIndex = 0;

        int scoreListMostCount = 0;

        for (int i = 0; i < list.size(); i++) {

            int count = list.get(i).getAllScore().size();

            // The strict comparison keeps the first team on a tie. If every team has no scores,
            // index 0 is returned and no round lists are made.
            if (count > scoreListMostCount) {
                scoreListMostCount = count;
                scoreListMostIndex = i;
            }

        }


        return list.get(scoreListMostIndex).getAllScore();
    }


    //将所有得分分列插入到集合中
    private void insertToAllScoreList(List<ScoreBean> scoreBeanList) {

        for (int i = 0; i < mAllScoreList.size(); i++) {

            // Teams with fewer scores get an empty ScoreBean. For example, a team with 2 scores
            // and 5 rounds gets empty entries in rounds 2, 3 and 4, so every round list holds one
            // entry per team.
            ScoreBean scoreBean = i < scoreBeanList.size() ? scoreBeanList.get(i) : new ScoreBean(false);

            // These are the team's own ScoreBean objects, not copies, so this also clears the edit
            // flag on the team's scores.
            scoreBean.setEdit(false);

            mAllScoreList.get(i).add(scoreBean);

        }

    }

    //设置对应团体得分的其他数据（名字、标记等信息）
    private int setTeamOtherInfo(String account, TeamBean teamBean, int teamBeanListIndex, int teamSelfIndex) {
        int tempSelfIndex = teamSelfIndex;

        // Once an index is stored, later teams that also contain the account are not marked.
        if (teamSelfIndex == -1 && isContainsSelf(account, teamBean)) { //判断自己所处的组（只记录第一次出现的位置）
            tempSelfIndex = teamBeanListIndex;
        }

        teamBean.setTempName(getNumberName(tempSelfIndex, teamBeanListIndex));//临时名字,避免在界面改动队伍时，右上角总分界面显示错误

        teamBean.setTempNumber(teamBeanListIndex);//记录初始索引

        teamBean.setSelf(tempSelfIndex == teamBeanListIndex); //标记自己所在的队伍

        return tempSelfIndex;
    }

    //判断得分团队中有没有自己
    private boolean isContainsSelf(String account, TeamBean teamBean) {
        List<PlayerBean> playerList = teamBean.getPlayerList();

        for (PlayerBean playerBean : playerList) {
            if (account.equals(playerBean.getAccount())) {
                return true;
            }
        }

        return false;
    }

    //返回参赛队的序号名称
    private String getNumberName(int selfIndex, int number) {

        // Labels start at 1: index 0 gives "1号" in single mode, or "1队" otherwise, and "1号(我)" for
        // the user's team.
        int current = number + 1;

        String temp = current + (mMatchBean.getPattern() == MatchBean.MODE_SINGLE ? "号" : "队");

        return selfIndex == number ? temp + "(我)" : temp;

    }

    //设置得分集合中的最后一个集合为可编辑状态
    public void setLastScoreListEdit() {

        // The last round list is the newest round, and only its entries become editable.
        if (KbListUtils.isNotNull(this.mAllScoreList)) {
            List<ScoreBean> list = this.mAllScoreList.get(this.mAllScoreList.size() - 1);

            for (ScoreBean scoreBean : list) {
                scoreBean.setEdit(true);
            }

        }

    }

    //保存得分
    public static void confirmParticipantScore(List<TeamBean> teamBeanList, List<List<ScoreBean>> allScoreList) {

        // Totals must be computed after the insert, because they are summed from the rebuilt score
        // lists.
        insertScoreToList(teamBeanList, allScoreList);
        calculateTeamTotalScore(teamBeanList);
    }

    //更新每个队伍的总得分
    private static void calculateTeamTotalScore(List<TeamBean> teamBeanList) {

        for (TeamBean team : teamBeanList) {

            // A team with no scores gets a total of 0.
            double totalSum = 0;

            for (ScoreBean score : team.getAllScore()) {
                totalSum += score.getScore();
            }

            team.setTotalScore(totalSum);
        }

    }

    //将得分插入到得分集合中
    private static void insertScoreToList(List<TeamBean> teamBeanList, List<List<ScoreBean>> allScoreList) {

        //先清空原有数据，以便重新赋值
        for (TeamBean teamBean : teamBeanList) {
            // Clearing first means saving again rebuilds the lists instead of adding a second copy
            // of every score.
            teamBean.getAllScore().clear();
        }

        for (List<ScoreBean> list : allScoreList) {

            // Position i in a column goes to team i. Teams beyond the column's length get nothing
            // for that round; parsed columns hold every team.
            for (int i = 0; i < teamBeanList.size(); i++) {

                if (i < list.size()) {
                    ScoreBean scoreBean = list.get(i);
                    teamBeanList.get(i).getAllScore().add(scoreBean);
                }
            }
        }

    }

}
