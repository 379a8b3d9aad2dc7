/*
 * Drives the screen where a match is set up before it starts: init takes the given match or has
 * the model build one, then creates it on the server or tells the view to send START, and fills a
 * player-head adapter and a team adapter from it. Each network call runs on the io scheduler,
 * retries, returns on the main thread, is bound to the view lifecycle and registered with
 * addDispose. The shared mMatchBean is replaced when a newer match or a server reply arrives, and
 * the lists are rebuilt from it; confirmCreateMatch validates it, marks it ongoing and uploads it
 * before moving to scoring.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.vondear.rxtool.RxTimeTool;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.app.constants.BaseConstants;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.app.utils.MatchUtils;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.CrateMatchContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchConsole;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;
import com.velvovan.mvpcounter.mvp.model.entity.resp.CreateMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.CreateTeamResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.GetMatchLinkResp;
import com.velvovan.mvpcounter.mvp.ui.adapter.match.MatchParticipantLinearAdapter;
import com.velvovan.mvpcounter.mvp.ui.adapter.player.PlayerHeadAdapter;
import com.velvovan.mvpcounter.mvp.ui.helper.MatchAnalysisHandler;
import com.velvovan.mvpcounter.mvp.ui.helper.WaiteHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class CrateMatchPresenter extends BasePresenter<CrateMatchContract.Model, CrateMatchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Team rows behind mTeamAdapter; refreshTeamData clears and refills this same list in place,
     * so the adapter keeps working on the object it was built with.
     */
    private List<TeamBean> mTeamList;
    private MatchBean mMatchBean;
    private PlayerHeadAdapter mHeadAdapter;
    private MatchParticipantLinearAdapter mTeamAdapter;
    /**
     * Backs mHeadAdapter: the match's players followed by one add-button entry, which
     * initPlayerHeadData and refreshPlayerList both append last.
     */
    private ArrayList<PlayerBean> mPlayerHeadList = new ArrayList<>();
    /**
     * Invite link kept after the first successful request, so later taps on the add button
     * navigate without asking the server again.
     */
    private String mMatchInviteLink;

    @Inject
    CrateMatchPresenter(CrateMatchContract.Model model, CrateMatchContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Releases held references after the base class teardown, including both click listeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mMatchBean = null;
        this.mHeadAdapter = null;
        this.mPlayerHeadList = null;
        this.mTeamItemClickListener = null;
        this.mPlayerHeadItemClickListener = null;
    }

    /**
     * Order matters: the match must be resolved first because every later step reads mMatchBean,
     * and initPlayerHeadData must fill mPlayerHeadList before loadPlayerHeadAdapter wraps it.
     */
    public void init(String matchName, MatchBean matchBean) {
        mMatchBean = getOrCreateMatch(matchBean, matchName);

        createOrSenCommand();

        initPlayerHeadData();
        loadPlayerHeadAdapter();
        loadTeamAdapter();
    }

    /**
     * A passed-in match is kept as is; only a null one makes the model build a fresh match from
     * the name.
     */
    private MatchBean getOrCreateMatch(MatchBean matchBean, String matchName) {
        if (matchBean == null) {
            matchBean = mModel.firstCreateMatch(matchName);
        }
        return matchBean;
    }

    /*=====创建比赛=========*/

    // 1.创建比赛or发送创建指令
    private void createOrSenCommand() {
        long matchId = mMatchBean.getId();
        // An id of zero or below means the server has not assigned one yet, so the match is
        // created remotely; otherwise the view sends START for the known id, for example id 42
        // sends START with 42.
        if (matchId <= 0) {
            reqCreateMatch();
        } else {
            mRootView.sendCommand(MatchConsole.START, matchId);
        }
    }

    // 2.请求创建比赛
    private void reqCreateMatch() {
        WaiteHelper.showWait(getActivity());
        // Retries up to twice with no delay before onError runs; the wait dialog shown above is
        // removed by reqCreateMatchComplete on both the success and error paths.
        mModel.reqCreateMatch(mMatchBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CreateMatchResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        reqCreateMatchComplete();
                    }

                    @Override
                    public void onNext(@NonNull CreateMatchResp createMatchResp) {
                        // Only a response passing isNotNull stores the id; the completion step
                        // runs either way and reports failure when the id is still unset.
                        if (CreateMatchResp.isNotNull(createMatchResp)) {
                            reqCreateMatchSuccess(createMatchResp.getData().getId());
                        }
                        reqCreateMatchComplete();
                    }
                });
    }

    /**
     * Storing the server id makes later id checks pass, then START is sent for it.
     */
    private void reqCreateMatchSuccess(long matchId) {
        mMatchBean.setId(matchId);
        mRootView.sendCommand(MatchConsole.START, matchId);
    }

    private void reqCreateMatchComplete() {
        WaiteHelper.delWaite();
        // The view may be gone when the reply arrives; success is derived from the stored id
        // rather than from the response, so an empty reply counts as failure.
        if (getActivity() != null) {
            boolean isCreated = mMatchBean.getId() > 0;

            mRootView.isCreateMatch(isCreated);
            ToastManager.setToast2(isCreated ? "比赛创建成功" : "创建失败,请检查网络是否畅通");
        }
    }


    // 3.初始化 头像数据
    private void initPlayerHeadData() {
        List<PlayerBean> list;
        // A match without an id has no stored players, so only the creator from the model is
        // shown; a created match lists all its players. The add button is appended in both cases.
        if (mMatchBean.getId() <= 0) {
            PlayerBean player = mModel.getCreatorPlayer();
            mPlayerHeadList.add(player);
        } else {
            list = MatchUtils.getAllPlayer(mMatchBean);
            mPlayerHeadList.addAll(list);
        }
        mPlayerHeadList.add(PlayerBean.getAddBtn());
    }


    /*-=============Player Head====*/

    private OnItemClickListener mPlayerHeadItemClickListener = (adapter, view, position) -> {
        PlayerBean player = mHeadAdapter.getItem(position);
        // The add button opens the invite flow; any other head opens that player's detail page
        // with the current match.
        if (player.isAddBtn()) {
            checkMatchInviteLink();
            return;
        }
        ARouterHelper.toPlayerDetailedInfo(getActivity(), mMatchBean, player);
    };

    // 3.加载Player头像
    private void loadPlayerHeadAdapter() {
        // The adapter is given mPlayerHeadList itself, so refreshPlayerList can rebuild that list
        // and hand it back.
        mHeadAdapter = new PlayerHeadAdapter(mPlayerHeadList);
        mHeadAdapter.setOnItemClickListener(mPlayerHeadItemClickListener);
        mRootView.setPlayerHead(mHeadAdapter);
    }

    // 4.请求并跳转 好友邀请页
    private void checkMatchInviteLink() {
        // Invites need a server id, so an uncreated match only shows a toast.
        if (mMatchBean.getId() <= 0) {
            String text = getActivity().getResources().getString(R.string.match_not_created);
            ToastManager.setToast(text);
            return;
        }

        // The link is requested once, then reused from mMatchInviteLink.
        if (mMatchInviteLink == null) {
            reqMatchInviteLink();
        } else {
            ARouterHelper.toMatchInviteActivity(mMatchInviteLink);
        }

    }

    private void reqMatchInviteLink() {
        WaiteHelper.showWait(getActivity());
        mModel.getMatchInviteLink(mMatchBean.getId())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetMatchLinkResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Failure is handled here only: the wait dialog is closed and a toast
                        // shown, without passing the error to the base handler.
                        WaiteHelper.delWaite();
                        String text = getActivity().getResources().getString(R.string.failed_invite_link_obtain);
                        ToastManager.setToast2(text);
                    }

                    @Override
                    public void onNext(@NonNull GetMatchLinkResp getMatchLinkResp) {
                        WaiteHelper.delWaite();
                        // Nothing navigates once the view is gone; the link is cached only when
                        // the response passes isNotNull.
                        if (getActivity() == null) {
                            return;
                        }
                        if (GetMatchLinkResp.isNotNull(getMatchLinkResp)) {
                            mMatchInviteLink = getMatchLinkResp.getData();
                            ARouterHelper.toMatchInviteActivity(mMatchInviteLink);
                        } else {
                            String text = getActivity().getResources().getString(R.string.failed_invite_link_obtain);
                            ToastManager.setToast2(text);
                        }
                    }
                });
    }

    /*==加载Team 数据====*/

    // 5.加载球队适配器
    private void loadTeamAdapter() {
        // analysisMatch turns the match into team rows, and the adapter also gets the single-mode
        // flag read from the match.
        mTeamList = MatchAnalysisHandler.analysisMatch(mMatchBean);
        mTeamAdapter = new MatchParticipantLinearAdapter(mTeamList);
        mTeamAdapter.setMatchMode(mMatchBean.isSingleMode());
        mTeamAdapter.setOnItemClickListener(mTeamItemClickListener);
        mRootView.setTeamAdapter(mTeamAdapter);
    }

    private OnItemClickListener mTeamItemClickListener = (adapter, view, position) -> {
        TeamBean bean = mTeamAdapter.getItem(position);
        int matchMode = mMatchBean.getPattern();

        // Clicks are routed by the match pattern; any other pattern, such as MODE_NOT, leaves the
        // click without effect.
        if (matchMode == MatchBean.MODE_SINGLE) {
            toPlayerAssign(bean);
        } else if (matchMode == MatchBean.MODE_TEAM) {
            toTeamAssign(bean);
        }
    };

    // 6.跳往 单人赛分配
    private void toPlayerAssign(TeamBean team) {
        PlayerBean player = MatchUtils.getFirstPlayer(team);
        // In single mode a row only opens assignment while its first player has no account;
        // temporary data is cleared first, then this row is marked selected before the match goes
        // to the assign screen.
        if (KbStrUtil.isNull(player.getAccount())) {
            MatchUtils.clearMatchTempData(mMatchBean);
            team.setSelect(true);
            ARouterHelper.toPlayerAssignActivity(getActivity(), mMatchBean);
        }
    }

    // 7.跳往 编队赛分配
    private void toTeamAssign(TeamBean team) {
        // Team mode has no account check: any row clears the temporary data, is marked selected
        // and opens team assignment.
        MatchUtils.clearMatchTempData(mMatchBean);
        team.setSelect(true);
        ARouterHelper.toTeamAssignActivity(getActivity(), mMatchBean);
    }


    /*=== 刷新比赛数据  ====*/

    // 8.更新比赛信息: team, player
    public void checkRefreshMatch(MatchBean newMatch) {
        // Nothing changes unless MatchUtils reports the new match needs a refresh; then it
        // replaces the old one and both lists are rebuilt from it.
        if (MatchUtils.isNeedRefreshMatch(mMatchBean, newMatch)) {
            mMatchBean = newMatch;
            refreshPlayerList(newMatch);
            refreshTeamData(mMatchBean);
        }
    }

    // 9.刷新 球员列表数据: head布局
    private void refreshPlayerList(MatchBean matchBean) {
        // Same shape as initPlayerHeadData for a created match: all players, then the add button
        // last.
        mPlayerHeadList.clear();
        mPlayerHeadList.addAll(MatchUtils.getAllPlayer(matchBean));
        mPlayerHeadList.add(PlayerBean.getAddBtn());
        mHeadAdapter.setList(mPlayerHeadList);
    }

    // 10.刷新 球队列表数据: team布局
    private void refreshTeamData(MatchBean match) {
        // Contents are swapped in place so mTeamList stays the adapter's list; the single-mode
        // flag is refreshed because the pattern may have changed.
        List<TeamBean> teamList = MatchAnalysisHandler.analysisMatch(match);
        mTeamList.clear();
        mTeamList.addAll(teamList);

        mTeamAdapter.setMatchMode(match.isSingleMode());
        mTeamAdapter.setList(mTeamList);
    }


    /*===重新创建比赛====*/

    // 11.create match
    public void reCreateMatch() {
        // Creation is requested again only when there is no match or no id; a match with an id
        // just tells the view it is created.
        if (mMatchBean == null || mMatchBean.getId() <= 0) {
            reqCreateMatch();
        } else {
            mRootView.isCreateMatch(true);
        }
    }


    /*===设置比赛数据===*/

    // 12.Set Match mode
    public void setMatchModeUpdate() {
        // Teams are inserted locally before the upload; on success the server's match replaces the
        // local one, and on failure setMatchModeFail resets the pattern to MODE_NOT and empties
        // the team list.
        WaiteHelper.showWait(getActivity());
        MatchUtils.insertTeamToMatch(mMatchBean);
        MatchUtils.insertTeamToMatch(mMatchBean);

        mModel.updateMatch(mMatchBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultMatchResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        WaiteHelper.delWaite();
                        setMatchModeFail();
                    }

                    @Override
                    public void onNext(@NonNull ResultMatchResp resultMatchResp) {
                        WaiteHelper.delWaite();
                        if (ResultMatchResp.isNotNull(resultMatchResp)) {
                            setMatchModeSuccess(resultMatchResp);
                        } else {
                            setMatchModeFail();
                        }
                    }
                });
    }

    private void setMatchModeSuccess(@NonNull ResultMatchResp resp) {
        // Skipped once the view is detached; otherwise the reply's match replaces the local one
        // and the info view and team list are redrawn from it.
        if (mRootView == null) {
            return;
        }
        mMatchBean = resp.getData();
        mRootView.showMatchInfoView(mMatchBean);
        refreshTeamData(mMatchBean);
    }

    private void setMatchModeFail() {
        if (mRootView == null) {
            return;
        }
        mMatchBean.setPattern(MatchBean.MODE_NOT);
        mMatchBean.getTeamList().clear();
    }


    /*=== 15.手动创建球队 ===*/

    public void createNullTeam() {
        // Needs a created match with a chosen mode; the server returns only the new team id, from
        // which an empty team is added locally.
        if (!checkMatch()) {
            return;
        }

        mModel.reqCreateNullTeam(mMatchBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<CreateTeamResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull CreateTeamResp teamResp) {
                        if (CreateTeamResp.isSuccess(teamResp)) {
                            createTeamSuccessNext(teamResp);
                        } else {
                            String text = getActivity().getResources().getString(R.string.operation_failure);
                            ToastManager.setToast(text);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        String text = getActivity().getResources().getString(R.string.operation_failure);
                        ToastManager.setToast(text);
                    }
                });
    }

    /**
     * Checks in order: no match fails silently, then a missing id and a missing mode each fail
     * with a toast.
     */
    private boolean checkMatch() {
        if (mMatchBean == null) {
            return false;
        }

        if (mMatchBean.getId() <= 0) {
            String text = getActivity().getResources().getString(R.string.match_not_created);
            ToastManager.setToast(text);
            return false;
        }

        if (mMatchBean.getPattern() == MatchBean.MODE_NOT) {
            String text = getActivity().getResources().getString(R.string.select_competition_mode);
            ToastManager.setToast(text);
            return false;
        }

        return true;
    }

    private void createTeamSuccessNext(CreateTeamResp resp) {
        // The team list is rebuilt afterwards so the new empty row appears.
        TeamBean team = new TeamBean();
        team.setId(resp.getData());
        team.setPlayerList(new ArrayList<>());
        mMatchBean.getTeamList().add(team);
        refreshTeamData(mMatchBean);
    }


    /*=== 确认创建 ===*/

    public void confirmCreateMatch() {
        // The match data service is stopped and the match marked ongoing before upload; a good
        // reply opens scoring with the server's match and closes this screen, while any failure
        // puts the match back to not started.
        if (!checkMatchSettings()) {
            return;
        }
        mRootView.stopGetMatchDataService();
        setMatchOngoing();

        mModel.updateMatch(mMatchBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultMatchResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull ResultMatchResp matchResp) {
                        if (ResultMatchResp.isNotNull(matchResp)) {
                            removeNullTeamSuccess(matchResp);
                        } else {
                            removeNullTeamFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        removeNullTeamFail();
                    }
                });

    }

    private void setMatchOngoing() {
        // 标记开赛.
        String cur = RxTimeTool.getCurDateTime(BaseConstants.TIME_YMD_HMS);
        mMatchBean.setStartTime(cur);
        mMatchBean.setStatus(MatchStatusCode.ONGOING);
    }

    private void removeNullTeamSuccess(ResultMatchResp resp) {
        if (mRootView != null) {
            mMatchBean = resp.getData();
            ARouterHelper.toCalculateScoreActivity(mMatchBean);
            mRootView.killMyself();
        }
    }

    private void removeNullTeamFail() {
        if (mRootView != null) {
            ToastManager.setToast(getActivity().getResources().getString(R.string.controls_failed_again));

            // Undoes setMatchOngoing so a later confirm starts from a not-started match, and sends
            // START again for the same id.
            mMatchBean.setStartTime(null);
            mMatchBean.setStatus(MatchStatusCode.NOT_STARTED);
            mRootView.sendCommand(MatchConsole.START, mMatchBean.getId());
        }
    }


    /*===== 开球前三项合法检测 =====*/
    private boolean checkMatchSettings() {
        if (mMatchBean.getId() <= 0) {
            String text = getActivity().getResources().getString(R.string.match_not_created);
            ToastManager.setToast(text);
            return false;
        }

        int pattern = mMatchBean.getPattern();
        // Both playable modes share the player count check; MODE_NOT asks for a mode, and any
        // other pattern fails with no message.
        switch (pattern) {
            case MatchBean.MODE_SINGLE:
            case MatchBean.MODE_TEAM:
                return checkMatchPlayerCount();

            case MatchBean.MODE_NOT:
                String text = getActivity().getResources().getString(R.string.select_competition_mode);
                ToastManager.setToast(text);
                return false;

            default:
                return false;
        }
    }

    private boolean checkMatchPlayerCount() {
        List<TeamBean> teams = mMatchBean.getTeamList();
        // Needs at least two teams, and at least two of them must each hold a player with a
        // positive id.
        if (teams.size() < 2) { // 小于2队: team
            String text = getActivity().getResources().getString(R.string.underplay);
            ToastManager.setToast(text);
            return false;
        }

        int count = 0;
        // count counts teams with a real player, not players: the inner break stops at the first
        // per team and the outer loop stops at two. Example: teams A(id 5), B(empty), C(null, id
        // 7) give A=1, B nothing, C=2, so the check passes.
        for (TeamBean team : teams) {
            if (count >= 2) {
                break;
            }
            for (PlayerBean player : team.getPlayerList()) {
                if (player != null && player.getId() > 0) {
                    count++;
                    break;
                }
            }
        }

        if (count < 2) { // 小于两人: Player
            String text = getActivity().getResources().getString(R.string.underplay);
            ToastManager.setToast(text);
            return false;
        }

        return true;
    }


    /**
     * Null once the view is detached, which reqCreateMatchComplete tests for.
     */
    private AppCompatActivity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }

    public MatchBean getMatchBean() {
        return mMatchBean;
    }

}
