/*
 * Drives the screen that assigns players of a match to one target team. init stores the match,
 * keeps a JSON snapshot of it, resolves the target team and the full player list through the
 * model, and binds them to the list adapter. Tapping a row's select button only flips that
 * player's selected flag. createPlayer adds a new player to the match's waiting list through a
 * model request and then swaps in the match the reply carries. confirmSelect applies the flags to
 * the local match and uploads it; if the upload fails, the snapshot is parsed back to undo the
 * local edits.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.vondear.rxtool.RxNetTool;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.MatchUtils;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.TeamAssignContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;
import com.velvovan.mvpcounter.mvp.ui.adapter.player.TeamAssignAdapter;
import com.velvovan.mvpcounter.mvp.ui.helper.PlayerAssignHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

// 团队

@ActivityScope
public class TeamAssignPresenter extends BasePresenter<TeamAssignContract.Model, TeamAssignContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    private TeamAssignAdapter mAdapter;
    private List<PlayerBean> mAllPlayerList; // 所有球员的数据
    private TeamBean mTargetTeam; // 当前目标球队的数据
    private MatchBean mMatch; // 比赛数据
    /**
     * JSON copy of mMatch, taken in initData and again after each successful join; resumeMatch
     * parses it to roll back edits made by confirmSelect when the update request fails.
     */
    private String mMatchJson;

    @Inject
    public TeamAssignPresenter(TeamAssignContract.Model model, TeamAssignContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mAdapter = null;
        this.mTargetTeam = null;
        this.mAllPlayerList = null;
        this.mMatch = null;
        this.mMatchJson = null;
    }

    /**
     * initData must run first because setTargetTeamName and loadPlayers read mMatch, mTargetTeam
     * and mAllPlayerList.
     */
    public void init(MatchBean match) {
        initData(match);
        setTargetTeamName();
        loadPlayers();
    }

    private void initData(MatchBean match) {
        mMatch = match;
        // The snapshot is taken before any edit, so a later rollback returns to the state the
        // screen opened with.
        mMatchJson = PlayerAssignHandler.getMatchJson(match);
        mTargetTeam = mModel.getSelectTeam(mMatch);
        mAllPlayerList = mModel.getAllPlayer(mMatch);
    }

    // 设置目标球队的名字
    private void setTargetTeamName() {
        // The title shows the temp number plus one, e.g. temp number 0 becomes "1队".
        mRootView.setTeamTitle((mTargetTeam.getTempNumber() + 1) + "队");
    }

    // 加载球员到列表
    private void loadPlayers() {
        mAdapter = new TeamAssignAdapter(mAllPlayerList, mMatch.getTeamList());
        mAdapter.setTargetTeamNumber(mTargetTeam.getTempNumber());
        // Only taps on the select button are routed to mChildClickListener.
        mAdapter.addChildClickViewIds(R.id.ib_select_btn);
        mAdapter.setOnItemChildClickListener(mChildClickListener);
        mRootView.setRvPlayer(mAdapter);
    }

    /**
     * Only the in-memory flag changes here; no player moves between teams until confirmSelect
     * reads the flags.
     */
    private OnItemChildClickListener mChildClickListener = (adapter, view, position) -> {
        PlayerBean item = mAdapter.getItem(position);
        item.setSelect(!item.isSelect());
        mAdapter.notifyItemChanged(position);
    };

    /**
     * 创建并加入球员
     *
     * @param name 输入的名字
     */
    public void createPlayer(String name) {
        // Only a name accepted by checkInputName against the current players clears the input and
        // sends a request; otherwise nothing happens.
        if (PlayerAssignHandler.checkInputName(mAllPlayerList, name)) {
            mRootView.clearEt();
            PlayerBean player = PlayerAssignHandler.createPlayer(name);
            joinMatchWaitTeam(player);
        }
    }

    // 加入到比赛的待分配球队中
    private void joinMatchWaitTeam(PlayerBean player) {
        long id = mMatch.getId();
        mModel.reqJoinMatchWaitTeam(id, player)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultMatchResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Failure message depends on connectivity: join-failed when a network is
                        // available, network-exception when it is not.
                        if (RxNetTool.isNetworkAvailable(mApplication)) {
                            ToastManager.setToast(mRootView.getActivity().getResources().getString(R.string.join_failed));
                        } else {
                            ToastManager.setToast(mApplication.getResources().getString(R.string.network_exception));
                        }
                    }

                    @Override
                    public void onNext(ResultMatchResp resp) {
                        // A null or empty reply shows add-failed and leaves local data unchanged.
                        if (ResultMatchResp.isNotNull(resp)) {
                            joinSuccessNext(resp);
                        } else {
                            ToastManager.setToast(mRootView.getActivity().getResources().getString(R.string.add_failed));
                        }
                    }
                });
    }

    /**
     * mMatch is replaced first because the next two calls read the new team list; the snapshot is
     * refreshed last so a rollback returns to the state after the join.
     */
    private void joinSuccessNext(ResultMatchResp resp) {
        mMatch = resp.getData();
        replaceTargetTeam();
        updateAllPlayerList(mMatch);
        mMatchJson = PlayerAssignHandler.getMatchJson(mMatch);
    }

    // 替换当前的目标分配队员
    private void replaceTargetTeam() {
        // The team is found by id because the reply holds new objects; if no id matches,
        // mTargetTeam keeps the old object. The matched team is passed to setPlayerSelect with
        // true.
        List<TeamBean> teamList = mMatch.getTeamList();
        for (TeamBean bean : teamList) {
            if (mTargetTeam.getId() == bean.getId()) {
                mTargetTeam = bean;
                mModel.setPlayerSelect(mTargetTeam, true);
                break;
            }
        }
    }

    // 加入新的球员更新玩家列表
    private void updateAllPlayerList(MatchBean match) {
        // The existing list instance is cleared and refilled rather than replaced, then handed to
        // the adapter again.
        mAllPlayerList.clear();
        mAllPlayerList.addAll(mModel.getAllPlayer(match));
        mAdapter.setList(mAllPlayerList);
    }

    /**
     * 确定选择的结果
     */
    public void confirmSelect() {
        // Selected players not yet in the target team are taken out of their old place and
        // appended; unselected players found in the target team go to the waiting list. Example:
        // target holds A (selected) and B (unselected), and C (selected) waits: the target ends as
        // A, C and B joins the waiting list. All selected flags are reset.
        List<PlayerBean> playerList = mTargetTeam.getPlayerList();
        for (PlayerBean bean : mAllPlayerList) {
            if (bean.isSelect()) { // 需要加入到当前的名单
                bean.setSelect(false);
                // contains and remove here rely on PlayerBean equality.
                if (!playerList.contains(bean)) {
                    delFromSource(bean);
                    playerList.add(bean);
                }
            } else { // 是将需要移动的人
                // 移除当前选中的球队
                if (playerList.remove(bean)) {
                    // 加入到等待队伍中
                    mMatch.getWaitPlayerList().add(bean);
                }
            }
        }
        // 清除比赛的临时数据
        MatchUtils.clearMatchTempData(mMatch);
        updateMatch();
    }

    // 从原本移除球员
    private void delFromSource(PlayerBean player) {
        // The waiting list is tried first; otherwise the player is removed from the first team
        // whose list held them.
        if (!mMatch.getWaitPlayerList().remove(player)) {
            List<TeamBean> teamList = mMatch.getTeamList();
            for (TeamBean bean : teamList) {
                if (bean.getPlayerList().remove(player)) {
                    break;
                }
            }
        }
    }

    // 请求更新比赛数据
    private void updateMatch() {
        // On a non-empty reply the server's match goes to the view through setResult; an error or
        // an empty reply reverts the local edits.
        mModel.reqUpdateMatch(mMatch)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultMatchResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        updateMatchFail();
                    }

                    @Override
                    public void onNext(ResultMatchResp resp) {
                        if (ResultMatchResp.isNotNull(resp)) {
                            updateMatchSuccess(resp.getData());
                        } else {
                            updateMatchFail();
                        }
                    }
                });
    }

    private void updateMatchFail() {
        // 更新失败本地操作失效
        resumeMatch();
        // The toast follows resumeMatch, so the list already shows the restored data when the
        // message appears.
        ToastManager.setToast(mRootView.getActivity().getResources().getString(R.string.operation_failure));
    }

    private void updateMatchSuccess(MatchBean matchBean) {
        // 传递结果
        if (mRootView != null) {
            // Only the returned match is passed on; mMatch itself is not replaced with it here.
            mRootView.setResult(matchBean);
        }
    }

    // 恢复当前比赛数据，回复到未点击时的数据
    private void resumeMatch() {
        // Parsing the snapshot builds new objects, so the edited team and player lists are
        // discarded; when mMatchJson is null nothing is restored.
        if (mMatchJson != null) {
            Gson gson = new Gson();
            mMatch = gson.fromJson(mMatchJson, MatchBean.class);
            mTargetTeam = mModel.getSelectTeam(mMatch);
            mAllPlayerList = mModel.getAllPlayer(mMatch);
            mAdapter.setList(mAllPlayerList);
        }
    }

    public MatchBean getMatch() {
        return mMatch;
    }
}
