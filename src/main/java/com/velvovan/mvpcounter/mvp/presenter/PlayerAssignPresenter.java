/*
 * Drives a screen where the user picks one waiting player of a match and assigns them to a target
 * team. init stores the match, keeps a serialized snapshot of it, resolves the target team through
 * the model, sets the screen title and binds the waiting players to an adapter. Row taps toggle a
 * single selection, and customizePlayer asks the model to add a newly named player to the match's
 * waiting list. confirmSelect puts the selected player into the target team and sends the match to
 * the model; if that fails, the snapshot is parsed back to restore the earlier state. init must
 * run before the other public methods, because they all use the fields it sets.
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
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.MatchUtils;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.PlayerAssignContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;
import com.velvovan.mvpcounter.mvp.ui.adapter.player.PlayerAssignAdapter;
import com.velvovan.mvpcounter.mvp.ui.helper.PlayerAssignHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class PlayerAssignPresenter extends BasePresenter<PlayerAssignContract.Model, PlayerAssignContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * The most recently tapped player; a second tap on the same row clears its select flag but
     * keeps this reference, so the flag, not the reference, says whether a choice is made.
     */
    private PlayerBean mSelectPlayer;
    private MatchBean mMatch;
    private PlayerAssignAdapter mAdapter;
    /**
     * Snapshot of mMatch taken at init and after each successful join; recovery rebuilds the match
     * from it, because confirmSelect changes the live objects before the request runs.
     */
    private String mMatchJson;
    private TeamBean mTargetTeam;
    /**
     * The same list object is given to the adapter, and confirmSelect removes the chosen player
     * from it.
     */
    private List<PlayerBean> mWaitPlayerList;

    @Inject
    public PlayerAssignPresenter(PlayerAssignContract.Model model, PlayerAssignContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops every injected object, the listener, the adapter and the match state, so nothing here
     * stays referenced once the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mSelectPlayer = null;
        this.mMatch = null;
        this.mChildClickListener = null;
        this.mAdapter = null;
        this.mMatchJson = null;
        this.mWaitPlayerList = null;
        this.mTargetTeam = null;
    }

    public void init(MatchBean matchBean) {
        initData(matchBean);
        setTeamTitle();
        loadPlayers();
    }

    private void initData(MatchBean matchBean) {
        this.mMatch = matchBean;
        // The snapshot is taken before any change, so a failed update returns to the state the
        // screen opened with.
        this.mMatchJson = PlayerAssignHandler.getMatchJson(matchBean);
        this.mWaitPlayerList = this.mMatch.getWaitPlayerList();
        this.mTargetTeam = mModel.getSelectTeam(matchBean);
    }

    private void setTeamTitle() {
        // tempNumber is used as zero-based: a team with tempNumber 2 gets the title "3号".
        mRootView.setTitle((this.mTargetTeam.getTempNumber() + 1) + "号");
    }

    /**
     * 加载玩家
     */
    private void loadPlayers() {
        this.mAdapter = new PlayerAssignAdapter(this.mWaitPlayerList, this.mTargetTeam);
        // Only taps on the ib_select_btn child view reach mChildClickListener.
        this.mAdapter.addChildClickViewIds(R.id.ib_select_btn);
        this.mAdapter.setOnItemChildClickListener(this.mChildClickListener);
        mRootView.setRvPlayer(this.mAdapter);
    }

    /**
     * Clears the previous selection first and then toggles the tapped row; tapping the already
     * selected row skips updatePrevItem's body and only toggles it off.
     */
    private OnItemChildClickListener mChildClickListener = (adapter, view, position) -> {
        PlayerBean curBean = mAdapter.getItem(position);
        updatePrevItem(curBean);
        updateCurItem(curBean, position);
    };

    private void updatePrevItem(PlayerBean playerBean) {
        // Skipped when nothing was selected yet or the same player is tapped again; in that second
        // case the toggle in updateCurItem decides the state.
        if (this.mSelectPlayer != playerBean && this.mSelectPlayer != null) {
            this.mSelectPlayer.setSelect(false);
            int prevIndex = this.mAdapter.getItemPosition(this.mSelectPlayer);
            // A negative position means the previous player is no longer in the adapter's data,
            // for example after the list was replaced, so the whole list is refreshed instead.
            if (prevIndex >= 0) {
                this.mAdapter.notifyItemChanged(prevIndex);
            } else {
                this.mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void updateCurItem(PlayerBean playerBean, int position) {
        // Flips the flag, so tapping A selects it and tapping A again deselects it while
        // mSelectPlayer still points to A.
        playerBean.setSelect(!playerBean.isSelect());
        this.mSelectPlayer = playerBean;
        this.mAdapter.notifyItemChanged(position);
    }

    /**
     * 自定义棋手
     */
    public void customizePlayer(String origin) {
        if (origin == null) {
            ToastManager.setToast(mRootView.getActivity().getResources().getString(R.string.name_cannot_null));
            return;
        }
        // The name is checked against every player MatchUtils.getAllPlayer returns for the match;
        // only a passing name clears the input and sends a request.
        if (PlayerAssignHandler.checkInputName(MatchUtils.getAllPlayer(this.mMatch), origin)) {
            mRootView.clearEt();
            // Passing null makes the identity test true, so any current selection is cleared
            // before the list is reloaded.
            updatePrevItem(null);
            PlayerBean player = PlayerAssignHandler.createPlayer(origin);
            joinMatchWaitTeam(player);
        }
    }

    private void joinMatchWaitTeam(PlayerBean newPlayer) {
        long id = this.mMatch.getId();
        // The request runs on an IO thread, is retried up to 2 times with zero delay, delivers its
        // result on the main thread and is bound to the view's lifecycle.
        mModel.reqJoinMatchWaitTeam(id, newPlayer)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultMatchResp>(mErrorHandler) {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDispose(disposable);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastManager.setToast(mRootView.getActivity().getResources().getString(R.string.add_failed));
                    }

                    @Override
                    public void onNext(ResultMatchResp result) {
                        // An empty response is handled like an error, with the same toast.
                        if (ResultMatchResp.isNotNull(result)) {
                            joinMatchSuccess(result);
                        } else {
                            ToastManager.setToast(mRootView.getActivity().getResources().getString(R.string.add_failed));
                        }
                    }
                });
    }

    /**
     * Replaces the local match with the returned one, re-resolves the target team, takes a new
     * snapshot, then hands the new waiting list to the adapter; a later failed confirm therefore
     * restores a state that includes the added player.
     */
    private void joinMatchSuccess(ResultMatchResp result) {
        this.mMatch = result.getData();
        updateTargetTeam();
        this.mMatchJson = PlayerAssignHandler.getMatchJson(this.mMatch);
        this.mWaitPlayerList = this.mMatch.getWaitPlayerList();
        this.mAdapter.setList(this.mWaitPlayerList);
    }

    private void updateTargetTeam() {
        List<TeamBean> teamList = this.mMatch.getTeamList();
        for (TeamBean team : teamList) {
            // Matching by id makes mTargetTeam refer to the team inside the new match; if no id
            // matches, the old team object is kept.
            if (this.mTargetTeam.getId() == team.getId()) {
                this.mTargetTeam = team;
                setPlayerSelect(team);
                break;
            }
        }
    }

    /**
     * Clears the select flag of every player in the given team.
     */
    private void setPlayerSelect(TeamBean team) {
        List<PlayerBean> players = team.getPlayerList();
        for (PlayerBean player : players) {
            player.setSelect(false);
        }
    }

    /**
     * Changes the local match before the request: the chosen player loses its flag, leaves the
     * waiting list and becomes the team's only player; former team members are dropped from the
     * team, not moved back to the waiting list.
     */
    public void confirmSelect() {
        if (checkSelectPlayer()) {
            this.mSelectPlayer.setSelect(false);
            this.mWaitPlayerList.remove(this.mSelectPlayer);
            this.mTargetTeam.getPlayerList().clear();
            this.mTargetTeam.getPlayerList().add(this.mSelectPlayer);
            updateMatch();
        }
    }

    private boolean checkSelectPlayer() {
        // Rejects both no tap at all and a player that was tapped twice, since the reference stays
        // set after deselection.
        if (this.mSelectPlayer == null || !this.mSelectPlayer.isSelect()) {
            ToastManager.setToast(mRootView.getActivity().getResources().getString(R.string.please_select));
            return false;
        }
        return true;
    }

    private void updateMatch() {
        // Sends the already changed match; on success the returned match is handed to the view,
        // and on error or an empty response the local changes are undone.
        mModel.reqUpdateMatch(this.mMatch)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultMatchResp>(mErrorHandler) {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDispose(disposable);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        updateMatchFail();
                    }

                    @Override
                    public void onNext(ResultMatchResp result) {
                        if (ResultMatchResp.isNotNull(result)) {
                            updateMatchSuccess(result.getData());
                        } else {
                            updateMatchFail();
                        }
                    }
                });
    }

    private void updateMatchFail() {
        recovery();
        ToastManager.setToast(mRootView.getActivity().getResources().getString(R.string.operation_failure));
    }

    private void updateMatchSuccess(MatchBean matchBean) {
        // Skips the result when the presenter no longer holds a view.
        if (mRootView != null) {
            mRootView.setResult(matchBean);
        }
    }

    /**
     * Rebuilds the match, target team and waiting list from the snapshot and resets the adapter
     * list; mSelectPlayer keeps its old object, whose flag confirmSelect already cleared, so a new
     * tap is needed before confirming again.
     */
    private void recovery() {
        if (this.mMatchJson != null) {
            this.mMatch = new Gson().fromJson(this.mMatchJson, MatchBean.class);
            this.mTargetTeam = mModel.getSelectTeam(this.mMatch);
            this.mWaitPlayerList = this.mMatch.getWaitPlayerList();
            this.mAdapter.setList(this.mWaitPlayerList);
        }
    }

    /**
     * After a failed confirm this is the copy restored from the snapshot, not the object passed to
     * init.
     */
    public MatchBean getMatch() {
        return this.mMatch;
    }

}
